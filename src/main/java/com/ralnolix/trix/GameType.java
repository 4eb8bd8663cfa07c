/*
 * Declares six game types as constants in a fixed order.
 */
package com.ralnolix.trix;

public enum GameType {
    TRIX,
    HEART_KING,
    QUEENS,
    COLLECTIONS,
    DIAMONDS,
    COMPLEX;
}
