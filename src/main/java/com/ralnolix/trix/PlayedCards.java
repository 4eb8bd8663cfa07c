package com.ralnolix.trix;

import com.ralnolix.andengine.MazziSprite;
import com.ralnolix.cards.Card;
import com.ralnolix.cards.Color;
import com.ralnolix.cards.Value;

import java.util.ArrayList;

/**
 * Played cards keeps track of all cards played by category
 */
public class PlayedCards {

    //singleton instance
    public static PlayedCards playedCards;

    //Card collections
    ArrayList<Card> playedClubs;
    ArrayList<Card> playedDiamonds;
    ArrayList<Card> playedHearts;
    ArrayList<Card> playedSpades;

    /**
     * Lazily created with no locking; the lists survive until resetCards is called, so callers
     * must reset between deals.
     */
    public static PlayedCards getInstance () {

        if (playedCards == null) {
            playedCards = new PlayedCards();
        }
        return playedCards;
    }

    private PlayedCards () {
        resetCards();
    }

    /**
     * resetCards resets all cards to an empty array
     */
    public void resetCards () {

        // New lists are allocated rather than cleared, so lists handed out earlier by the getters
        // keep their old cards.
        playedClubs = new ArrayList<>();
        playedHearts = new ArrayList<>();
        playedSpades = new ArrayList<>();
        playedDiamonds = new ArrayList<>();
    }

    /**
     * addCard
     *
     * @param card to add
     */
    public void addCard (Card card) {

        // Card colors outside these four cases are silently dropped.
        switch (card.mColor) {
            case CLUB:
                playedClubs.add(card);
                break;
            case HEART:
                playedHearts.add(card);
                break;
            case SPADE:
                playedSpades.add(card);
                break;
            case DIAMOND:
                playedDiamonds.add(card);
                break;
        }
    }

    /**
     * getCardPlayedCount returns number of cards played by color.
     *
     * @param color of card to check
     */
    public int getCardPlayedCount (Color color) {

        switch (color) {
            case CLUB:
                return playedClubs.size();
            case HEART:
                return playedHearts.size();
            case SPADE:
                return playedSpades.size();
            case DIAMOND:
                return playedDiamonds.size();
        }
        // Reached only for a color outside the four cases.
        return 0;
    }

    /**
     * getCardNotPlayedArray
     *
     * @param color of cards to return
     * @return sequences of the cards of this color not played yet.
     */
    public ArrayList<Integer> getCardNotPlayedArray (Color color) {
        // Stays null for an unmatched color, which makes the loop below throw
        // NullPointerException.
        ArrayList<Card> playedCards = null;

        switch (color) {
            case CLUB:
                playedCards = playedClubs;
                break;
            case HEART:
                playedCards = playedHearts;
                break;
            case SPADE:
                playedCards = playedSpades;
                break;
            case DIAMOND:
                playedCards = playedDiamonds;
                break;
        }
        ArrayList<Integer> missedCards = new ArrayList<>();
        boolean foundCard;

        //loop over all cards to see the cards you did not play.
        for (int i = 1, iLimit = 13; i <= iLimit; i += 1) {
            foundCard = false;
            // The scan keeps going after a match; duplicates in the list do not change the
            // outcome.
            for (int j = 0, jLimit = playedCards.size(); j < jLimit; j += 1) {
                if (playedCards.get(j).mSeq == i) {
                    foundCard = true;
                }

            }

            if (!foundCard) {
                missedCards.add(i);
            }

        }

        return missedCards;
    }

    /**
     * getRestCardPlayedArrayOtherMine
     *
     * @param color    of cards to return
     * @param usercards the user sprites cards
     * @return sequences of the cards of this color neither played nor in the user cards.
     */
    public ArrayList<Integer> getRestCardPlayedArrayOtherMine (Color color, ArrayList<MazziSprite> usercards) {
        ArrayList<Card> playedCards = null;

        switch (color) {
            case CLUB:
                playedCards = playedClubs;
                break;
            case HEART:
                playedCards = playedHearts;
                break;
            case SPADE:
                playedCards = playedSpades;
                break;
            case DIAMOND:
                playedCards = playedDiamonds;
                break;
        }
        ArrayList<Integer> missedCards = new ArrayList<>();
        boolean foundCard;

        //loop over all cards to see the cards you did not play.
        for (int i = 1, iLimit = 13; i <= iLimit; i += 1) {
            foundCard = false;
            for (int j = 0, jLimit = playedCards.size(); j < jLimit; j += 1) {
                if (playedCards.get(j).mSeq == i) {
                    foundCard = true;
                }

            }
            // Hand cards are checked only for sequences not already played, and only mSeq is
            // compared, so the hand is assumed to hold cards of this color.
            if (!foundCard) {
                for (int k = 0, kLimit = usercards.size(); k < kLimit; k++) {
                    if (usercards.get(k).getCard().mSeq == i) {
                        foundCard = true;
                    }
                }
                if (!foundCard) {
                    missedCards.add(i);
                }

            }

        }

        return missedCards;
    }

    /**
     * isQueenGone
     *
     * @param color of cards to check
     * @return boolean if queen is played.
     */
    public boolean isQueenGone (Color color) {


        // Only the list for the given color is searched; an empty list yields false.
        switch (color) {
            case CLUB:
                for (int i = 0, iLimit = playedClubs.size(); i < iLimit; i += 1) {
                    if (playedClubs.get(i).mValue == Value.QUEEN) {
                        return true;
                    }
                }
                break;
            case HEART:
                for (int i = 0, iLimit = playedHearts.size(); i < iLimit; i += 1) {
                    if (playedHearts.get(i).mValue == Value.QUEEN) {
                        return true;
                    }
                }
                break;
            case SPADE:
                for (int i = 0, iLimit = playedSpades.size(); i < iLimit; i += 1) {
                    if (playedSpades.get(i).mValue == Value.QUEEN) {
                        return true;
                    }
                }
                break;
            case DIAMOND:
                for (int i = 0, iLimit = playedDiamonds.size(); i < iLimit; i += 1) {
                    if (playedDiamonds.get(i).mValue == Value.QUEEN) {
                        return true;
                    }
                }
                break;
        }


        return false;
    }

    /**
     * These getters return the live lists, so changes made by callers alter the counts above.
     */
    public ArrayList<Card> getPlayedClubs() {
        return playedClubs;
    }

    public ArrayList<Card> getPlayedHearts() {
        return playedHearts;
    }

    public ArrayList<Card> getPlayedDiamonds() {
        return playedDiamonds;
    }

    public ArrayList<Card> getPlayedSpades() {
        return playedSpades;
    }

}
