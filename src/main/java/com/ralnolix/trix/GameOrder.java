/*
 * Shared card-choice helpers for a four-seat card game, used by concrete subclasses that supply
 * the per-procedure choices: best card, score and freshness. The helpers read each player's hand
 * through getCards() and the per-color flags from getHasColors(), where index 0 is clubs, 1
 * hearts, 2 spades and 3 diamonds, as the paired checks in getMaxCardOrdinalNotHasSmallest show.
 * They also read two shared singletons: PlayedCards for counts of cards already played, and
 * Options for whether partnership mode is on. A color's "rest" is 13 minus cards of that color
 * played minus cards of it in hand, with -1 meaning the hand holds none. Seat neighbours are taken
 * modulo 4.
 */
package com.ralnolix.trix;

import com.ralnolix.andengine.MazziSprite;
import com.ralnolix.cards.Card;
import com.ralnolix.cards.Color;

import java.util.ArrayList;

/**
 * An object contains common algorithms for procedures.
 */
public abstract class GameOrder {
    // ALGORITHMS COMMONLY USED

    /**
     * Creates a list of cards having duplicated colors
     */
    abstract ArrayList<MazziSprite> duplicateCards(Player player);

    /**
     * Checks if no player holds a lower card of the same color as the given card.
     */
    protected boolean isSmallest(ArrayList<Player> ps, MazziSprite c) {
        // Checks every player in ps, including the card's owner, because the card never counts as
        // lower than itself. It stops at the first lower card of the same color, and an empty ps
        // gives true.
        for (int i = 0; i < ps.size(); i++)
            for (int j = 0; j < ps.get(i).getCards().size(); j++) {
                if (ps.get(i).getCards().get(j).getCard().mColor == c.getCard().mColor
                        && ps.get(i).getCards().get(j).getCard().mSeq < c
                                .getCard().mSeq) {
                    return false;
                }
            }
        return true;
    }

    /**
     * Returns a list of the colors (club, spade, diamond) the player does not
     * have, in the game order.
     */
    protected ArrayList<Color> getWhatPlayerDontHave(Player p) {
        ArrayList<Color> colors = new ArrayList<Color>();
        // Index 1, which is hearts, is never tested, so hearts can never be in the result. The
        // order of the adds fixes the list order as club, spade, diamond.
        if (!p.getHasColors().get(0)) {
            colors.add(Color.CLUB);
        }
        if (!p.getHasColors().get(2)) {
            colors.add(Color.SPADE);
        }
        if (!p.getHasColors().get(3)) {
            colors.add(Color.DIAMOND);
        }
        return colors;
    }

    /**
     * Returns a list of the colors (club, spade, diamond) the player has.
     */
    protected ArrayList<Color> getWhatPlayerHave(Player p) {
        // Mirror of getWhatPlayerDontHave over the same three flags, so for any player the two
        // lists together hold exactly those three colors.
        ArrayList<Color> colors = new ArrayList<Color>();
        if (p.getHasColors().get(0)) {
            colors.add(Color.CLUB);
        }
        if (p.getHasColors().get(2)) {
            colors.add(Color.SPADE);
        }
        if (p.getHasColors().get(3)) {
            colors.add(Color.DIAMOND);
        }
        return colors;
    }

    /**
     * Returns if list of cards has specific colour card. true for yes.
     */
    protected boolean hasCardsType(ArrayList<MazziSprite> c, Color color) {
        // Linear scan that stops at the first match; an empty list gives false.
        for (int i = 0; i < c.size(); i++) {
            if (c.get(i).getCard().mColor == color) {
                return true;
            }
        }
        return false;
    }

