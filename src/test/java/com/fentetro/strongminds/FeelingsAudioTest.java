/*
 * Robolectric tests for the Feelings screen and its three audio screens, run on shadow media
 * players. Before each test every track is registered with the shadow decoder, and a create
 * listener records each MediaPlayer the app builds, so last() is the newest one. open reaches a
 * sub-screen from the launcher and returns its controller, pick presses a track button and checks
 * the new player, and pass moves the main looper clock so that play positions advance. The tests
 * cover switching tracks, pause and resume, stop and replay, and release on leaving.
 */
package com.fentetro.strongminds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.END;
import static org.robolectric.shadows.ShadowMediaPlayer.State.PAUSED;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.ActionMenuView;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class FeelingsAudioTest {
    /**
     * Track buttons in order; index t pairs with column t of a TRACKS row.
     */
    private static final int[] PICKS = {R.id.buttona, R.id.buttonb, R.id.buttonc, R.id.buttond};
    /**
     * Row 0 holds the two tracks of the screen behind buttona; rows 1 and 2 hold the four tracks
     * of the screens behind buttonb and buttond.
     */
    private static final int[][] TRACKS = {
        {R.raw.wave_e96, R.raw.breath_h96},
        {R.raw.guided_h96, R.raw.time_h96, R.raw.body_h96, R.raw.flower_e96},
        {R.raw.compassion_e96, R.raw.nature_e96, R.raw.boat_h96, R.raw.cave_e96}};
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void decoderKnowsTheTracks() {
        for (int[] screen : TRACKS) {
            for (int track : screen) {
                // A duration of 60000 ms and no preparation delay, so each player prepares at once
                // and the few seconds the tests advance stay inside the track.
                ShadowMediaPlayer.addMediaInfo(source(track), new MediaInfo(60000, 0));
            }
        }
        // Players are appended in creation order. The list is an instance field, and JUnit makes a
        // new instance for each test.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @Test
    public void feelingsShowsHtmlTitleAndMenuAndOpensItsFourScreens() {
        Activity feelings = Screens.press(Screens.launch(), R.id.Feelings);
        CharSequence title = ((TextView) feelings.findViewById(R.id.textView1)).getText();
        assertEquals("Feelings", title.toString());
        // Exactly one style span shows that the title was built from markup and not set as plain
        // text.
        assertEquals(1, ((Spanned) title).getSpans(0, title.length(), StyleSpan.class).length);
        assertNotNull(menuOf(feelings.getWindow().getDecorView()).findItem(R.id.action_settings));
        assertTrue(Screens.press(feelings, R.id.buttona) instanceof Notice_onething);
        assertTrue(Screens.press(feelings, R.id.buttonb) instanceof Notice_Everything);
        assertTrue(Screens.press(feelings, R.id.buttonc) instanceof FindYourFeelings);
        assertTrue(Screens.press(feelings, R.id.buttond) instanceof Feel_Connected);
    }

    @Test
    public void pickingATrackShowsControlsAndStopsTheOtherTrackFirst() {
        Activity one = open(R.id.buttona).get();
        TextView instructions = one.findViewById(R.id.OtextView1);
        assertEquals(View.VISIBLE, instructions.getVisibility());
        // No '<' left means that the instructions are rendered, not shown as raw markup.
        assertFalse(instructions.getText().toString().contains("<"));
        assertEquals(View.GONE, one.findViewById(R.id.Columns3).getVisibility());
        MediaPlayer wave = pick(one, R.id.buttona, R.raw.wave_e96);
        assertEquals(View.GONE, instructions.getVisibility());
        assertEquals(View.VISIBLE, one.findViewById(R.id.Columns3).getVisibility());
        pick(one, R.id.buttonb, R.raw.breath_h96);
        // END is the released state: picking breath has ended the wave player.
        assertEquals(END, shadowOf(wave).getState());
    }

    @Test
    public void pauseKeepsThePlaceAndPlayResumesStopThenPlayRestartsTheLastTrack() {
        Activity one = open(R.id.buttona).get();
        pick(one, R.id.buttona, R.raw.wave_e96);
        MediaPlayer breath = pick(one, R.id.buttonb, R.raw.breath_h96);
        // The shadow player's position follows the looper clock. After 3000 ms of play, 2000 ms of
        // pause leaves it at 3000, and 1000 ms after resuming it reads 4000.
        pass(3000);
        click(one, R.id.buttong);
        assertEquals(PAUSED, shadowOf(breath).getState());
        pass(2000);
        assertEquals(3000, breath.getCurrentPosition());
        click(one, R.id.buttonf);
        // Play after pause builds no new player; it resumes the same one.
        assertSame(breath, last());
        assertEquals(STARTED, shadowOf(breath).getState());
        pass(1000);
        assertEquals(4000, breath.getCurrentPosition());
        // Stop releases the player, so the next play builds a fresh player on the last track,
        // starting from 0.
        click(one, R.id.buttonh);
        assertEquals(END, shadowOf(breath).getState());
        click(one, R.id.buttonf);
        MediaPlayer again = last();
        assertTrue(again != breath && again.isPlaying());
        assertEquals(source(R.raw.breath_h96), shadowOf(again).getDataSource());
        assertEquals(0, again.getCurrentPosition());
    }

    @Test
    public void leavingTheScreenStopsPlayback() {
        ActivityController<? extends Activity> screen = open(R.id.buttona);
        MediaPlayer wave = pick(screen.get(), R.id.buttona, R.raw.wave_e96);
        screen.pause().stop().destroy();
        assertEquals(END, shadowOf(wave).getState());
    }

    @Test
    public void noticeEverythingAndFeelConnectedPlayTheirOwnFourTracksAndReleaseEachPlayer() {
        int[] opens = {R.id.buttonb, R.id.buttond};
        // s indexes opens, and TRACKS row s + 1 holds that screen's four tracks.
        for (int s = 0; s < opens.length; s++) {
            ActivityController<? extends Activity> controller = open(opens[s]);
            Activity screen = controller.get();
            assertEquals(View.GONE, screen.findViewById(R.id.Columns3).getVisibility());
            MediaPlayer before = null;
            for (int t = 0; t < 4; t++) {
                MediaPlayer player = pick(screen, PICKS[t], TRACKS[s + 1][t]);
                assertTrue(before == null || shadowOf(before).getState() == END);
                before = player;
                assertEquals(View.GONE, screen.findViewById(R.id.textView1).getVisibility());
                assertEquals(View.VISIBLE, screen.findViewById(R.id.Columns3).getVisibility());
            }
            click(screen, R.id.buttonh);
            assertEquals(END, shadowOf(before).getState());
            // Play after stop builds a new player, and destroying the screen must release it.
            click(screen, R.id.buttonf);
            controller.pause().stop().destroy();
            assertEquals(END, shadowOf(last()).getState());
        }
    }

    /**
     * Presses button on the Feelings screen, then builds the activity that the click asked for. It
     * returns the controller so that a test can drive the lifecycle.
     */
    private ActivityController<? extends Activity> open(int button) {
        click(Screens.press(Screens.launch(), R.id.Feelings), button);
        return Screens.controller(Screens.started());
    }

    /**
     * The click must have created a player that is set to the given track and already started.
     */
    private MediaPlayer pick(Activity screen, int button, int track) {
        click(screen, button);
        MediaPlayer player = last();
        assertEquals(source(track), shadowOf(player).getDataSource());
        assertEquals(STARTED, shadowOf(player).getState());
        return player;
    }

    /**
     * Depth-first search of the view tree for the first ActionMenuView, returning null when there
     * is none. The loop condition also checks for ViewGroup, so a leaf ends it at once.
     */
    private static Menu menuOf(View view) {
        if (view instanceof ActionMenuView) {
            return ((ActionMenuView) view).getMenu();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Menu menu = menuOf(((ViewGroup) view).getChildAt(i));
            if (menu != null) {
                return menu;
            }
        }
        return null;
    }

    /**
     * Newest recorded player; fails with an index error when no player was created.
     */
    private MediaPlayer last() {
        return players.get(players.size() - 1);
    }

    /**
     * Idling after the click runs the work it posted to the main looper before the test checks
     * state.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Screens.idle();
    }

    /**
     * Advances the main looper's clock by ms and runs whatever falls due.
     */
    private static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The android.resource URI of a raw track in this package, the data source form that the tests
     * expect each player to carry.
     */
    private static DataSource source(int track) {
        return DataSource.toDataSource(
                "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + track);
    }
}
