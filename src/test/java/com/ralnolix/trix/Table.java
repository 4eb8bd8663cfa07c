package com.ralnolix.trix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.ralnolix.andengine.MazziSprite;
import com.ralnolix.cards.Card;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the game as a user does: Start on the settings screen, touches on the game's view, and
 * the screens the game opens. Tests choose the options on the settings screen first; they are
 * saved, as the app saves them.
 */
final class Table {

    ActivityController<TrixGame> controller;
    TrixGame game;
    /**
     * The contract to touch when the order popups show it; null leaves the popups.
     */
    GameType pick;

    /**
     * A new process: the singletons and statics start empty.
     */
    static void newProcess() {
        // The application's record of started intents is drained so a later read sees only what
        // this test starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        // Statics are not reset between tests, so each is set back to what a new process would
        // hold.
        Options.optionsInstance = null;
        PlayedCards.playedCards = null;
        Settings.players = null;
        TrixGame.orderType = GameType.TRIX;
        GameResults.orders = null;
        GameResultsPartner.orders = null;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Settings settings() {
        return Robolectric.buildActivity(Settings.class).setup().get();
    }

    /**
     * Sets the options on the settings screen, as a user does before pressing Start.
     */
    static void options(boolean kingdoms, boolean partnership) {
        Settings settings = settings();
        click(settings, kingdoms ? R.id.radio_kingdoms : R.id.radio_complex);
        // The checkbox keeps its saved state, so it is clicked only when it differs; an
        // unconditional click would flip it.
        if (((CheckBox) settings.findViewById(R.id.chk_partner)).isChecked() != partnership) {
            click(settings, R.id.chk_partner);
        }
        click(settings, R.id.radio_fast);
    }

    static Order lastRow(ArrayList<Order> orders) {
        // Throws on an empty list.
        return orders.get(orders.size() - 1);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling for zero runs the work the click posted for now, so the screen has settled when
        // this returns.
        idle(0);
    }

    static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().windowFocusChanged(true);
    }

    /**
     * Presses Start on a new settings screen and opens the game it starts.
     */
    void start() {
        // Accepts the first deal.
        startUntil(game -> true);
    }

    /**
     * Presses Start, then opens the game that Start opens again, leaving each one, until the deal
     * is the wanted one.
     */
    void startUntil(Predicate<TrixGame> wanted) {
        Settings settings = settings();
        click(settings, R.id.startImageSettings);
        // The one intent from Start is reused; each open deals anew, so the loop keeps trying
        // until the predicate holds.
        Intent start = shadowOf(settings).getNextStartedActivity();
        // After 400 deals the predicate is taken as unreachable.
        for (int i = 0; i < 400; i++) {
            controller = open(TrixGame.class, start);
            game = controller.get();
            if (wanted.test(game)) {
                return;
            }
            // A rejected game is torn down before the next opens, so only one game is alive at a
            // time.
            controller.pause().stop().destroy();
        }
        throw new AssertionError("no such deal");
    }

    static boolean holds(Player player, Card card) {
        for (MazziSprite sprite : player.getCards()) {
            if (sprite.getCard() == card) {
                return true;
            }
        }
        return false;
    }

