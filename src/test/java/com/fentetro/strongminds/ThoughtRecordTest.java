/*
 * Robolectric tests of the seven-card thought-record pager, the saved-records list and database
 * upgrades. The open helper clicks a button and wraps the activity from Screens.started in a
 * controller, so each test drives pause, stop, restart and destroy itself. Cards are filled
 * through go, which moves the pager and idles, and enter, which types into or clicks one card's
 * inputs. Results are read back from the thoughtRecord table through rows, so each test checks
 * saving directly against the database after the screen is left.
 */
package com.fentetro.strongminds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentetro.strongminds.storage.DBCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.DateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ThoughtRecordTest {

    /**
     * Titles count 1/7 to 7/7, and the last one reads DONE. After face2 and then face4 are
     * clicked, face4 must be bold italic and larger than face2, which shows plain bold. Once the
     * screen is left, the single row holds strength 2, whose tool(2) label also appears in the
     * summary, and helpful 4.
     */
    @Test
    public void sevenCardsShowTheirStepsAndTheSummaryAndLeavingSavesTheRecord() {
        ActivityController<? extends Activity> c = open(Screens.press(Screens.launch(), R.id.cbt1button), R.id.cytButton);
        Activity page = c.get();
        for (int card = 0; card < 7; card++) {
            go(page, card);
            assertEquals(card == 6 ? "7/7 - DONE" : (card + 1) + "/7 - SWIPE TO SAVE", page.getTitle().toString());
            // Cards 0 and 6 have no case in enter, so nothing is entered on them.
            enter(page, card, "sad");
        }
        TextView face2 = page.findViewById(R.id.face2), face4 = page.findViewById(R.id.face4);
        assertEquals(Typeface.BOLD_ITALIC, face4.getTypeface().getStyle());
        assertEquals(Typeface.BOLD, face2.getTypeface().getStyle());
        assertTrue(face4.getTextSize() > face2.getTextSize());
        String summary = text(page.getWindow().getDecorView(), R.id.cytResult);
        for (String s : new String[]{"sad", "I fail", tool(2), "I can learn"}) assertTrue(summary, summary.contains(s));
        assertSame(drawable(R.drawable.scale4), ((ImageView) page.findViewById(R.id.faceImage)).getDrawable().getConstantState());
        c.pause().stop().destroy();
        assertEquals("[sad|I fail|I can learn|2|4]", rows("feeling, thought, change, strength, helpful"));
    }

    @Test
    public void reopeningTheSameDayResumesEveryCardWhileNewRecordAndAnotherDayStartAfresh() {
        Activity pt = Screens.press(Screens.launch(), R.id.cbt1button);
        // fill saves one complete record, and the same power-thoughts activity opens the page
        // again on the same day.
        fill(open(pt, R.id.cytButton), "sad");
        ActivityController<? extends Activity> c = open(pt, R.id.cytButton);
        StringBuilder seen = new StringBuilder();
        // checkBox3 and face4 are read as checked states and the other views as text, indexed by
        // card - 1.
        int[] ids = {R.id.cyt_feeling, R.id.cyt_thought, R.id.checkBox3, R.id.cyt_change, R.id.face4};
        for (int card = 1; card < 6; card++) {
            go(c.get(), card);
            View v = c.get().findViewById(ids[card - 1]);
            seen.append(v instanceof CompoundButton ? ((CompoundButton) v).isChecked() : ((TextView) v).getText()).append('|');
        }
        c.pause().stop().destroy();
        assertEquals("sad|I fail|true|I can learn|true|", seen.toString());
        // Reopening and leaving must not add a row; the table still holds the one record.
        assertEquals("[sad|I fail|I can learn|2|4]", rows("feeling, thought, change, strength, helpful"));

        // A new record left without input still adds a row, with null feeling and helpful 0, and
        // its first card starts empty.
        c = open(list().get(), R.id.newRecord);
        go(c.get(), 1);
        assertEquals("", text(c.get().getWindow().getDecorView(), R.id.cyt_feeling));
        c.pause().stop().destroy();
        assertEquals("[sad|4][null|0]", rows("feeling, helpful"));

        // Moving saved_on back by 86400000 ms, one day, makes stored records look like
        // yesterday's. The next open from power thoughts then starts a third row instead of
        // resuming.
        new DBCreator(app()).getWritableDatabase().execSQL("update thoughtRecord set saved_on = saved_on - 86400000");
        open(pt, R.id.cytButton).pause().stop().destroy();
        assertEquals("[sad][null][null]", rows("feeling"));
    }

    @Test
    public void aNewRecordLeftAndReturnedToKeepsItsRowAndCards() {
        // Leaving through pause and stop, then coming back through restart and resume, must keep
        // the typed feeling and store exactly one row.
        ActivityController<? extends Activity> c = open(list().get(), R.id.newRecord);
        go(c.get(), 1);
        enter(c.get(), 1, "sad");
        go(c.get(), 2);
        c.pause().stop().restart().resume();
        Screens.idle();
        go(c.get(), 1);
        assertEquals("sad", text(c.get().getWindow().getDecorView(), R.id.cyt_feeling));
        assertEquals("[sad]", rows("feeling"));
    }

    /**
     * Two records are added through record. The restarted list must show the newest, cross, at
     * position 0 with today's date, its texts, tool label, face text and face image, and sad below
     * it.
     */
    @Test
    public void savedListShowsEachRecordNewestFirstOnComingBackFromANewOne() {
        ActivityController<? extends Activity> list = list();
        record(list, "sad");
        record(list, "cross");
        View row = row(list, 0);
        assertEquals(DateFormat.getDateInstance().format(new Date()) + "|cross|I fail|I can learn|" + tool(2) + "|" + app().getString(R.string.scale4),
                text(row, R.id.thought_record_date, R.id.thought_record_feeling, R.id.thought_record_thought,
                        R.id.thought_record_changes, R.id.thought_record_tool, R.id.faceText));
        assertSame(drawable(R.drawable.scale4), ((ImageView) row.findViewById(R.id.faceView1)).getDrawable().getConstantState());
        assertEquals("sad", text(row(list, 1), R.id.thought_record_feeling));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void deleteRemovesTheRecordAndRowsBelowStillDeleteTheirOwn() {
        ActivityController<? extends Activity> list = list();
        for (String f : new String[]{"a", "b", "c"}) record(list, f);
        // With the newest first, position 1 is b. After b is deleted, a moves up to position 1,
        // and its own delete button must remove a.
        row(list, 1).findViewById(R.id.tr_delete).performClick();
        assertEquals("[a][c]", rows("feeling"));
        View a = row(list, 1);
        assertEquals("a", text(a, R.id.thought_record_feeling));
        a.findViewById(R.id.tr_delete).performClick();
        assertEquals("[c]", rows("feeling"));
        assertEquals(1, ((RecyclerView) list.get().findViewById(R.id.thought_record_list)).getAdapter().getItemCount());
    }

    @Test
    public void version2And3DatabasesOpenAsVersion4KeepingTheirRows() {
        // For each old version, a hand-built table is stored and its version set, and opening the
        // list upgrades it. Version 2 rows gain strength 0, version 3 rows keep strength 5, and
        // both gain helpful 3, shown through the scale3 text.
        for (int v = 2; v <= 3; v++) {
            // Deleting first makes each round start from an empty database, not from the previous
            // round's upgraded one.
            app().deleteDatabase(DBCreator.DATABASE_NAME);
            String strength = v == 2 ? "" : ", strength";
            SQLiteDatabase old = app().openOrCreateDatabase(DBCreator.DATABASE_NAME, 0, null);
            old.execSQL("create table thoughtRecord (id integer not null primary key asc autoincrement,"
                    + " saved_on text not null, feeling text, thought text, change text" + strength + ")");
            // The version 2 row has five values, and the version 3 row adds a strength of 5.
            old.execSQL("insert into thoughtRecord values (1, 5, 'f', 't', 'c'" + (v == 2 ? ")" : ", 5)"));
            old.setVersion(v);
            old.close();
            View row = row(list(), 0);
            assertEquals(v == 2 ? "[1|5|f|t|c|0|3]" : "[1|5|f|t|c|5|3]", rows("*"));
            assertEquals(tool(v == 2 ? 0 : 5) + "|" + app().getString(R.string.scale3), text(row, R.id.thought_record_tool, R.id.faceText));
        }
    }

    private static ActivityController<? extends Activity> list() {
        // The list opens from the launch screen's storyButton2 and then the thought_record button.
        return open(Screens.press(Screens.launch(), R.id.storyButton2), R.id.thought_record);
    }

    /**
     * The list is paused and stopped while the new page is filled and destroyed, then restarted
     * and resumed, as a user coming back to it would be.
     */
    private static void record(ActivityController<? extends Activity> list, String feeling) {
        ActivityController<? extends Activity> page = open(list.get(), R.id.newRecord);
        list.pause().stop();
        fill(page, feeling);
        list.restart().resume();
    }

    private static View row(ActivityController<? extends Activity> list, int position) {
        // Idling first lets pending layout run so the holder for the position exists.
        Screens.idle();
        return ((RecyclerView) list.get().findViewById(R.id.thought_record_list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void fill(ActivityController<? extends Activity> c, String feeling) {
        for (int card = 1; card < 7; card++) {
            go(c.get(), card);
            enter(c.get(), card, feeling);
        }
        c.pause().stop().destroy();
    }

    /**
     * Card 1 takes the given feeling, and the other cards take fixed entries. On card 5, face2 and
     * then face4 are clicked, and the later tests expect face4 to be the one kept.
     */
    private static void enter(Activity page, int card, String feeling) {
        switch (card) {
            case 1: ((TextView) page.findViewById(R.id.cyt_feeling)).setText(feeling); break;
            case 2: ((TextView) page.findViewById(R.id.cyt_thought)).setText("I fail"); break;
            case 3: page.findViewById(R.id.checkBox3).performClick(); break;
            case 4: ((TextView) page.findViewById(R.id.cyt_change)).setText("I can learn"); break;
            case 5: page.findViewById(R.id.face2).performClick(); page.findViewById(R.id.face4).performClick();
        }
    }

    private static ActivityController<? extends Activity> open(Activity from, int id) {
        from.findViewById(id).performClick();
        Screens.idle();
        return Screens.controller(Screens.started());
    }

    private static void go(Activity page, int card) {
        ((ViewPager) page.findViewById(R.id.thought_pager)).setCurrentItem(card);
        Screens.idle();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String text(View parent, int... ids) {
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) texts[i] = ((TextView) parent.findViewById(ids[i])).getText().toString();
        // Texts are joined with | in the order of ids, which gives one string to compare.
        return String.join("|", texts);
    }

    private static String tool(int i) {
        return app().getResources().getStringArray(R.array.strength_options)[i];
    }

    private static Object drawable(int id) {
        return app().getResources().getDrawable(id).getConstantState();
    }

    /**
     * Each row is written as [a|b|...] in id order, and null columns print as null, so
     * [sad|4][null|0] means a second row with no feeling.
     */
    private static String rows(String columns) {
        StringBuilder sb = new StringBuilder();
        try (Cursor c = new DBCreator(app()).getReadableDatabase().rawQuery("select " + columns + " from thoughtRecord order by id", null)) {
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) sb.append(i > 0 ? "|" : "[").append(c.getString(i));
                sb.append(']');
            }
        }
        return sb.toString();
    }
}