    /**
     * Picks a card from the player's hand: a single card of a color that is
     * above all remaining cards of that color, else the highest card of a color
     * that is above all remaining cards, else a card from the middle of the hand.
     */
    protected MazziSprite getMaxCardOrdinalNotHasSmallest(ArrayList<Player> ps,
            int force) {
        // The hand of seat force is split into one list per color, each keeping the hand's own
        // order. Later steps treat the last card of each color list as the one to compare, so
        // their result depends on that order.
        ArrayList<MazziSprite> mine = ps.get(force).getCards();
        ArrayList<MazziSprite> clubs = new ArrayList<MazziSprite>();
        ArrayList<MazziSprite> heart = new ArrayList<MazziSprite>();
        ArrayList<MazziSprite> spade = new ArrayList<MazziSprite>();
        ArrayList<MazziSprite> diamond = new ArrayList<MazziSprite>();
        for (int i = 0; i < mine.size(); i++) {
            switch (mine.get(i).getCard().mColor) {
                case CLUB:
                    clubs.add(mine.get(i));
                    break;
                case HEART:
                    heart.add(mine.get(i));
                    break;
                case SPADE:
                    spade.add(mine.get(i));
                    break;
                case DIAMOND:
                    diamond.add(mine.get(i));
                    break;
            }
        }
        PlayedCards pc = PlayedCards.getInstance();
        // Rest counts the cards of this color that are neither played nor in this hand. Example:
        // with 4 clubs played and 3 in hand, clubRest is 13 - 4 - 3 = 6. A rest of 0 means nobody
        // else holds the color, so the checks below skip it.
        int clubRest = clubs.size() == 0 ? -1 : 13 - pc
                .getCardPlayedCount(Color.CLUB)
                - clubs.size();
        int heartRest = heart.size() == 0 ? -1 : 13 - pc
                .getCardPlayedCount(Color.HEART)
                - heart.size();
        int spadeRest = spade.size() == 0 ? -1 : 13 - pc
                .getCardPlayedCount(Color.SPADE)
                - spade.size();
        int diamondRest = diamond.size() == 0 ? -1 : 13 - pc
                .getCardPlayedCount(Color.DIAMOND)
                - diamond.size();
        // In partnership mode the seats beside force are (force+1)%4 and (force+3)%4; for force 0
        // these are seats 1 and 3. When both lack a color, that color's list is emptied so neither
        // pass below can return from it. The rest counters are left as they are, but the size
        // checks block them.
        if (Options.getInstance().isPartnership()) {
            int nextIndex = (force + 1) % 4;
            int prevIndex = (force + 3) % 4;
            {
                if (!ps.get(nextIndex).getHasColors()
                        .get(0)
                        && !ps.get(prevIndex).getHasColors()
                                .get(0)) {
                    clubs = new ArrayList<MazziSprite>();
                }
            }
            {
                if (!ps.get(nextIndex).getHasColors()
                        .get(1)
                        && !ps.get(prevIndex).getHasColors()
                                .get(1)) {
                    heart = new ArrayList<MazziSprite>();
                }
            }
            {
                if (!ps.get(nextIndex).getHasColors()
                        .get(2)
                        && !ps.get(prevIndex).getHasColors()
                                .get(2)) {
                    spade = new ArrayList<MazziSprite>();
                }
            }
            {
                if (!ps.get(nextIndex).getHasColors()
                        .get(3)
                        && !ps.get(prevIndex).getHasColors()
                                .get(3)) {
                    diamond = new ArrayList<MazziSprite>();
                }
            }
        }
        // if lucky
        if (clubs.size() > 0 && clubRest > 0) {
            ArrayList<Integer> clubCards = pc
                    .getRestCardPlayedArrayOtherMine(Color.CLUB, clubs);
            if (clubs.size() == 1
                    && clubs.get(0).getCard().mSeq > clubCards.get(0)) {
                return clubs.get(0);
            }
        }
        if (heart.size() > 0 && heartRest > 0) {
            ArrayList<Integer> heartCards = pc.getRestCardPlayedArrayOtherMine(
                    Color.HEART, heart);
            if (heart.size() == 1
                    && heart.get(0).getCard().mSeq > heartCards.get(0)) {
                return heart.get(0);
            }
        }
        if (spade.size() > 0 && spadeRest > 0) {
            ArrayList<Integer> spadeCards = pc
                    .getRestCardPlayedArrayOtherMine(Color.SPADE, spade);
            if (spade.size() == 1
                    && spade.get(0).getCard().mSeq > spadeCards.get(0)) {
                return spade.get(0);
            }
        }
        if (diamond.size() > 0 && diamondRest > 0) {
            ArrayList<Integer> diamondCards = pc
                    .getRestCardPlayedArrayOtherMine(Color.DIAMOND, diamond);
            if (diamond.size() == 1
                    && diamond.get(0).getCard().mSeq > diamondCards.get(0)) {
                return diamond.get(0);
            }
        }
        // if not lucky
        if (clubs.size() > 0 && clubRest > 0) {
            ArrayList<Integer> clubCards = pc
                    .getRestCardPlayedArrayOtherMine(Color.CLUB, clubs);
            if (clubs.get(clubs.size() - 1).getCard().mSeq > clubCards
                    .get(clubCards.size() - 1)) {
                return clubs.get(clubs.size() - 1);
            }
        }
        if (heart.size() > 0 && heartRest > 0) {
            ArrayList<Integer> heartCards = pc.getRestCardPlayedArrayOtherMine(
                    Color.HEART, heart);
            if (heart.get(heart.size() - 1).getCard().mSeq > heartCards
                    .get(heartCards.size() - 1)) {
                return heart.get(heart.size() - 1);
            }
        }
        if (spade.size() > 0 && spadeRest > 0) {
            ArrayList<Integer> spadeCards = pc
                    .getRestCardPlayedArrayOtherMine(Color.SPADE, spade);
            if (spade.get(spade.size() - 1).getCard().mSeq > spadeCards
                    .get(spadeCards.size() - 1)) {
                return spade.get(spade.size() - 1);
            }
        }
        if (diamond.size() > 0 && diamondRest > 0) {
            ArrayList<Integer> diamondCards = pc
                    .getRestCardPlayedArrayOtherMine(Color.DIAMOND, diamond);
            if (diamond.get(diamond.size() - 1).getCard().mSeq > diamondCards
                    .get(diamondCards.size() - 1)) {
                return diamond.get(diamond.size() - 1);
            }
        }
        // Fallback when no color qualifies: with three or more cards it takes index size/2, so 5
        // cards gives index 2. Otherwise it takes the last card, which means an empty hand throws
        // here.
        if(mine.size() > 2){
            return mine.get(mine.size()/2);
        }
        return mine.get(mine.size() - 1);
    }

