/*
 * Checks the game rules through two routes. One is Table's game, which the tests start with start
 * or startQuiet and then feed with tricks, hands, cards and idle time. The other is direct calls
 * on the strategy classes with Player seats built from sprites. Trick tests name the cards seat by
 * seat from a leader and read the running tallies, whose index is the seat. Strategy tests ask
 * getBestCard, duplicateCards or isFresh for an answer. Options and PlayedCards are reached
 * through getInstance, and several tests set the Options values they depend on themselves.
 */
package com.ralnolix.trix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ralnolix.andengine.MazziSprite;
import com.ralnolix.cards.Card;
import com.ralnolix.cards.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rules the play rests on: tricks and their scores, the computer players' moves, fresh
 * hands, doubling, the choice of contract and the record of played cards.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest {

    /**
     * One Table per test instance. quietGame and the trick, hand and give calls all act on its
     * game field, so the tallies read back belong to the game started last.
     */
    private final Table table = new Table();

    @Before
    public void newProcess() {
        // Each test starts after Table.newProcess. ScreensTest uses the same call to stand between
        // saving settings and reading them back.
        Table.newProcess();
    }

    private static ArrayList<MazziSprite> sprites(Card... cards) {
        ArrayList<MazziSprite> sprites = new ArrayList<MazziSprite>();
        for (Card card : cards) {
            // Each card gets its own 256 x 256 texture with one 180 x 242 region, the size of a
            // cell on the card sheet. Every sprite sits at 0, 0 and starts untouchable.
            sprites.add(new MazziSprite(0, 0, new TextureRegion(new Texture(256, 256), 0, 0, 180, 242), card, false));
        }
        return sprites;
    }

    private static Player player(Card... cards) {
        // Builds a seat holding the given cards, with an empty second list. The remaining
        // constructor arguments are the same for every seat made here.
        return new Player(2, 0, 0, sprites(cards), new ArrayList<MazziSprite>(), false, 2);
    }

    private void quietGame(boolean partnership) {
        // The second argument of Table.options carries partnership. startQuiet then starts
        // table.game, which most trick and hand tests use.
        Table.options(true, partnership);
        table.startQuiet();
    }

    private int[] tallies() {
        // Seats 0 to 3 in order, so position i in the asserted strings is seat i's running score.
        return new int[] {table.game.loopScorep1, table.game.loopScorep2, table.game.loopScorep3, table.game.loopScorep4};
    }

    @Test
    public void trickGoesToTheHighestCardOfTheLedSuit() {
        quietGame(false);
        // Leader 1 means the cards fall to seats 1, 2, 3 and 0. The club nine is the best club, so
        // seat 2 takes the trick, plays next and pays 15 for the collection. The heart ace counts
        // for nothing off the led suit.
        table.trick(GameType.COLLECTIONS, 1, Card.CLUB_FIVE, Card.CLUB_NINE, Card.HEART_ACE, Card.CLUB_TWO);
        assertEquals(2, table.game.playerTurn);
        assertEquals("[0, 0, -15, 0]", Arrays.toString(tallies()));
        // Seat 1's diamond king wins. The three diamonds in the trick cost 10 each, so seat 1 goes
        // to -30 while seat 2 keeps its -15 from before.
        table.trick(GameType.DIAMONDS, 0, Card.DIAMOND_THREE, Card.DIAMOND_KING, Card.CLUB_ACE, Card.DIAMOND_FOUR);
        assertEquals(1, table.game.playerTurn);
        assertEquals("[0, -30, -15, 0]", Arrays.toString(tallies()));
    }

    @Test
    public void queensChargeTheTakerAndPayTheDoubler() {
        quietGame(false);
        table.game.qSDuplicated = 1;
        // Seat 3's spade king takes both queens. That is 25 for the heart queen plus 50 for the
        // doubled spade queen, giving -75, and the 25 doubling bonus goes to seat 1.
        table.trick(GameType.QUEENS, 3, Card.SPADE_KING, Card.SPADE_TWO, Card.SPADE_QUEEN, Card.HEART_QUEEN);
        assertEquals(3, table.game.playerTurn);
        assertEquals("[0, 25, 0, -75]", Arrays.toString(tallies()));
    }

    @Test
    public void complexChargesEveryPenaltyCardOfTheTrick() {
        quietGame(false);
        // Seat 3's diamond ace wins. The -145 is 15 for the trick, 10 for each of the three
        // diamonds, 25 for the queen and 75 for the king of hearts.
        table.trick(GameType.COMPLEX, 0, Card.DIAMOND_QUEEN, Card.DIAMOND_TWO, Card.HEART_KING, Card.DIAMOND_ACE);
        assertEquals(3, table.game.playerTurn);
        assertEquals("[0, 0, 0, -145]", Arrays.toString(tallies()));
    }

    @Test
    public void doubledKingPaysTheSeatThatPlayedIt() {
        quietGame(false);
        table.game.kingDuplicated = true;
        // Seat 3's ace takes the king that seat 2 played, so the doubled king costs seat 3 150 and
        // pays seat 2 75. The score is read from the last row of GameResults.orders, not from the
        // tallies.
        table.trick(GameType.HEART_KING, 1, Card.HEART_QUEEN, Card.HEART_KING, Card.HEART_ACE, Card.HEART_TWO);
        Order row = Table.lastRow(GameResults.orders);
        assertEquals("[0, 0, 75, -150]", Arrays.toString(new int[] {row.getP1(), row.getP2(), row.getP3(), row.getP4()}));
    }

    @Test
    public void doubledKingTakenByItsDoublerCostsItSeventyFive() {
        // Seat 0 leads the doubled king and every other heart is lower, so seat 0 takes its own
        // king. It ends at -75 both with and without partnership.
        for (boolean partnership : new boolean[] {false, true}) {
            // Called again inside the loop because each pass starts a new game on the same Table.
            Table.newProcess();
            quietGame(partnership);
            table.game.kingDuplicated = true;
            table.trick(GameType.HEART_KING, 0, Card.HEART_KING, Card.HEART_TWO, Card.HEART_THREE, Card.HEART_FOUR);
            assertEquals(-75, table.game.loopScorep1);
        }
    }

    @Test
    public void partnershipMovesABonusOffTheTakersPartner() {
        quietGame(true);
        // Seat 2 doubled the heart queen and seat 0's ace takes it for -50. Because seat 2 is seat
        // 0's partner, the 25 bonus lands on seat 3 instead.
        table.game.qHDuplicated = 2;
        table.trick(GameType.QUEENS, 0, Card.HEART_ACE, Card.HEART_FIVE, Card.HEART_QUEEN, Card.HEART_THREE);
        assertEquals("[-50, 0, 0, 25]", Arrays.toString(tallies()));
    }

    @Test
    public void playedCardsListTheRanksStillOut() {
        // The record is fetched through getInstance and filled with four cards without any game
        // running.
        PlayedCards played = PlayedCards.getInstance();
        played.addCard(Card.CLUB_TWO);
        played.addCard(Card.CLUB_QUEEN);
        played.addCard(Card.CLUB_ACE);
        played.addCard(Card.HEART_FIVE);
        assertEquals(3, played.getCardPlayedCount(Color.CLUB));
        // The list holds the mSeq numbers of clubs not yet played. Three to jack give 2 to 10, the
        // king gives 12, and the played queen (11) and ace (13) are missing.
        assertEquals("[2, 3, 4, 5, 6, 7, 8, 9, 10, 12]", played.getCardNotPlayedArray(Color.CLUB).toString());
        // This call also drops the ranks held in the given hand, here three (2) and king (12),
        // leaving 3 to 10.
        assertEquals("[3, 4, 5, 6, 7, 8, 9, 10]", played.getRestCardPlayedArrayOtherMine(Color.CLUB, sprites(Card.CLUB_THREE, Card.CLUB_KING)).toString());
        assertTrue(played.isQueenGone(Color.CLUB));
        assertFalse(played.isQueenGone(Color.HEART));
    }

    @Test
    public void aNewGameStartsWithNoPlayedCards() {
        table.start();
        // Plays until a card lies in the current trick, then backs out and confirms the dialog's
        // positive button to leave the game mid-play.
        table.playUntil(() -> !table.game.playedCards.isEmpty());
        table.game.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        table.playUntilNextScreen();

        // No newProcess runs between the two games, so the zero counts show that starting a game
        // clears the shared PlayedCards record.
        table.start();
        for (Color color : Color.values()) {
            assertEquals(0, PlayedCards.getInstance().getCardPlayedCount(color));
        }
    }

    /**
     * A fixed deal: each seat's hand holds cards of every suit.
     */
    private static ArrayList<Player> deal() {
        List<Card> deck = new ArrayList<Card>(Arrays.asList(Card.values()));
        // The fixed seed gives the same deal on every run, so the hands the strategy tests count
        // on never change.
        Collections.shuffle(deck, new Random(7));
        ArrayList<Player> players = new ArrayList<Player>();
        for (int i = 0; i < 4; i++) {
            // Seat i takes cards 13i to 13i + 12 of the shuffled deck.
            players.add(player(deck.subList(13 * i, 13 * i + 13).toArray(new Card[0])));
        }
        return players;
    }

    @Test
    public void computersFollowTheLedSuit() {
        for (boolean partnership : new boolean[] {false, true}) {
            Options.getInstance().setPartnership(partnership);
            // ComplexPartnership replaces Complex when partnership is on.
            for (GameOrder strategy : new GameOrder[] {new King(), new Queens(), new Diamonds(), new Lotoosh(), partnership ? new ComplexPartnership() : new Complex()}) {
                for (Color led : Color.values()) {
                    // A new deal on each pass, because the lead is taken out of seat 0's hand
                    // below.
                    ArrayList<Player> players = deal();
                    MazziSprite lead = null;
                    for (MazziSprite card : players.get(0).getCards()) {
                        // Ends holding the last card of the led suit found in seat 0's hand.
                        lead = card.getCard().mColor == led ? card : lead;
                    }
                    players.get(0).getCards().remove(lead);
                    ArrayList<MazziSprite> trick = new ArrayList<MazziSprite>(Collections.singletonList(lead));
                    // Seat 1 answers a one-card trick with nothing laid out, and whatever it picks
                    // must match the led suit.
                    MazziSprite answer = strategy.getBestCard(players, 1, new ArrayList<Integer>(), trick);
                    assertEquals(strategy.getClass().getSimpleName() + " on " + led, led, answer.getCard().mColor);
                }
            }
        }
    }

    @Test
    public void trixOpensWithJacksAndGrowsByNeighboursOrPasses() {
        ArrayList<Player> players = new ArrayList<Player>();
        players.add(player(Card.CLUB_TEN, Card.HEART_FIVE, Card.SPADE_ACE));
        players.add(player(Card.HEART_JACK, Card.CLUB_TWO));
        players.add(player(Card.CLUB_THREE));
        players.add(player(Card.DIAMOND_KING));
        // This local list shadows the table field. It holds the ordinals of the cards laid out so
        // far, and the test adds to it by hand.
        ArrayList<Integer> table = new ArrayList<Integer>();
        Trix trix = new Trix();
        // With nothing laid out, only a jack can open. Seat 0 has none and gets null, while seat 1
        // offers its heart jack.
        assertNull(trix.getBestCard(players, 0, table, null));
        assertEquals(Card.HEART_JACK, trix.getBestCard(players, 1, table, null).getCard());

        table.add(Card.CLUB_JACK.ordinal());
        // With the club jack laid, seat 0's club ten joins just below it.
        assertEquals(Card.CLUB_TEN, trix.getBestCard(players, 0, table, null).getCard());
        // Seat 3's diamond king has no laid neighbour yet, so it passes. Once the diamond queen is
        // down, the king may follow it.
        assertNull(trix.getBestCard(players, 3, table, null));
        table.add(Card.DIAMOND_QUEEN.ordinal());
        assertEquals(Card.DIAMOND_KING, trix.getBestCard(players, 3, table, null).getCard());
    }

    @Test
    public void humanMayPlayOnlyWhatTheRulesAllow() {
        quietGame(false);
        TrixGame game = table.game;
        table.hand(0, Card.CLUB_TEN, Card.CLUB_JACK, Card.HEART_FIVE, Card.HEART_SIX, Card.SPADE_TWO, Card.SPADE_QUEEN, Card.SPADE_ACE,
                Card.DIAMOND_THREE, Card.DIAMOND_NINE, Card.DIAMOND_TEN, Card.DIAMOND_KING, Card.HEART_KING, Card.CLUB_FOUR);
        TrixGame.orderType = GameType.TRIX;
        // With nothing laid out, only the hand's single jack is touchable.
        game.enableAvailableCardsTouch();
        assertEquals("[CLUB_JACK]", touchable(game));

        game.currentOrdinal.add(Card.CLUB_JACK.ordinal());
        game.currentOrdinal.add(Card.HEART_FOUR.ordinal());
        game.enableAvailableCardsTouch();
        // The club ten extends the laid club jack downward and the heart five extends the laid
        // heart four upward. The hand's own club jack stays touchable, but the heart six, two
        // steps from the four, does not.
        assertEquals("[CLUB_TEN, CLUB_JACK, HEART_FIVE]", touchable(game));

        TrixGame.orderType = GameType.DIAMONDS;
        game.playedCards.add(sprites(Card.SPADE_FIVE).get(0));
        game.enableAvailableCardsTouch();
        // A spade five leads the trick, so only the three spades may follow.
        assertEquals("[SPADE_TWO, SPADE_QUEEN, SPADE_ACE]", touchable(game));
    }

    @Test
    public void aCardGreyedInOneTrickIsPlayableInFullColourInTheNext() {
        quietGame(false);
        TrixGame game = table.game;
        TrixGame.orderType = GameType.DIAMONDS;
        MazziSprite heart = table.give(0, Card.HEART_TWO);
        MazziSprite spade = table.give(0, Card.SPADE_TWO);
        // Drops the rest of seat 0's hand, leaving just the heart two and the spade two.
        game.players.get(0).getCards().retainAll(Arrays.asList(heart, spade));
        game.playedCards.add(sprites(Card.HEART_ACE).get(0));
        game.enableAvailableCardsTouch();
        assertFalse(spade.isTouchable());
        // With a heart led, the spade cannot follow, so it is made untouchable and tinted to 0.502
        // red.
        assertEquals(0.502f, spade.getRed(), 0);

        game.playerTurn = 0;
        game.newGame = true;
        // Seat 0 leads its heart as the first card of a new trick, then 1000 ms of clock time pass
        // before the next trick is set.
        game.throwFirstCard(0, heart);
        Table.idle(1000);
        game.playedCards = sprites(Card.SPADE_ACE);
        game.enableAvailableCardsTouch();
        assertTrue(spade.isTouchable());
        // A spade lead makes the greyed spade touchable again and restores full red.
        assertEquals(1f, spade.getRed(), 0);
    }

    private static String touchable(TrixGame game) {
        ArrayList<Card> cards = new ArrayList<Card>();
        for (MazziSprite sprite : game.players.get(0).getCards()) {
            if (sprite.isTouchable()) {
                cards.add(sprite.getCard());
            }
        }
        // Sorted in enum order so the string compares the same whatever order the hand is in.
        Collections.sort(cards);
        return cards.toString();
    }

    private static ArrayList<Player> seats(Player... players) {
        return new ArrayList<Player>(Arrays.asList(players));
    }

    @Test
    public void thirdSeatKeepsItsQueenUnderThePartnersWinningLead() {
        Options.getInstance().setPartnership(true);
        ArrayList<Player> players = seats(player(Card.CLUB_TWO), player(Card.DIAMOND_TWO),
                player(Card.CLUB_THREE, Card.CLUB_QUEEN, Card.DIAMOND_FIVE), player(Card.CLUB_NINE));
        // Seats 0 and 2 are partners. Seat 0 led the club five and seat 1 threw a heart, so seat 2
        // plays under with the club three rather than overtaking with the queen.
        MazziSprite answer = new Queens().getBestCard(players, 2, new ArrayList<Integer>(), sprites(Card.CLUB_FIVE, Card.HEART_ACE));
        assertEquals(Card.CLUB_THREE, answer.getCard());
    }

    @Test
    public void computersDoNotTakeTheKingOfHeartsWithTheirAce() {
        // Partnership is on for both Complex strategies here, then off for the two King strategies
        // below.
        Options.getInstance().setPartnership(true);
        for (GameOrder complex : new GameOrder[] {new Complex(), new ComplexPartnership()}) {
            ArrayList<Player> players = seats(player(Card.CLUB_THREE), player(Card.CLUB_FOUR), player(Card.CLUB_FIVE),
                    player(Card.HEART_QUEEN, Card.HEART_ACE, Card.CLUB_TWO));
            MazziSprite answer = complex.getBestCard(players, 3, new ArrayList<Integer>(), sprites(Card.HEART_FIVE, Card.HEART_KING, Card.HEART_THREE));
            // Seat 3 plays the heart queen under the king already in the trick rather than winning
            // it with the ace.
            assertEquals(complex.getClass().getSimpleName(), Card.HEART_QUEEN, answer.getCard());
        }
        Options.getInstance().setPartnership(false);
        for (GameOrder king : new GameOrder[] {new King(), new KingPartners()}) {
            ArrayList<Player> players = seats(player(Card.CLUB_THREE), player(Card.HEART_THREE, Card.HEART_ACE, Card.CLUB_TWO),
                    player(Card.HEART_FOUR), player(Card.CLUB_FIVE));
            MazziSprite answer = king.getBestCard(players, 1, new ArrayList<Integer>(), sprites(Card.HEART_FIVE, Card.HEART_KING));
            // Seat 1 answers the king with its heart three rather than its ace.
            assertEquals(king.getClass().getSimpleName(), Card.HEART_THREE, answer.getCard());
        }
    }

    @Test
    public void aSeatVoidInTheLedSuitIsNotTakenToBeOutOfHearts() {
        Options.getInstance().setPartnership(false);
        for (GameOrder king : new GameOrder[] {new King(), new KingPartners()}) {
            ArrayList<Player> players = seats(player(Card.CLUB_THREE), player(Card.HEART_THREE, Card.SPADE_FOUR, Card.DIAMOND_TWO),
                    player(Card.CLUB_FOUR), player(Card.CLUB_SIX));
            king.getBestCard(players, 1, new ArrayList<Integer>(), sprites(Card.CLUB_FIVE));
            // Seat 1 has no club to follow the club five. The call marks it void in clubs at index
            // 0 of getHasColors, which follows Color ordinals, and leaves hearts at index 1
            // marked.
            assertFalse(players.get(1).getHasColors().get(0));
            assertTrue(king.getClass().getSimpleName(), players.get(1).getHasColors().get(1));
        }
    }

    @Test
    public void freshHandsAreTheOnesTheRulesName() {
        Trix trix = new Trix();
        // The two accepted hands hold three twos plus the diamond two or three. Putting a club
        // three in place of the diamond, or a spade three in place of the spade two, makes the
        // hand not fresh.
        assertTrue(trix.isFresh(sprites(Card.CLUB_TWO, Card.HEART_TWO, Card.SPADE_TWO, Card.DIAMOND_TWO)));
        assertTrue(trix.isFresh(sprites(Card.CLUB_TWO, Card.HEART_TWO, Card.SPADE_TWO, Card.DIAMOND_THREE)));
        assertFalse(trix.isFresh(sprites(Card.CLUB_TWO, Card.HEART_TWO, Card.SPADE_TWO, Card.CLUB_THREE)));
        assertFalse(trix.isFresh(sprites(Card.CLUB_TWO, Card.HEART_TWO, Card.SPADE_THREE, Card.DIAMOND_THREE)));
        King king = new King();
        // The king or ace of hearts with at most one other heart counts as fresh in these cases.
        // Three hearts with the king, or the queen with one low heart, does not.
        assertTrue(king.isFresh(sprites(Card.HEART_KING, Card.HEART_TWO, Card.CLUB_FIVE)));
        assertTrue(king.isFresh(sprites(Card.HEART_ACE, Card.CLUB_FIVE)));
        assertFalse(king.isFresh(sprites(Card.HEART_KING, Card.HEART_TWO, Card.HEART_THREE)));
        assertFalse(king.isFresh(sprites(Card.HEART_QUEEN, Card.HEART_TWO)));

        Options.getInstance().setFreshTrix(false);
        Options.getInstance().setFreshKing(false);
        // With both options off, hands accepted above are refused, so isFresh reads the shared
        // Options on each call.
        assertFalse(trix.isFresh(sprites(Card.CLUB_TWO, Card.HEART_TWO, Card.SPADE_TWO, Card.DIAMOND_TWO)));
        assertFalse(king.isFresh(sprites(Card.HEART_ACE, Card.CLUB_FIVE)));
    }

    @Test
    public void computersDoubleQueensAndTheKingInLongSuits() {
        Queens queens = new Queens();
        Player longSpades = player(Card.SPADE_QUEEN, Card.SPADE_TWO, Card.SPADE_THREE, Card.SPADE_FOUR, Card.SPADE_FIVE, Card.CLUB_QUEEN, Card.CLUB_TWO);
        // Five spades including the queen get the queen doubled, and the player's spade flag
        // (index 2) is set.
        assertEquals("[SPADE_QUEEN]", cards(queens.duplicateCards(longSpades)));
        assertTrue(longSpades.getHasQueens().get(2));
        // Three hearts including the queen are doubled beside two clubs and a spade, but not
        // beside one card of each other suit.
        assertEquals("[HEART_QUEEN]", cards(queens.duplicateCards(player(Card.HEART_QUEEN, Card.HEART_TWO, Card.HEART_THREE, Card.CLUB_TWO, Card.CLUB_THREE, Card.SPADE_TWO))));
        assertEquals("[]", cards(queens.duplicateCards(player(Card.HEART_QUEEN, Card.HEART_TWO, Card.HEART_THREE, Card.CLUB_TWO, Card.SPADE_TWO, Card.DIAMOND_TWO))));

        Player longHearts = player(Card.HEART_KING, Card.HEART_TWO, Card.HEART_THREE, Card.HEART_FOUR, Card.HEART_FIVE);
        // King.duplicateCards returns a list when it doubles and null when it does not. The next
        // case is therefore checked with assertNull, since the cards helper would throw on null.
        assertEquals("[HEART_KING]", cards(new King().duplicateCards(longHearts)));
        assertTrue(longHearts.isHasKing());
        assertNull(new King().duplicateCards(player(Card.HEART_KING, Card.HEART_TWO, Card.CLUB_TWO, Card.SPADE_TWO, Card.DIAMOND_TWO)));
        // Complex doubles both the king and the queen of a five-heart hand.
        assertEquals("[HEART_KING, HEART_QUEEN]", cards(new Complex().duplicateCards(player(Card.HEART_KING, Card.HEART_QUEEN, Card.HEART_TWO, Card.HEART_THREE, Card.HEART_FOUR))));

        Options.getInstance().setAllowDuplication(false);
        // With doubling turned off in Options, the same long-spades hand gets an empty list.
        assertEquals("[]", cards(queens.duplicateCards(longSpades)));
    }

    private static String cards(ArrayList<MazziSprite> sprites) {
        ArrayList<Card> cards = new ArrayList<Card>();
        for (MazziSprite sprite : sprites) {
            cards.add(sprite.getCard());
        }
        return cards.toString();
    }

    @Test
    public void computerOwnerChoosesTheContractItsHandSuits() {
        quietGame(false);
        TrixGame game = table.game;
        // The turn is set to seat 1 before its hand is filled, so chooseGame picks for that seat.
        game.playerTurn = 1;
        table.hand(1, Card.HEART_KING, Card.HEART_ACE, Card.HEART_QUEEN, Card.HEART_JACK, Card.HEART_TEN, Card.CLUB_TWO, Card.CLUB_FIVE,
                Card.CLUB_SIX, Card.SPADE_FIVE, Card.SPADE_SIX, Card.SPADE_SEVEN, Card.DIAMOND_FIVE, Card.DIAMOND_SIX);
        game.chooseGame();
        // Five top hearts lead to the king of hearts contract, and the chosen contract is removed
        // from game.orders.
        assertEquals(GameType.HEART_KING, TrixGame.orderType);
        assertFalse(game.orders.contains(GameType.HEART_KING));

        table.hand(1, Card.CLUB_FIVE, Card.CLUB_SIX, Card.CLUB_SEVEN, Card.CLUB_EIGHT, Card.HEART_FIVE, Card.HEART_SIX, Card.HEART_SEVEN,
                Card.SPADE_FIVE, Card.SPADE_SIX, Card.SPADE_SEVEN, Card.DIAMOND_FIVE, Card.DIAMOND_SIX, Card.DIAMOND_SEVEN);
        game.chooseGame();
        // A hand of middle cards spread over every suit picks TRIX. Asked again with the same
        // hand, chooseGame moves on to COLLECTIONS, as a chosen contract leaves the list.
        assertEquals(GameType.TRIX, TrixGame.orderType);
        game.chooseGame();
        assertEquals(GameType.COLLECTIONS, TrixGame.orderType);

        game.gameOptions.setGameType(1);
        game.orders = new ArrayList<GameType>(Arrays.asList(GameType.TRIX, GameType.COMPLEX));
        table.hand(1, Card.CLUB_TWO, Card.HEART_TWO, Card.CLUB_SIX, Card.CLUB_SEVEN, Card.CLUB_EIGHT, Card.HEART_SIX, Card.HEART_SEVEN,
                Card.SPADE_FIVE, Card.SPADE_SIX, Card.SPADE_SEVEN, Card.DIAMOND_FIVE, Card.DIAMOND_SIX, Card.DIAMOND_SEVEN);
        game.chooseGame();
        // Under game type 1, with only TRIX and COMPLEX left, this hand holding the club and heart
        // twos gets COMPLEX.
        assertEquals(GameType.COMPLEX, TrixGame.orderType);
    }
}
