/*
 * Drives TrixGame through the Table helper as a player would. Each test resets the static game
 * state, sets options on the settings screen, and redeals until a predicate accepts the deal. It
 * then plays on with playUntil, checking sprites, the static results lists, and the intents the
 * game starts. Table.pick chooses which order popup gets tapped, or null to leave the popups
 * alone. Results flow through static lists such as GameResults.orders, so the reset before each
 * test keeps rows from an earlier test out of the counts checked here.
 */
package com.ralnolix.trix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.ralnolix.andengine.MazziSprite;
import com.ralnolix.cards.Card;
import com.ralnolix.cards.Value;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The game as a user plays it, from Start on the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrixGameTest {

    /**
     * JUnit builds a new instance per test method, so controller, game and pick start unset in
     * each test.
     */
    private final Table table = new Table();

    @Before
    public void newProcess() {
        // Drains intents left pending and nulls the static singletons and result lists, which
        // outlive any single activity.
        Table.newProcess();
    }

    @Test
    public void dealGivesTheFirstKingdomToTheHolderOfTheSevenOfHearts() {
        table.start();
        TrixGame game = table.game;
        // A set drops duplicates, so 52 entries plus 13 cards per hand means each card was dealt
        // exactly once.
        HashSet<Card> dealt = new HashSet<Card>();
        // Stays -1 only if no hand holds the seven of hearts.
        int owner = -1;
        for (int i = 0; i < 4; i++) {
            assertEquals(13, game.players.get(i).getCards().size());
            for (MazziSprite sprite : game.players.get(i).getCards()) {
                dealt.add(sprite.getCard());
            }
            if (Table.holds(game.players.get(i), Card.HEART_SEVEN)) {
                owner = i;
            }
        }
        assertEquals(52, dealt.size());
        assertEquals(owner, game.playerKingDom);

        // Lets the crown sprite finish moving before its position is read.
        Table.idle(1000);
        // Crown position per seat in scene coordinates, indexed by the owner; for example, owner 0
        // expects x 30, y 1500. Delta 0 requires an exact match.
        float[][] crowns = {{30, 1500}, {920, 650}, {630, 100}, {0, 650}};
        assertEquals(crowns[owner][0], game.kingdomSprite.getX(), 0);
        assertEquals(crowns[owner][1], game.kingdomSprite.getY(), 0);
    }

    @Test
    public void humanOwnerChoosesTheContractFromTheOrderPopups() {
        Table.options(true, false);
        table.startUntil(game -> game.playerKingDom == 0);
        TrixGame game = table.game;
        // With pick still null, playUntil taps no order popup and returns as soon as the popups
        // show.
        table.playUntil(() -> game.popupQueensSprite.isVisible());
        for (GameType type : Arrays.asList(GameType.TRIX, GameType.HEART_KING, GameType.QUEENS, GameType.DIAMONDS, GameType.COLLECTIONS)) {
            assertTrue(type.toString(), table.popup(type).isVisible());
        }
        // No hand card is playable while the order popups are up.
        assertTrue(table.playable().isEmpty());

        table.tap(game.popupQueensSprite);
        assertEquals(GameType.QUEENS, TrixGame.orderType);
        // The chosen contract leaves the remaining orders, and the other four keep their order.
        assertEquals(Arrays.asList(GameType.TRIX, GameType.HEART_KING, GameType.DIAMONDS, GameType.COLLECTIONS), game.orders);
        assertFalse(game.popupTrixSprite.isVisible());
        assertFalse(game.popupSprite.isVisible());
    }

    @Test
    public void computerOwnerChoosesAndLeads() {
        Table.options(true, false);
        table.startUntil(game -> game.playerKingDom != 0);
        TrixGame game = table.game;
        // Four orders left means the computer owner has picked exactly one.
        table.playUntil(() -> game.orders.size() == 4);
        assertFalse(game.orders.contains(TrixGame.orderType));
        assertFalse(game.popupSprite.isVisible());

        table.playUntil(() -> !game.playedCards.isEmpty());
        // Trix is left out; for the other contracts the first played sprite must still sit in the
        // owner's card list.
        if (TrixGame.orderType != GameType.TRIX) {
            assertTrue(game.players.get(game.playerKingDom).getCards().contains(game.playedCards.get(0)));
        }
    }

    @Test
    public void trickContractIsPlayedToItsEndAndScored() {
        Table.options(true, false);
        table.startUntil(game -> game.playerKingDom == 0);
        TrixGame game = table.game;
        table.pick = GameType.DIAMONDS;
        // Stops at the human's first turn, once the hand lies still.
        table.playUntil(() -> !table.playable().isEmpty());
        MazziSprite card = table.playable().get(0);
        // The first touch lifts the card from y 1650 to 1400, the two heights playable() accepts;
        // only the second touch plays it.
        table.tapCard(card);
        assertEquals(1400, card.getY(), 0);
        assertFalse(game.playedCards.contains(card));
        table.tapCard(card);
        assertTrue(game.playedCards.contains(card));

        // Plays every trick through to the end; the returned intent is the results screen the game
        // started.
        Intent results = table.playUntilNextScreen();
        assertEquals(GameResults.class.getName(), results.getComponent().getClassName());
        Order row = Table.lastRow(GameResults.orders);
        assertEquals("ديناري", row.getOrder());
        // The four scores of the contract's row together must come to -130.
        assertEquals(-130, row.getP1() + row.getP2() + row.getP3() + row.getP4());
    }

    @Test
    public void trixIsPlayedToItsEndWithThePrizes() {
        Table.options(true, false);
        // Toggles this option on the saved settings before Start reads them.
        Table.click(Table.settings(), R.id.chk_trixfresh3);
        table.startUntil(game -> game.playerKingDom == 0);
        table.pick = GameType.TRIX;
        Intent results = table.playUntilNextScreen();
        assertEquals(GameResults.class.getName(), results.getComponent().getClassName());
        Order row = Table.lastRow(GameResults.orders);
        assertEquals("تركس", row.getOrder());
        int[] prizes = {row.getP1(), row.getP2(), row.getP3(), row.getP4()};
        // Sorting makes the check independent of which seat took which place; it only requires the
        // four distinct prizes 50 to 200.
        Arrays.sort(prizes);
        assertEquals("[50, 100, 150, 200]", Arrays.toString(prizes));
    }

    /**
     * Shared by both complex tests: the results screen and its static row list depend on
     * partnership. The row's four scores must sum to -500 either way.
     */
    private void playComplex(boolean partnership) {
        Table.options(false, partnership);
        table.startUntil(game -> game.playerKingDom == 0);
        table.pick = GameType.COMPLEX;
        Intent results = table.playUntilNextScreen();
        Class<?> screen = partnership ? GameResultsPartner.class : GameResults.class;
        assertEquals(screen.getName(), results.getComponent().getClassName());
        Order row = Table.lastRow(partnership ? GameResultsPartner.orders : GameResults.orders);
        assertEquals("كومبلكس", row.getOrder());
        assertEquals(-500, row.getP1() + row.getP2() + row.getP3() + row.getP4());
    }

    @Test
    public void complexIsPlayedSolo() {
        playComplex(false);
    }

    @Test
    public void complexIsPlayedInPartnership() {
        playComplex(true);
        assertEquals(0, Table.lastRow(GameResultsPartner.orders).getP3());
    }

    @Test
    public void humanAndComputersDoubleQueens() {
        Table.options(true, false);
        table.startUntil(game -> {
            // Rejects deals where the human does not own the kingdom or holds no queen.
            if (game.playerKingDom != 0 || game.players.get(0).getCards().stream().noneMatch(card -> card.getCard().mValue == Value.QUEEN)) {
                return false;
            }
            for (int i = 1; i < 4; i++) {
                // The new list keeps duplicateCards from working on the real hand list; a match
                // means that computer would double some queen.
                Player copy = new Player(i + 1, 0, 0, new ArrayList<MazziSprite>(game.players.get(i).getCards()), null, false, 2);
                if (!new Queens().duplicateCards(copy).isEmpty()) {
                    return true;
                }
            }
            return false;
        });
        TrixGame game = table.game;
        table.pick = GameType.QUEENS;
        // Stops when the doubling popup shows, before playUntil would tap its close button.
        table.playUntil(() -> game.popupCloseSprite.isVisible());
        MazziSprite queen = null;
        // If the hand holds several queens, the last one found is the one doubled.
        for (MazziSprite card : game.players.get(0).getCards()) {
            if (card.getCard().mValue == Value.QUEEN) {
                queen = card;
            }
        }
        // Both arrays are indexed by the suit's ordinal, so their club, heart, spades, diamond
        // order must match the suit enum.
        MazziSprite[] pickers = {game.queenClubDuplicatedSprite, game.queenHeartDuplicatedSprite, game.queenSpadesDuplicatedSprite, game.queenDiamondDuplicatedSprite};
        MazziSprite[] markers = {game.qcSprite, game.qhSprite, game.qsSprite, game.qdSprite};
        int suit = queen.getCard().mColor.ordinal();
        assertTrue(pickers[suit].isVisible());
        assertTrue(table.playable().isEmpty());
        table.tap(pickers[suit]);
        // Tapping a picker sets its red channel to 1.
        assertEquals(1f, pickers[suit].getRed(), 0);
        table.tap(game.popupCloseSprite);

        assertFalse(game.popupCloseSprite.isVisible());
        assertTrue(markers[suit].isVisible());
        assertTrue(game.players.get(0).getHasQueens().get(suit));
        // Each entry holds the seat that doubled that suit's queen. The human is seat 0; a value
        // above 0 is a computer seat and indexes players below.
        int[] doubledBy = {game.qCDuplicated, game.qHDuplicated, game.qSDuplicated, game.qDDuplicated};
        assertEquals(0, doubledBy[suit]);
        boolean computerDoubled = false;
        for (int s = 0; s < 4; s++) {
            if (doubledBy[s] > 0) {
                computerDoubled = true;
                assertTrue(markers[s].isVisible());
                assertTrue(game.players.get(doubledBy[s]).getHasQueens().get(s));
            }
        }
        assertTrue(computerDoubled);
        // Once the popup closes, the human may play.
        assertFalse(table.playable().isEmpty());
    }

    @Test
    public void humanDoublesTheKingOfHearts() {
        Table.options(true, true);
        table.startUntil(game -> game.playerKingDom == 0 && Table.holds(game.players.get(0), Card.HEART_KING));
        TrixGame game = table.game;
        table.pick = GameType.HEART_KING;
        table.playUntil(() -> game.popupCloseSprite.isVisible());
        assertTrue(game.kingDuplicatedSprite.isVisible());
        table.tap(game.kingDuplicatedSprite);
        assertTrue(game.kingDuplicated);
        table.tap(game.popupCloseSprite);
        assertTrue(game.players.get(0).isHasKing());
        assertTrue(game.kingSprite.isVisible());
        assertFalse(table.playable().isEmpty());

        // Plays to the results screen; in partnership, players one and two together must total -75
        // for the contract.
        table.playUntilNextScreen();
        Order row = Table.lastRow(GameResultsPartner.orders);
        assertEquals(-75, row.getP1() + row.getP2());
    }

    @Test
    public void freshHandRedealsThroughTheBanner() {
        Table.options(true, false);
        table.startUntil(game -> {
            boolean fresh = false;
            for (Player player : game.players) {
                // Redeals until some hand counts as fresh under King.isFresh and the human owns
                // the kingdom.
                fresh |= new King().isFresh(player.getCards());
            }
            return game.playerKingDom == 0 && fresh;
        });
        TrixGame game = table.game;
        table.pick = GameType.HEART_KING;
        // playUntil checks its condition before tapping anything, so it returns while the fresh
        // banner is still showing.
        table.playUntil(() -> game.freshKingSprite.isVisible());
        // A fresh hand does not use up the chosen contract.
        assertTrue(game.orders.contains(GameType.HEART_KING));
        // Kept to show afterwards that the hand was redealt.
        MazziSprite first = game.players.get(0).getCards().get(0);
        table.tap(game.freshKingSprite);
        assertFalse(game.freshKingSprite.isVisible());

        table.pick = null;
        // With pick null the king popup is left showing; a null result means no other screen
        // opened on the way.
        assertNull(table.playUntil(() -> game.popupKingSprite.isVisible()));
        assertFalse(game.players.get(0).getCards().contains(first));
        for (Player player : game.players) {
            assertEquals(13, player.getCards().size());
        }
    }

    @Test
    public void resultsFollowEachContractAndBackDealsTheNext() {
        Table.options(false, true);
        table.start();
        TrixGame game = table.game;
        table.pick = GameType.COMPLEX;
        Intent results = table.playUntilNextScreen();
        assertEquals(GameResultsPartner.class.getName(), results.getComponent().getClassName());
        // Endgame 0 marks an intermediate table; one row has been recorded and one contract
        // remains.
        assertEquals(0, GameResultsPartner.endgame);
        assertEquals(1, GameResultsPartner.orders.size());
        assertEquals(1, game.orders.size());
        GameType next = game.orders.get(0);

        // Pauses the game, opens the results, presses back from them, and resumes the game, which
        // then deals again.
        table.backFromResults(GameResultsPartner.class, results);
        assertFalse(game.isFinishing());
        for (Player player : game.players) {
            assertEquals(13, player.getCards().size());
        }
        // pick is COMPLEX, which is no longer among the orders, so playUntil taps the popup of the
        // first remaining order, the one expected in orderType.
        assertNull(table.playUntil(() -> game.orders.isEmpty()));
        assertEquals(next, TrixGame.orderType);
    }

    @Test
    public void gameEndsAfterFourKingdomsWithTheWinnerAndTheFinalTable() {
        Table.options(false, false);
        table.start();
        TrixGame game = table.game;
        table.pick = GameType.COMPLEX;
        Intent results = table.playUntilNextScreen();
        // Alternates results and play until the game finishes itself after its last results.
        while (!game.isFinishing()) {
            table.backFromResults(GameResults.class, results);
            results = table.playUntilNextScreen();
        }
        assertEquals(3, game.kingdomsPlayed);
        // The winner label must be one of exactly these two texts.
        assertTrue(Arrays.asList("\ufe95\ufeb0\ufed3", "\ufe95\ufeae\ufeb4\ufea7").contains(game.winnerText.getText()));
        assertFalse(game.interstitialLoaded);
        assertEquals(1, GameResults.endgame);
        assertEquals(11, GameResults.orders.size());

        // Opens the final table from the last intent; its back press must lead to MainActivity
        // once 2 s of posted work has run.
        GameResults finalTable = Table.open(GameResults.class, results).get();
        Table.idle(2000);
        finalTable.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(finalTable).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksFirstThenOpensTheResults() {
        table.start();
        TrixGame game = table.game;
        // Three seconds lets the deal settle and the interstitial flag be set before back is
        // pressed.
        Table.idle(3000);
        game.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("هل تود الخروج؟", shadowOf(dialog).getMessage().toString());
        // The neutral button closes the dialog and play goes on; the card counts below show that
        // computers keep playing.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Table.idle(0);
        assertFalse(dialog.isShowing());
        int played = game.players.get(1).getCards().size() + game.players.get(2).getCards().size() + game.players.get(3).getCards().size();
        table.playUntil(() -> game.players.get(1).getCards().size() + game.players.get(2).getCards().size() + game.players.get(3).getCards().size() < played);
        assertFalse(game.gameEnded);

        game.onBackPressed();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The positive button ends the game: the results screen opens as a final table (endgame 1)
        // and the game finishes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent results = table.playUntilNextScreen();
        assertEquals(GameResultsPartner.class.getName(), results.getComponent().getClassName());
        assertEquals(1, GameResultsPartner.endgame);
        assertTrue(game.isFinishing());
    }

    @Test
    public void anInterstitialThatFailsToShowStillOpensTheFinalTable() {
        table.start();
        TrixGame game = table.game;
        Table.idle(3000);
        assertTrue(game.interstitialLoaded);
        // Replaces the private ad field with one whose show reports a failure instead of showing
        // anything.
        ReflectionHelpers.setField(game, "mInterstitialAd", new InterstitialAd() {
            private FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback pCallback) {
                callback = pCallback;
            }

            @Override
            public void show(Activity pActivity) {
                // The failure is posted rather than called inside show, so it runs when the looper
                // next idles, which idle(100) below does.
                new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToShowFullScreenContent(new AdError()));
            }
        });
        game.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Table.idle(100);
        // The game must still open the final table after the failed show.
        Intent results = shadowOf(game).getNextStartedActivity();
        assertEquals(GameResultsPartner.class.getName(), results.getComponent().getClassName());
        assertEquals(1, GameResultsPartner.endgame);
        assertTrue(game.isFinishing());
    }
}