    /**
     * Finds the highest reference card of the first reference card's color and
     * returns a card of the given color below it, searching from the end of the
     * list; falls back to the last card of the given color.
     */
    protected MazziSprite getSmallerThanHighest(ArrayList<MazziSprite> cards,
            Color by, ArrayList<MazziSprite> reference) {
        // reference must be non-empty. high becomes the largest mSeq among reference cards of the
        // same color as reference[0]; cards of other colors are ignored.
        MazziSprite high = reference.get(0);
        for (int j = 0; j < reference.size(); j++) {
            if (reference.get(j).getCard().mColor == high.getCard().mColor
                    && reference.get(j).getCard().mSeq > high.getCard().mSeq) {
                high = reference.get(j);
            }
        }
        // Scans from the end for a card of color by whose mSeq is below high. Only mSeq is
        // compared, so by may differ from high's color. Example: high mSeq 9 and by-colored cards
        // with mSeq 4, 11, 7 in that order give 7.
        for (int j = cards.size() - 1; j >= 0; j--) {
            if (cards.get(j).getCard().mColor == by
                    && cards.get(j).getCard().mSeq < high.getCard().mSeq) {
                return cards.get(j);
            }
        }
        // If no card of color by is below high, the last card of that color is returned. It
        // returns null only when cards holds no card of color by.
        for (int j = cards.size() - 1; j >= 0; j--) {
            if (cards.get(j).getCard().mColor == by) {
                return cards.get(j);
            }
        }
        return null;
    }

