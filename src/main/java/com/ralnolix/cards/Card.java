package com.ralnolix.cards;

/**
 * The 52 cards, suit by suit in the order of Color and rank by rank in the order of Value, so
 * the ordinal is 13 * suit + rank (HEART_SEVEN is 18).
 */
public enum Card {
    /**
     * Keep this order: the ordinal formula above and the sheet lookups below rest on it, as does
     * anything stored by card ordinal.
     */
    CLUB_TWO(Color.CLUB, Value.TWO),
    CLUB_THREE(Color.CLUB, Value.THREE),
    CLUB_FOUR(Color.CLUB, Value.FOUR),
    CLUB_FIVE(Color.CLUB, Value.FIVE),
    CLUB_SIX(Color.CLUB, Value.SIX),
    CLUB_SEVEN(Color.CLUB, Value.SEVEN),
    CLUB_EIGHT(Color.CLUB, Value.EIGHT),
    CLUB_NINE(Color.CLUB, Value.NINE),
    CLUB_TEN(Color.CLUB, Value.TEN),
    CLUB_JACK(Color.CLUB, Value.JACK),
    CLUB_QUEEN(Color.CLUB, Value.QUEEN),
    CLUB_KING(Color.CLUB, Value.KING),
    CLUB_ACE(Color.CLUB, Value.ACE),
    HEART_TWO(Color.HEART, Value.TWO),
    HEART_THREE(Color.HEART, Value.THREE),
    HEART_FOUR(Color.HEART, Value.FOUR),
    HEART_FIVE(Color.HEART, Value.FIVE),
    HEART_SIX(Color.HEART, Value.SIX),
    HEART_SEVEN(Color.HEART, Value.SEVEN),
    HEART_EIGHT(Color.HEART, Value.EIGHT),
    HEART_NINE(Color.HEART, Value.NINE),
    HEART_TEN(Color.HEART, Value.TEN),
    HEART_JACK(Color.HEART, Value.JACK),
    HEART_QUEEN(Color.HEART, Value.QUEEN),
    HEART_KING(Color.HEART, Value.KING),
    HEART_ACE(Color.HEART, Value.ACE),
    SPADE_TWO(Color.SPADE, Value.TWO),
    SPADE_THREE(Color.SPADE, Value.THREE),
    SPADE_FOUR(Color.SPADE, Value.FOUR),
    SPADE_FIVE(Color.SPADE, Value.FIVE),
    SPADE_SIX(Color.SPADE, Value.SIX),
    SPADE_SEVEN(Color.SPADE, Value.SEVEN),
    SPADE_EIGHT(Color.SPADE, Value.EIGHT),
    SPADE_NINE(Color.SPADE, Value.NINE),
    SPADE_TEN(Color.SPADE, Value.TEN),
    SPADE_JACK(Color.SPADE, Value.JACK),
    SPADE_QUEEN(Color.SPADE, Value.QUEEN),
    SPADE_KING(Color.SPADE, Value.KING),
    SPADE_ACE(Color.SPADE, Value.ACE),
    DIAMOND_TWO(Color.DIAMOND, Value.TWO),
    DIAMOND_THREE(Color.DIAMOND, Value.THREE),
    DIAMOND_FOUR(Color.DIAMOND, Value.FOUR),
    DIAMOND_FIVE(Color.DIAMOND, Value.FIVE),
    DIAMOND_SIX(Color.DIAMOND, Value.SIX),
    DIAMOND_SEVEN(Color.DIAMOND, Value.SEVEN),
    DIAMOND_EIGHT(Color.DIAMOND, Value.EIGHT),
    DIAMOND_NINE(Color.DIAMOND, Value.NINE),
    DIAMOND_TEN(Color.DIAMOND, Value.TEN),
    DIAMOND_JACK(Color.DIAMOND, Value.JACK),
    DIAMOND_QUEEN(Color.DIAMOND, Value.QUEEN),
    DIAMOND_KING(Color.DIAMOND, Value.KING),
    DIAMOND_ACE(Color.DIAMOND, Value.ACE);

    public final Color mColor;
    public final Value mValue;
    /**
     * The rank from 1 (two) to 13 (ace); a higher sequence takes the trick.
     */
    public final int mSeq;

    private Card(Color color, Value value) {
        this.mColor = color;
        this.mValue = value;
        // One-based rank: TWO (ordinal 0) gives 1 and ACE (ordinal 12) gives 13; compare mSeq when
        // ranks decide a trick.
        this.mSeq = value.ordinal() + 1;
    }

    /**
     * The card sheet holds 180 x 242 cells, one column per value.
     */
    public int getTexturePositionX() {
        // Left edge of the card's column: JACK, ordinal 9, starts at x 1620.
        return this.mValue.ordinal() * 180;
    }

    /**
     * One row per colour; the back of the cards sits in the fifth row, at y 968.
     */
    public int getTexturePositionY() {
        // Top edge of the suit's row: SPADE, ordinal 2, starts at y 484; DIAMOND's row, at 726,
        // ends where the back's row begins at 968.
        return this.mColor.ordinal() * 242;
    }
}
