package com.fentetro.strongminds;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.fentetro.strongminds.storage.DBCreator;

import java.util.Calendar;

/**
 * @class ThoughtPage is an activity the drives the ThoughtRecords for the app. It is a ViewPager
 * that swipes through the ThoughtRecord. The fragments in the ViewPager are handled by the
 * {@link ThoughtPagerAdapter}.
 */
public class ThoughtPage extends BaseActivity {
    ViewPager flipper;
    SQLiteDatabase db;
    private CYTRow row = new CYTRow();
    /**
     * Id of the database row that onPause updates. It is set in every onStart, by reuse or by
     * insert.
     */
    long newRowId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thought_page);

        flipper = (ViewPager) findViewById(R.id.thought_pager);
        forceNew = getIntent().getBooleanExtra("forceNew", false);
    }

    /**
     * Save the values of the current row into the DB row with id newRowId.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ContentValues content = new ContentValues();
        content.put("feeling", row.getFeeling());
        content.put("thought", row.getThought());
        content.put("change", row.getChanges());
        content.put("id", row.getId());
        content.put("strength", row.getStrength());
        content.put("helpful", row.getHelpful());
        // Only the row with id newRowId is updated. The text of changes goes into the column named
        // change.
        this.db.update("thoughtRecord", content, "id =?", new String[]{Long.toString(newRowId)});
    }

    @Override
    protected void onStop() {
        super.onStop();
        db.close();
    }

    /**
     * Read from the intent extra. ThoughtRecord passes true to skip reusing today's row.
     */
    boolean forceNew;

    /**
     * Retrieve today's row if it exists and a new one isn't forced. If not, create a new row
     * for the current date. A forced page that starts again reloads the row it created.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Each start builds a fresh row and a new adapter, so the cards bind to the object loaded
        // here.
        row = new CYTRow();
        this.db = new DBCreator(getApplicationContext()).getWritableDatabase();
        Calendar calendar = Calendar.getInstance();
        // Cutoff is local midnight today. Milliseconds are not cleared, so it can fall up to 999
        // ms past midnight. Any saved_on later than that counts as today.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // With forceNew, a restart reloads the row that this page inserted on its first start.
        Cursor cursor = forceNew && newRowId != 0 ? db.rawQuery(
                "select id, feeling, thought, change, strength, helpful from thoughtRecord where id = ?",
                new String[]{Long.toString(newRowId)}) : db.rawQuery(
                "select id, feeling, thought, change, strength, helpful from thoughtRecord where saved_on > ?",
                new String[]{Long.toString(calendar.getTimeInMillis())}
        );
        // Only the first matching row is used, and the query gives no order. With forceNew, the
        // first start ignores a row from today and inserts a new one.
        if (cursor.moveToNext() && (!forceNew || newRowId != 0)) {
            newRowId = cursor.getLong(0);
            row.setId((int) newRowId);
            row.setFeeling(cursor.getString(1));
            row.setThought(cursor.getString(2));
            row.setChanges(cursor.getString(3));
            row.setStrength(cursor.getInt(4));
            row.setHelpful(cursor.getInt(5));
        } else {
            ContentValues content = new ContentValues();
            Calendar cal = Calendar.getInstance();
            content.put("saved_on", cal.getTimeInMillis());
            // The insert carries only saved_on, and the first onPause fills in the other columns.
            // If insert fails it returns -1, and that update then matches no row.
            newRowId = this.db.insert("thoughtRecord", null, content);
            row.setId((int)newRowId);
        }
        cursor.close();

        ThoughtPagerAdapter adapter = new ThoughtPagerAdapter(getSupportFragmentManager(), row);
        flipper.setAdapter(adapter);
    }

    /**
     * The current row for this page.
     */
    public CYTRow getRow() {
        return row;
    }
}