    /**
     * Recognises the most valuable color from given cards, hearts excluded.
     */
    protected Color getMaxRest(ArrayList<MazziSprite> mine) {
        // Hearts are skipped in counting, so hearts are never picked.
        Color max = null;
        // Picks, among clubs, spades and diamonds, the color with the smallest positive rest, that
        // is, the fewest cards of it left with others. A tie on rest goes to the color with more
        // cards in hand.
        int clubs = 0, spades = 0, diamond = 0, maxCount = 0;
        for (int i = 0; i < mine.size(); i++) {
            switch (mine.get(i).getCard().mColor) {
                case CLUB:
                    clubs++;
                    break;
                case HEART:
                    break;
                case SPADE:
                    spades++;
                    break;
                case DIAMOND:
                    diamond++;
                    break;
            }
        }
        PlayedCards pc = PlayedCards.getInstance();
        int clubRest = clubs == 0 ? -1 : 13 - pc
                .getCardPlayedCount(Color.CLUB)
                - clubs;
        int spadeRest = spades == 0 ? -1 : 13 - pc
                .getCardPlayedCount(Color.SPADE)
                - spades;
        int diamondRest = diamond == 0 ? -1 : 13 - pc
                .getCardPlayedCount(Color.DIAMOND)
                - diamond;
        int max_rest = 0;
        max = Color.CLUB;
        // Clubs are the starting choice. A club rest of 0 is treated as 13 so that any other color
        // with a positive rest beats it. With no clubs, clubRest is -1, which no positive rest is
        // below, so the clubs == 0 clause below decides.
        max_rest = clubRest == 0 ? 13 : clubRest;
        // Example: clubs played 5 with 2 in hand gives rest 6, and spades played 8 with 3 in hand
        // gives rest 2. Since 2 < 6, SPADE leads with maxCount 3 and max_rest 2.
        if ((spadeRest > 0 && spadeRest < max_rest) || (clubs == 0 && spades > 0)) {
            max = Color.SPADE;
            maxCount = spades;
            max_rest = spadeRest;
        } else if (spadeRest == max_rest && spades > clubs && spades > 0) {
            max = Color.SPADE;
            maxCount = spades;
            max_rest = spadeRest;
        } else {
            // Clubs stay the leader, so maxCount takes the club count. It ends up 0 only when the
            // hand has no clubs and no spades.
            maxCount = clubs;
        }
        // Diamonds challenge the current leader by the same rules, and they also win outright when
        // the leader has no cards in hand. In the example above, 4 diamonds with none played give
        // rest 9, which is not below 2, so SPADE stays.
        if ((diamondRest > 0 && diamondRest < max_rest) || (maxCount == 0 && diamond > 0)) {
            max = Color.DIAMOND;
            maxCount = diamond;
            max_rest = diamondRest;
        } else if (diamondRest == max_rest && diamond > maxCount && diamond > 0) {
            max = Color.DIAMOND;
            max_rest = diamondRest;
            maxCount = diamond;
        }
        // if no maxColor...
        if (maxCount == 0) {
            int clubR = 13 - pc.getCardPlayedCount(Color.CLUB) - clubs;
            int spadeR = 13 - pc.getCardPlayedCount(Color.SPADE) - spades;
            int diaR = 13 - pc.getCardPlayedCount(Color.DIAMOND) - diamond;
            if (clubs > 0 && clubR > 0)
                return Color.CLUB;
            if (spades > 0 && spadeR > 0)
                return Color.SPADE;
            if (diamond > 0 && diaR > 0)
                return Color.DIAMOND;
            if (clubs > 0)
                return Color.CLUB;
            if (spades > 0)
                return Color.SPADE;
            if (diamond > 0)
                return Color.DIAMOND;
        }
        // For a hand of only hearts, or an empty hand, this returns CLUB.
        return max;
    }

