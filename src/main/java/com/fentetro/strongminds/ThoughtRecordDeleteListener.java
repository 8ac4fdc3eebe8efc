/*
 * Handles the delete button of one listed thought record: it deletes the database row with the
 * stored id, then removes the entry at the stored position from the list adapter.
 */
package com.fentetro.strongminds;

import android.view.View;

import com.fentetro.strongminds.storage.DBCreator;

public class ThoughtRecordDeleteListener implements View.OnClickListener {
    int id;
    MyThoughtRecordRecyclerViewAdapter items;
    int position;

    public ThoughtRecordDeleteListener(int id, MyThoughtRecordRecyclerViewAdapter items, int position) {
        this.id = id;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DBCreator dbc = new DBCreator(v.getContext());
        dbc.getWritableDatabase().delete("thoughtRecord", "id = ?", new String[] {Integer.toString(id)});
        dbc.close();
        this.items.removeAt(position);
    }
}
