package com.ralnolix.cards;

/**
 * The thirteen ranks, lowest first, in the order of the columns of the card sheet.
 */
public enum Value {
    /**
     * The ordinal fixes mSeq and the sheet column; reordering shifts both.
     */
    TWO,
    THREE,
    FOUR,
    FIVE,
    SIX,
    SEVEN,
    EIGHT,
    NINE,
    TEN,
    JACK,
    QUEEN,
    KING,
    ACE;
}
