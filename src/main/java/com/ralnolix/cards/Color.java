package com.ralnolix.cards;

/**
 * The four suits, in the order of the rows of the card sheet: club 0, heart 1, spade 2, diamond 3.
 */
public enum Color {
    /**
     * Reordering these moves every card's ordinal and its row on the sheet.
     */
    CLUB,
    HEART,
    SPADE,
    DIAMOND;
}
