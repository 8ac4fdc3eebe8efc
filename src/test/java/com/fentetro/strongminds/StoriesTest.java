/*
 * Robolectric tests of the power-thoughts screen and the three picture stories. Each test reaches
 * its screen through Screens.press, then checks flashing buttons, pager pages, text highlights,
 * explain dialogs or the flash timer's pause and resume. The STORIES table supplies name fragments
 * that become resource names, which id, strings and ints look up at run time, so a missing
 * resource fails only when the test runs. The page helper moves the ViewPager and idles the looper
 * before it reads a page's view. The explain helper compares the latest alert dialog before and
 * after a click to tell whether that press opened a new one.
 */
package com.fentetro.strongminds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StoriesTest {
    // button and resource prefix, array name, highlight suffix, title, picture, pages
    private static final String[][] STORIES = {{"natasha", "Natasha", "N", "natash_page_1", "squirrel1", "8"},
        {"gregg", "Gregg", "G", "gregg_page_1", "goose1", "8"}, {"hayden", "Hayden", "H", "hayden_page_1", "toad1", "11"}};

    /**
     * All four buttons must be flashing before any press. Every press starts from the same pt
     * activity, so each assertion checks only which screen that button opens.
     */
    @Test
    public void powerThoughtsOpensItsFourScreensAndFlashesEachButtonInTurn() throws Exception {
        // cbt1button on the launch screen leads to the power-thoughts screen, which holds the four
        // buttons checked below.
        Activity pt = Screens.press(Screens.launch(), R.id.cbt1button);
        assertFlashInTurn(pt, R.id.storyButton, R.id.storyButton2, R.id.fyfButton, R.id.cytButton);
        assertTrue(Screens.press(pt, R.id.storyButton) instanceof StoryStart);
        assertTrue(Screens.press(pt, R.id.storyButton2) instanceof HappyMenu);
        assertTrue(Screens.press(pt, R.id.fyfButton) instanceof FindYourFeelings);
        assertTrue(Screens.press(pt, R.id.cytButton) instanceof ThoughtPage);
    }

    @Test
    public void storyStartOpensEachStoryInItsColourWithAllItsPages() throws Exception {
        Activity start = storyStart();
        // The fourth flashing button here is natashaHappy, which opens Compare_Story instead of a
        // story pager.
        assertFlashInTurn(start, R.id.natasha, R.id.gregg, R.id.hayden, R.id.natashaHappy);
        assertTrue(Screens.press(start, R.id.natashaHappy) instanceof Compare_Story);
        // In each row, s[0] names the button, colour and highlight resources, and s[5] gives the
        // page count. For hayden, with 11 pages, last is 10, so pages 1 to 9 are text pages read
        // from storyHayden indexes 0 to 8.
        for (String[] s : STORIES) {
            Activity story = Screens.press(start, id("id", s[0]));
            // The root background must be a ColorDrawable; the cast throws if the story root has
            // any other kind of background.
            assertEquals(res().getColor(id("color", s[0] + "_background")),
                    ((ColorDrawable) story.findViewById(R.id.storyRoot).getBackground()).getColor());
            int last = Integer.parseInt(s[5]) - 1;
            assertEquals(last + 1, ((ViewPager) story.findViewById(R.id.pager)).getAdapter().getCount());
            // Page 0 is a title page with its own page1text and page1Pic views, while middle pages
            // use pageText and pageImage.
            View title = page(story, 0);
            assertEquals(res().getString(id("string", s[3])), text(title, R.id.page1text));
            // The highlights array holds start and end pairs for the cyan, green and magenta
            // spans, six ints in all.
            assertHighlights(title.findViewById(R.id.page1text), ints(s[0] + "_page1_highlights"));
            assertPicture(title, R.id.page1Pic, res().getDrawable(id("drawable", s[4])));
            for (int p = 1; p < last; p++) {
                assertEquals(strings("story" + s[1])[p - 1], text(page(story, p), R.id.pageText));
                // Pictures come from a typed array named from s[2], for example storyNpics for
                // Natasha. The index is p - 1 because page 0 has its own picture.
                assertPicture(page(story, p), R.id.pageImage, res().obtainTypedArray(id("array", "story" + s[2] + "pics")).getDrawable(p - 1));
            }
            // The last page shows five record strings starting at number 1, for example
            // natashaRecord1 to natashaRecord5.
            assertLastPage(page(story, last), s[0], 1);
        }
    }

    @Test
    public void explainButtonHighlightsEachPageOnceThenExplainsIt() {
        Activity start = storyStart();
        for (String[] s : STORIES) {
            Activity story = Screens.press(start, id("id", s[0]));
            String[] why = strings("storyExplain" + s[1]);
            int[] b = ints("blue_highlight_story_" + s[2]), g = ints("green_highlight_story_" + s[2]), m = ints("purple_highlight_story_" + s[2]);
            for (int p = 1; p < Integer.parseInt(s[5]) - 1; p++) {
                View v = page(story, p);
                // For page p, the highlight positions sit at indexes 2(p-1) and 2(p-1)+1 of each
                // colour array; page 3 uses indexes 4 and 5.
                int i = (p - 1) * 2;
                // From page 2 on, the first press must open no dialog, and only then are the
                // highlights checked. Page 1 is never pressed before its check, so its highlights
                // must already be there and its first press must already explain.
                if (p > 1) assertNull(explain(v));
                assertHighlights(v.findViewById(R.id.pageText), b[i], b[i + 1], g[i], g[i + 1], m[i], m[i + 1]);
                assertEquals(why[p - 1], explain(v));
                // A second press must reopen the same explanation, so the page does not fall back
                // to its highlight step after one dialog.
                assertEquals(why[p - 1], explain(v));
            }
        }
    }

    @Test
    public void happyStoriesExplainFirstThenShowTheHappyText() {
        Activity menu = Screens.press(Screens.press(Screens.launch(), R.id.cbt1button), R.id.storyButton2);
        // Only the Natasha and Gregg rows are used, and each opens from its own Happy button on
        // the menu.
        for (String[] s : new String[][] {STORIES[0], STORIES[1]}) {
            Activity story = Screens.press(menu, id("id", s[0] + "Happy"));
            // The title string name swaps page for happy, so natash_page_1 becomes natash_happy_1.
            assertEquals(res().getString(id("string", s[3].replace("page", "happy"))), text(page(story, 0), R.id.page1text));
            String[] why = strings("storyExplain" + s[1] + "Happy"), texts = strings("story" + s[1] + "Happy");
            // Pages 1 to 6 are text pages. Each first press must explain and the next must open
            // nothing, the reverse of the order in the plain stories.
            for (int p = 1; p < 7; p++) {
                View v = page(story, p);
                assertEquals(why[p - 1], explain(v));
                assertNull(explain(v));
                // Array entries are HTML, so the expected text is the markup-free form that
                // Html.fromHtml produces.
                assertEquals(Html.fromHtml(texts[p - 1]).toString(), text(v, R.id.pageText));
            }
            // The happy last page starts at record 6, for example greggRecord6 to greggRecord10.
            assertLastPage(page(story, 7), s[0], 6);
        }
    }

    @Test
    public void pausingPowerThoughtsOrTheStoryPickerStopsItsFlashTimerAndResumingRestartsIt() throws Exception {
        // Runs the pause check on the power-thoughts screen, then again on the story picker opened
        // from the activity it returns.
        timerStopsOnPause(timerStopsOnPause(Screens.launch(), R.id.cbt1button), R.id.storyButton);
    }

    /**
     * Threads named with the Timer- prefix, the name java.util.Timer gives its unnamed threads,
     * are counted before and after the screen starts. Exactly one new timer must appear, end
     * within two seconds of pause, and be replaced on resume. The resumed activity is returned so
     * a further check can start from it.
     */
    private static Activity timerStopsOnPause(Activity from, int button) throws InterruptedException {
        from.findViewById(button).performClick();
        Screens.idle();
        Set<Thread> before = timers();
        ActivityController<? extends Activity> screen = Screens.controller(Screens.started());
        Set<Thread> flash = timers();
        flash.removeAll(before);
        assertEquals(1, flash.size());
        screen.pause();
        Thread timer = flash.iterator().next();
        // join waits at most 2000 ms, and isAlive afterwards tells whether the thread ended or the
        // wait merely ran out.
        timer.join(2000);
        assertFalse(timer.isAlive());
        screen.resume();
        // Only the total is compared, so the check passes when exactly one timer beyond the
        // earlier ones is alive again.
        assertEquals(before.size() + 1, timers().size());
        return screen.get();
    }

    private static Set<Thread> timers() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("Timer-") && t.isAlive()).collect(Collectors.toSet());
    }

    private static Resources res() {
        return RuntimeEnvironment.getApplication().getResources();
    }

    /**
     * getIdentifier returns 0 when no resource has that name, and the later lookup with 0 then
     * throws.
     */
    private static int id(String type, String name) {
        return res().getIdentifier(name, type, "com.fentetro.strongminds");
    }

    private static String[] strings(String name) {
        return res().getStringArray(id("array", name));
    }

    private static int[] ints(String name) {
        return res().getIntArray(id("array", name));
    }

    private static Activity storyStart() {
        return Screens.press(Screens.press(Screens.launch(), R.id.cbt1button), R.id.storyButton);
    }

    /**
     * The pager switches without smooth scrolling, and the idle lets it create the page before
     * instantiateItem is asked for that position's fragment, whose view is returned.
     */
    private static View page(Activity story, int n) {
        ViewPager pager = story.findViewById(R.id.pager);
        pager.setCurrentItem(n, false);
        Screens.idle();
        return ((Fragment) pager.getAdapter().instantiateItem(pager, n)).getView();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void assertPicture(View v, int id, Drawable expected) {
        // Constant states are compared because two drawables loaded from the same resource are
        // different objects that share one constant state.
        assertEquals(expected.getConstantState(), ((ImageView) v.findViewById(id)).getDrawable().getConstantState());
    }

    private static void assertLastPage(View v, String name, int first) {
        int[] ids = {R.id.final1, R.id.final2, R.id.final3, R.id.final4, R.id.final5};
        for (int k = 0; k < 5; k++) assertEquals(res().getString(id("string", name + "Record" + (first + k))), text(v, ids[k]));
        assertEquals(res().getString(id("string", name + "_last_page")), text(v, R.id.textView1));
    }

    /**
     * Exactly three background spans must exist, coloured cyan, green and magenta in the order
     * getSpans returns them. at holds each span's start and end, and every span must be non-empty.
     */
    private static void assertHighlights(View v, int... at) {
        Spanned text = (Spanned) ((TextView) v).getText();
        BackgroundColorSpan[] spans = text.getSpans(0, text.length(), BackgroundColorSpan.class);
        int[] colours = {Color.CYAN, Color.GREEN, Color.MAGENTA};
        assertEquals(3, spans.length);
        for (int k = 0; k < 3; k++) {
            assertEquals(colours[k], spans[k].getBackgroundColor());
            assertEquals(at[2 * k], text.getSpanStart(spans[k]));
            assertEquals(at[2 * k + 1], text.getSpanEnd(spans[k]));
            assertTrue(at[2 * k] < at[2 * k + 1]);
        }
    }

    // the explanation a press opens, or null when it opens none
    private static String explain(View page) {
        // Keeping the dialog that was latest before the click tells a newly opened dialog from an
        // old one. A dialog that is not showing also counts as none.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        page.findViewById(R.id.storyExplain).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The shadow's getView gives the view set on the dialog, which is expected to be a
        // TextView holding the explanation.
        return d == before || !d.isShowing() ? null : ((TextView) shadowOf(d).getView()).getText().toString();
    }

    private static void assertFlashInTurn(Activity a, int... ids) throws InterruptedException {
        // Only the first four ids are used. Each must show a TransitionDrawable, taken from the
        // image of an ImageView or from the background of any other view.
        Drawable[] ds = new Drawable[4];
        for (int k = 0; k < 4; k++) {
            View v = a.findViewById(ids[k]);
            ds[k] = v instanceof ImageView ? ((ImageView) v).getDrawable() : v.getBackground();
            assertTrue(ds[k] instanceof TransitionDrawable);
        }
        // Polls up to 100 times at 100 ms, about ten seconds, idling the main looper each round
        // until the fourth drawable has started. After that, every one of the four must report
        // started.
        for (int i = 0; i < 100 && !started(ds[3]); i++) {
            Thread.sleep(100);
            Screens.idle();
        }
        for (int k = 0; k < 4; k++) assertTrue("button " + k + " never flashed", started(ds[k]));
    }

    // a started transition, drawn, asks for the next frame
    private static boolean started(Drawable d) {
        // The one-element array lets the anonymous callback set a flag that the method reads after
        // drawing. setCallback replaces any callback the drawable had, so only invalidations from
        // this draw are seen.
        final boolean[] invalidated = {false};
        d.setCallback(new Drawable.Callback() {
            public void invalidateDrawable(Drawable who) { invalidated[0] = true; }
            public void scheduleDrawable(Drawable who, Runnable what, long when) { }
            public void unscheduleDrawable(Drawable who, Runnable what) { }
        });
        // A 4x4 bitmap gives draw a real canvas to draw on; its size plays no part in whether the
        // drawable invalidates.
        d.draw(new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        return invalidated[0];
    }
}