    void tap(float sceneX, float sceneY) {
        View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        // The scene is 1080 by 1920 and is scaled to the view's pixels. On a 540 by 960 view,
        // scene point (540, 960) becomes (270, 480).
        float x = sceneX * view.getWidth() / 1080f;
        float y = sceneY * view.getHeight() / 1920f;
        long now = SystemClock.uptimeMillis();
        // Down and up share one time and point: a tap with no move.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }

    void tap(MazziSprite sprite) {
        tap(sprite.getX() + sprite.getWidth() / 2, sprite.getY() + sprite.getHeight() / 2);
    }

    /**
     * Touches a card of the hand where no other card of the hand lies over it.
     */
    void tapCard(MazziSprite card) {
        float y = card.getY() + card.getHeight() / 2;
        // Scans leftwards from the card's right edge for a point no other card of seat 0 covers.
        // Only seat 0's hand is checked.
        for (float x = card.getX() + card.getWidth() - 1; x > card.getX(); x--) {
            boolean covered = false;
            for (MazziSprite other : game.players.get(0).getCards()) {
                covered |= other != card && other.contains(x, y);
            }
            if (!covered) {
                // The half step puts the touch inside the free column rather than on its edge.
                tap(x + 0.5f, y);
                return;
            }
        }
        throw new AssertionError("no free point on " + card.getCard());
    }

    /**
     * The human's playable cards, once the hand lies still and it is the human's turn.
     */
    ArrayList<MazziSprite> playable() {
        ArrayList<MazziSprite> playable = new ArrayList<MazziSprite>();
        ArrayList<MazziSprite> hand = game.players.get(0).getCards();
        for (MazziSprite card : hand) {
            // 1650 is the resting height and 1400 the raised one. Any card elsewhere is still
            // moving, so nothing counts as playable yet.
            if (card.getY() != 1650 && card.getY() != 1400) {
                return playable;
            }
        }
        if (game.playerTurn == 0 && game.modifierFinished) {
            for (MazziSprite card : hand) {
                if (card.isTouchable() && card.isVisible()) {
                    playable.add(card);
                }
            }
        }
        return playable;
    }

    /**
     * One touch raises the card, a second plays it.
     */
    void play(MazziSprite card) {
        tapCard(card);
        tapCard(card);
    }

    MazziSprite popup(GameType type) {
        switch (type) {
            case TRIX:
                return game.popupTrixSprite;
            case HEART_KING:
                return game.popupKingSprite;
            case QUEENS:
                return game.popupQueensSprite;
            case DIAMONDS:
                return game.popupDiamondSprite;
            case COLLECTIONS:
                return game.popupCOLLECTIONSprite;
            // COMPLEX and any other type fall here.
            default:
                return game.popupComplexSprite;
        }
    }

    /**
     * Plays on, a tenth of a second at a time, until the game opens another screen or the
     * condition holds: picks the contract (or the first one left) when the order popups show,
     * closes the doubling popup
     * and the fresh banners, and plays the first playable card on the human's turn.
     */
    Intent playUntil(BooleanSupplier done) {
        // 30000 steps of 100 ms give 3000 simulated seconds before giving up with null.
        for (int step = 0; step < 30000; step++) {
            idle(100);
            // The condition is tested before the started screen, so a condition that holds wins
            // over a screen opened in the same step.
            if (done.getAsBoolean()) {
                return null;
            }
            Intent next = shadowOf(game).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // The wanted contract is preferred. Once its popup is gone, the first contract left is
            // taken. Only one action is taken per step.
            if (pick != null && !game.orders.isEmpty() && (popup(pick).isVisible() || popup(game.orders.get(0)).isVisible())) {
                tap(popup(pick).isVisible() ? popup(pick) : popup(game.orders.get(0)));
            } else if (game.popupCloseSprite.isVisible()) {
                tap(game.popupCloseSprite);
            } else if (game.freshKingSprite.isVisible() || game.freshQueenSprite.isVisible() || game.freshTrixSprite.isVisible()) {
                tap(game.freshKingSprite.isVisible() ? game.freshKingSprite : game.freshQueenSprite.isVisible() ? game.freshQueenSprite : game.freshTrixSprite);
            } else if (!playable().isEmpty()) {
                play(playable().get(0));
            }
        }
        return null;
    }

    Intent playUntilNextScreen() {
        Intent next = playUntil(() -> false);
        if (next == null) {
            throw new AssertionError("the game opened no screen, playing " + TrixGame.orderType + ", turn " + game.playerTurn);
        }
        return next;
    }

    /**
     * Opens the results screen the game started, goes back from it, and returns to the game,
     * which deals the next contract.
     */
    <T extends Activity> void backFromResults(Class<T> screen, Intent intent) {
        // The steps follow Android's order: the game pauses before the results start and stops
        // after. The results pause before the game resumes and are destroyed last.
        controller.pause();
        ActivityController<T> results = open(screen, intent);
        controller.stop();
        // The results screen's delayed work runs before back is pressed.
        idle(2000);
        results.get().onBackPressed();
        results.pause();
        controller.restart().start().resume();
        results.stop().destroy();
    }

    /**
     * A game waiting for the human, its kingdom's owner, to choose the contract: nothing moves
     * until the test plays.
     */
    void startQuiet() {
        startUntil(game -> game.playerKingDom == 0);
        // A non-null intent means the game opened another screen before the popups showed.
        if (playUntil(() -> game.popupTrixSprite.isVisible()) != null) {
            throw new AssertionError("the game left before the contract was chosen");
        }
    }

    /**
     * Moves the card, from whichever hand holds it, into the seat's hand.
     */
    MazziSprite give(int seat, Card card) {
        for (Player player : game.players) {
            for (MazziSprite sprite : player.getCards()) {
                if (sprite.getCard() == card) {
                    // Returning at once after removing avoids changing the list while iterating
                    // it.
                    player.getCards().remove(sprite);
                    game.players.get(seat).getCards().add(sprite);
                    return sprite;
                }
            }
        }
        throw new AssertionError(card + " is in no hand");
    }

    /**
     * Gives the seat exactly these cards, handing its others to the seats left short.
     */
    void hand(int seat, Card... cards) {
        for (Card card : cards) {
            give(seat, card);
        }
        ArrayList<MazziSprite> hand = game.players.get(seat).getCards();
        for (int other = 0; other < 4; other++) {
            // Each other seat is topped up to 13 from the front of this seat's hand.
            while (other != seat && game.players.get(other).getCards().size() < 13) {
                MazziSprite extra = hand.remove(0);
                game.players.get(other).getCards().add(extra);
            }
        }
    }

    /**
     * Plays a trick of the contract through the game, the leader's card first, each card from
     * its seat's hand; no computer plays on after a card.
     */
    void trick(GameType contract, int leader, Card... cards) {
        TrixGame.orderType = contract;
        game.playerTurn = leader;
        for (int i = 0; i < 4; i++) {
            // Seats follow turn order from the leader and wrap: leader 2 gives 2, 3, 0, 1.
            int seat = (leader + i) % 4;
            MazziSprite sprite = give(seat, cards[i]);
            game.newGame = true;
            game.throwFirstCard(seat, sprite);
            idle(1000);
        }
    }
}
