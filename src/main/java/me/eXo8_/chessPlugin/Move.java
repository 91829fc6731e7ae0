/*
 * Contract each piece fulfils: check a move's legality, then carry it out.
 */
package me.eXo8_.chessPlugin;

public interface Move
{
    boolean isMoveValid(Square from, Square to);

    void move(Square from, Square to);
}
