/*
 * The two sides, used for piece ownership and for whose turn it is.
 */
package me.eXo8_.chessPlugin;

public enum Color {
    WHITE, BLACK
}
