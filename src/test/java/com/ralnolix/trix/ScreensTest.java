/*
 * Launches the main, settings and results activities under Robolectric and checks what each click
 * starts, saves and shows. Table.click and Table.settings drive the screens. Table.newProcess runs
 * before each test and again inside some, between saving settings and reading them back. Screen
 * changes are read from the intents an activity started. The results screens take their rows, end
 * flag and ad banner from static fields set before the activity is built.
 */
package com.ralnolix.trix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main, settings and results screens, as the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void newProcess() {
        // Saved preferences outlive this call, which the restart tests rely on.
        Table.newProcess();
    }

    private static String started(Activity activity) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each start is seen
        // once; null means nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static boolean checked(Activity activity, int id) {
        return ((CheckBox) activity.findViewById(id)).isChecked();
    }

    @Test
    public void startOpensSettingsWhenConnected() {
        // No network setup is done here. The next test clears the active network to reach the
        // other branch.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.onCreateOptionsMenu(new RoboMenu(main)));
        Table.click(main, R.id.startImage);
        assertEquals(Settings.class.getName(), started(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void startWithoutNetworkOnlyWarns() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, pressing start shows a warning dialog instead of moving on.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Table.click(main, R.id.startImage);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("عليك الاتصال بالانترنت", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After OK and an idle, the dialog is closed, no screen has been started and main stays
        // open.
        Table.idle(0);
        assertFalse(alert.isShowing());
        assertNull(started(main));
        assertFalse(main.isFinishing());
    }

    @Test
    public void settingsAreSavedOnEachClickAndShownAgain() {
        Settings settings = Table.settings();
        Table.click(settings, R.id.radio_kingdoms);
        Table.click(settings, R.id.chk_partner);
        Table.click(settings, R.id.chk_king);
        Table.click(settings, R.id.radio_slow);
        // Each default passed below is the opposite of the expected value, so a missing key fails
        // the check.
        SharedPreferences saved = settings.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Kingdoms saves 0 under complex, and slow saves 0.6. One click on each box saved
        // partnership and king as false, so both started out checked.
        assertEquals(0, saved.getInt("complex", 1));
        assertFalse(saved.getBoolean("partnership", true));
        assertFalse(saved.getBoolean("king", true));
        assertEquals(0.6f, saved.getFloat("gamespeed", 0), 0);

        // After the restart, both the screen and Options show the saved choices, and the untouched
        // trix box is still checked.
        Table.newProcess();
        settings = Table.settings();
        assertTrue(((RadioButton) settings.findViewById(R.id.radio_kingdoms)).isChecked());
        assertTrue(((RadioButton) settings.findViewById(R.id.radio_slow)).isChecked());
        assertFalse(checked(settings, R.id.chk_partner));
        assertFalse(checked(settings, R.id.chk_king));
        assertTrue(checked(settings, R.id.chk_trixfresh3));
        assertEquals(0, Options.getInstance().getGameType());
        assertFalse(Options.getInstance().isFreshKing());
    }

    @Test
    public void freshBoxesFollowPartnershipAndMode() {
        Settings settings = Table.settings();
        // None of the three fresh boxes is visible at first.
        assertFalse(shown(settings, R.id.chk_trixfresh3) || shown(settings, R.id.chk_king) || shown(settings, R.id.chk_queens));
        Table.click(settings, R.id.radio_kingdoms);
        assertTrue(shown(settings, R.id.chk_queens));
        assertFalse(shown(settings, R.id.chk_king) || shown(settings, R.id.chk_trixfresh3));
        // In kingdoms mode with partnership on, only the queens box shows. Turning partnership off
        // swaps it for the king and trix boxes, and the queens option reads false.
        Table.click(settings, R.id.chk_partner);
        assertTrue(shown(settings, R.id.chk_king) && shown(settings, R.id.chk_trixfresh3));
        assertFalse(shown(settings, R.id.chk_queens));
        assertFalse(Options.getInstance().isFreshWhenQueensEqual());
        // In complex mode only the trix box shows, and the king box is left unchecked.
        Table.click(settings, R.id.radio_complex);
        assertFalse(shown(settings, R.id.chk_king) || shown(settings, R.id.chk_queens));
        assertTrue(shown(settings, R.id.chk_trixfresh3));
        assertFalse(checked(settings, R.id.chk_king));
        // Turning partnership back on clears both the fresh-trix option and its box.
        Table.click(settings, R.id.chk_partner);
        assertFalse(Options.getInstance().isFreshTrix());
        assertFalse(checked(settings, R.id.chk_trixfresh3));
    }

    @Test
    public void doublingChoiceSurvivesARestart() {
        // One click unchecks doubling. The choice survives the restart both on the screen and in a
        // new game's options.
        Table.click(Table.settings(), R.id.chk_duplicate);
        Table.newProcess();
        Settings settings = Table.settings();
        assertFalse(checked(settings, R.id.chk_duplicate));

        Table.newProcess();
        Table table = new Table();
        table.start();
        assertFalse(table.game.gameOptions.isAllowDuplication());
    }

    @Test
    public void pickedOpponentsShowOnTheButtonsAndInTheGame() throws Exception {
        Settings settings = Table.settings();
        // Opens the opponent picker for the third character button. It lists six entries, and
        // picking entry 4 closes the dialog.
        Table.click(settings, R.id.character3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(android.R.id.list);
        assertEquals(6, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(4, null, list), 4, 4);
        assertFalse(dialog.isShowing());
        // The pick becomes the first entry of Settings.players, and the button now shows
        // character5.
        assertEquals(Arrays.asList(4, 1, 2), Settings.players);
        ImageButton button = (ImageButton) settings.findViewById(R.id.character3);
        assertEquals(R.drawable.character5, shadowOf(button.getDrawable()).getCreatedFromResId());

        Table table = new Table();
        table.start();
        // The game's mPlayer2Text label is read by reflection to check that it shows the picked
        // opponent.
        Field name = TrixGame.class.getDeclaredField("mPlayer2Text");
        name.setAccessible(true);
        assertEquals("\uFEE6\uFEF3\uFEAF", ((ChangeableText) name.get(table.game)).getText());
    }

    @Test
    public void startOpensTheGameAtTheChosenSpeedAndBackGoesToMain() {
        Settings settings = Table.settings();
        // Fast sets TrixGame.gameSpeed to 0.3, against 0.6 for slow above. Start then opens the
        // game and finishes settings.
        Table.click(settings, R.id.radio_fast);
        Table.click(settings, R.id.startImageSettings);
        assertEquals(TrixGame.class.getName(), started(settings));
        assertEquals(0.3f, TrixGame.gameSpeed, 0);
        assertTrue(settings.isFinishing());

        settings = Table.settings();
        // Back from a fresh settings screen returns to main.
        settings.onBackPressed();
        assertEquals(MainActivity.class.getName(), started(settings));
    }

    private static ArrayList<Order> rows() {
        // A zero row sits between two scored rows, and the screens show it as a kingdom heading
        // rather than as scores.
        return new ArrayList<Order>(Arrays.asList(
                new Order("تركس", 200, 150, 100, 50),
                new Order("المملكة الثانية", 0, 0, 0, 0),
                new Order("كومبلكس", -300, -100, -25, -75)));
    }

    private static String row(TableLayout table, int index) {
        StringBuilder text = new StringBuilder();
        TableRow row = (TableRow) table.getChildAt(index);
        // Joins the text of every cell, each followed by a bar.
        for (int i = 0; i < row.getChildCount(); i++) {
            text.append(((TextView) row.getChildAt(i)).getText()).append('|');
        }
        return text.toString();
    }

    @Test
    public void resultsTableHasARowPerContractKingdomHeadersAndTotals() {
        GameResults.orders = rows();
        // The screen takes its rows, end flag and banner from these static fields, so they must be
        // set before it is built.
        GameResults.endgame = 1;
        AdView banner = new AdView(RuntimeEnvironment.getApplication());
        banner.setAdSize(AdSize.BANNER);
        GameResults.adView = banner;
        GameResults results = Robolectric.buildActivity(GameResults.class).setup().get();
        TableLayout table = (TableLayout) results.findViewById(R.id.tablelayout);
        assertEquals("الطلب|أنت|أبو شنب|الحدق|الباشا|", row(table, 0));
        assertEquals("تركس|200|150|100|50|", row(table, 1));
        assertEquals("المملكة الثانية|", row(table, 3));
        // The asserted rows sit at every second index. The kingdom row's single cell spans the
        // name and the four score columns.
        assertEquals(5, ((TableRow.LayoutParams) ((TableRow) table.getChildAt(3)).getChildAt(0).getLayoutParams()).span);
        assertEquals("كومبلكس|-300|-100|-25|-75|", row(table, 5));
        // Totals are column sums, for example 200 + 0 - 300 = -100 and 50 + 0 - 75 = -25.
        assertEquals("المجموع|-100|50|75|-25|", row(table, 7));

        Table.idle(1500);
        // Once 1500 ms have passed, back returns to main, resets endgame to 0, detaches the banner
        // and clears the static reference.
        results.onBackPressed();
        assertEquals(MainActivity.class.getName(), started(results));
        assertEquals(0, GameResults.endgame);
        assertNull(banner.getParent());
        assertNull(GameResults.adView);
    }

    @Test
    public void partnerResultsTableHasTeamColumns() {
        GameResultsPartner.orders = rows();
        GameResultsPartner.endgame = 1;
        AdView banner = new AdView(RuntimeEnvironment.getApplication());
        banner.setAdSize(AdSize.BANNER);
        GameResultsPartner.adView = banner;
        GameResultsPartner results = Robolectric.buildActivity(GameResultsPartner.class).setup().get();
        TableLayout table = (TableLayout) results.findViewById(R.id.tablelayoutpart);
        assertEquals("الطلب|أنت + الحدق|أبو شنب + الباشا|", row(table, 0));
        // Two team columns show the first two score columns as they stand, 200 and 150 in the
        // first row. The kingdom heading spans 3 and the totals are -100 and 50.
        assertEquals("تركس|200|150|", row(table, 1));
        assertEquals(3, ((TableRow.LayoutParams) ((TableRow) table.getChildAt(3)).getChildAt(0).getLayoutParams()).span);
        assertEquals("المجموع|-100|50|", row(table, 7));

        Table.idle(1500);
        results.onBackPressed();
        assertEquals(MainActivity.class.getName(), started(results));
        // Back likewise detaches the banner and clears GameResultsPartner.adView.
        assertNull(banner.getParent());
        assertNull(GameResultsPartner.adView);
    }
}