    /**
     * check what is players most valuable color from given cards.
     */
    protected Color getMaxGap(ArrayList<Player> ps, int force) {
        // Counts each color in the hand of seat force, then compares the colors in the order
        // clubs, hearts, spades, diamonds against a running leader. A challenger wins when it has
        // fewer cards and a positive rest, or the same count and a larger rest. When a challenger
        // loses, its count and rest are overwritten with the leader's, so the next color is
        // compared against the leader.
        ArrayList<MazziSprite> mine = ps.get(force).getCards();
        Color max;
        int clubs = 0, heart = 0, spades = 0, diamond = 0;
        for (int i = 0; i < mine.size(); i++) {
            switch (mine.get(i).getCard().mColor) {
                case CLUB:
                    clubs++;
                    break;
                case HEART:
                    heart++;
                    break;
                case SPADE:
                    spades++;
                    break;
                case DIAMOND:
                    diamond++;
                    break;
            }
        }
        PlayedCards pc = PlayedCards.getInstance();
        int clubRest = clubs == 0 ? -1 : 13 - pc
                .getCardPlayedCount(Color.CLUB)
                - clubs;
        int heartRest = heart == 0 ? -1 : 13 - pc
                .getCardPlayedCount(Color.HEART)
                - heart;
        int spadeRest = spades == 0 ? -1 : 13 - pc
                .getCardPlayedCount(Color.SPADE)
                - spades;
        int diamondRest = diamond == 0 ? -1 : 13 - pc
                .getCardPlayedCount(Color.DIAMOND)
                - diamond;
        // CLUB stays the result when no later color wins a comparison, including when the hand has
        // no cards of any color.
        max = Color.CLUB;
        // if there are partner playing
        if (Options.getInstance().isPartnership()) {
            int nextIndex = (force + 1) % 4;
            int prevIndex = (force + 3) % 4;
            // clubs are ignored when neither neighbour has any
            if (!ps.get(nextIndex).getHasColors().get(0)
                    && !ps.get(prevIndex).getHasColors().get(0)) {
                // Zeroing the club count makes the next color that is held win through the "leader
                // has no cards" rule.
                clubs = 0;
                clubRest = 0;
            }
            // In partnership mode a challenger with cards can beat a leader that also has cards
            // only if at least one neighbour still holds the challenger's color. When the leader
            // has no cards, this check is skipped.
            if (heart > 0) {
                if (clubs <= 0) {
                    max = Color.HEART;
                } else if (heart == clubs) {
                    if (clubRest < heartRest
                            && (ps.get(nextIndex).getHasColors().get(1)
                            || ps.get(prevIndex).getHasColors().get(1))) {
                        max = Color.HEART;
                    } else {
                        heart = clubs;
                        heartRest = clubRest;
                    }
                } else if (heart < clubs && heartRest > 0
                        && (ps.get(nextIndex).getHasColors().get(1)
                        || ps.get(prevIndex).getHasColors().get(1))) {
                    max = Color.HEART;
                } else {
                    heart = clubs;
                    heartRest = clubRest;
                }
            } else {
                heart = clubs;
                heartRest = clubRest;
            }
            // The heart variables now hold the leader's values, whether hearts won or clubs were
            // copied in above.
            if (spades > 0) {
                if (heart <= 0) {
                    max = Color.SPADE;
                } else if (spades == heart) {
                    if (heartRest < spadeRest
                            && (ps.get(nextIndex).getHasColors().get(2)
                            || ps.get(prevIndex).getHasColors().get(2))) {
                        max = Color.SPADE;
                    } else {
                        spades = heart;
                        spadeRest = heartRest;
                    }
                } else if (spades < heart && spadeRest > 0
                        && (ps.get(nextIndex).getHasColors().get(2)
                        || ps.get(prevIndex).getHasColors().get(2))) {
                    max = Color.SPADE;
                } else {
                    spades = heart;
                    spadeRest = heartRest;
                }
            } else {
                spades = heart;
                spadeRest = heartRest;
            }
            // Diamonds are compared last, so nothing is carried forward from them. They win
            // outright when the carried spade count is 0.
            if (diamond > 0) {
                if (spades > 0) {
                    if (diamond == spades) {
                        if (spadeRest < diamondRest
                                && (ps.get(nextIndex).getHasColors().get(3)
                                || ps.get(prevIndex).getHasColors().get(3))) {
                            max = Color.DIAMOND;
                        }
                    } else if (diamond < spades && diamondRest > 0
                            && (ps.get(nextIndex).getHasColors().get(3)
                            || ps.get(prevIndex).getHasColors().get(3))) {
                        max = Color.DIAMOND;
                    }
                } else {
                    max = Color.DIAMOND;
                }
            }
        } else
        // solo player
        {
            // In solo mode the leader's values are carried in the club variables, not the heart
            // ones. Example: clubs 3 with rest 4 and hearts 2 with rest 5 give HEART, since 2 < 3,
            // and clubs becomes 2/5. Spades 2 with rest 6 tie on count and 5 < 6, so SPADE wins.
            if (heart > 0) {
                if (clubs > 0) {
                    if (heart == clubs) {
                        if (clubRest < heartRest) {
                            max = Color.HEART;
                            clubs = heart;
                            clubRest = heartRest;
                        }
                    } else if (heart < clubs && heartRest > 0) {
                        max = Color.HEART;
                        clubs = heart;
                        clubRest = heartRest;
                    }
                } else {
                    max = Color.HEART;
                    clubs = heart;
                    clubRest = heartRest;
                }
            }
            // Spades are compared against the carried club values. A losing spade count is
            // replaced by the leader's count for the diamond comparison.
            if (spades > 0) {
                if (clubs <= 0) {
                    max = Color.SPADE;
                } else if (spades == clubs) {
                    if (clubRest < spadeRest) {
                        max = Color.SPADE;
                    } else {
                        spades = clubs;
                        spadeRest = clubRest;
                    }
                } else if (spades < clubs && spadeRest > 0) {
                    max = Color.SPADE;
                } else {
                    spades = clubs;
                    spadeRest = clubRest;
                }
            } else {
                spades = clubs;
                spadeRest = clubRest;
            }
            if (diamond > 0) {
                if (spades > 0) {
                    if (diamond == spades) {
                        if (spadeRest < diamondRest) {
                            max = Color.DIAMOND;
                        }
                    } else if (diamond < spades && diamondRest > 0) {
                        max = Color.DIAMOND;
                    }
                } else {
                    max = Color.DIAMOND;
                }
            }
        }
        return max;
    }

    /**
     * find card which is exactly one higher than given card from given card list
     */
    protected MazziSprite getHigherThanPartnerWith1(Card partner, ArrayList<MazziSprite> cards) {
        // Returns the first card, in list order, whose mSeq is exactly one above partner's; color
        // is not compared. Returns null if there is none, including for an empty list.
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getCard().mSeq - partner.mSeq == 1) {
                return cards.get(i);
            }
        }
        return null;
    }

    /**
     * find first card from given card list whose value is less than three
     * above the given card
     */
    protected MazziSprite getHigherThanPartnerWith2(Card partner, ArrayList<MazziSprite> cards) {
        // The difference may be negative, so cards equal to or below partner also match. Example:
        // partner mSeq 5 and cards with mSeq 9 then 4 gives 4, because 9 - 5 = 4 fails and 4 - 5 =
        // -1 passes.
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getCard().mSeq - partner.mSeq < 3) {
                return cards.get(i);
            }
        }
        return null;
    }

    /**
     * finds the smallest card from given card list who's value is lower than
     * given card
     */
    protected MazziSprite getSmallerThan(Card partner, ArrayList<MazziSprite> cards) {
        // Scans from the end and keeps the lowest mSeq below partner's, ignoring color. Because
        // the comparison is strict, a tie keeps the card nearest the end. Example: partner 8 and
        // mSeq [3, 7, 3] gives the card at index 2. Returns null when no card is lower.
        MazziSprite c = null;
        for (int i = cards.size() - 1; i >= 0; i--) {
            if (cards.get(i).getCard().mSeq < partner.mSeq) {
                if (c == null) {
                    c = cards.get(i);
                } else if (c.getCard().mSeq > cards.get(i).getCard().mSeq) {
                    c = cards.get(i);
                }
            }
        }
        return c;
    }

    /**
     * check if given card is highest card
     */
    protected boolean isHighest(ArrayList<Player> ps, MazziSprite c) {
        // Iterates exactly four players, so ps must hold at least four entries. Only a strictly
        // higher card of the same color makes the result false.
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < ps.get(i).getCards().size(); j++) {
                if (ps.get(i).getCards().get(j).getCard().mColor == c.getCard().mColor
                        && ps.get(i).getCards().get(j).getCard().mSeq > c.getCard().mSeq) {
                    return false;
                }
            }
        return true;
    }

    /**
     * Finds the best card for given force.  
     */
    abstract MazziSprite getBestCard(ArrayList<Player> ps, int force,
            ArrayList<Integer> fromDup, Object rest);

    /**
     * Finds the best card for given players.  
     */
    abstract MazziSprite getBestCard(ArrayList<Player> ps);
    
    /**
     * Returns value of cards according to procedure. 
     */
    abstract int getGameValue(ArrayList<MazziSprite> c);
    
    /**
     * Checks if list contains no value cards according to procedure.
     */
    abstract boolean isFresh(ArrayList<MazziSprite> c);
}
