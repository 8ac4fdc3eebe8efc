/*
 * Shows saved thought records as a scrolling list, newest first. Arguments may carry a column
 * count, which onCreate reads and onCreateView uses to choose a linear or grid layout for the
 * RecyclerView it inflates. Each time the fragment starts, onStart reads every row of the
 * thoughtRecord table through DBCreator. It turns each row into a DummyItem with a
 * locale-formatted date and hands the list to MyThoughtRecordRecyclerViewAdapter. onStart depends
 * on the recyclerView field that onCreateView assigns.
 */
package com.fentetro.strongminds;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentetro.strongminds.dummy.DummyContent;
import com.fentetro.strongminds.storage.DBCreator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A fragment representing a list of saved thought records.
 */
public class ThoughtRecordFragment extends Fragment {

    /**
     * Bundle key written by newInstance and read by onCreate; both must use the same string or the
     * column count is lost.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Defaults to 1, which gives a single-column list when no arguments were set.
     */
    private int mColumnCount = 1;
    RecyclerView recyclerView;


    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ThoughtRecordFragment() {
    }

    @SuppressWarnings("unused")
    public static ThoughtRecordFragment newInstance(int columnCount) {
        ThoughtRecordFragment fragment = new ThoughtRecordFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_thoughtrecord_list, container, false);

        // Set the layout manager
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            recyclerView = (RecyclerView) view;
            // A count of 0, 1 or any negative value gives a vertical list; a count of 3 gives a
            // grid with three columns.
            if (mColumnCount <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
            }

        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onStart() {
        super.onStart();

        // get thought records into a list
        List<DummyContent.DummyItem> mDBRecords = new ArrayList<>();
        DBCreator dbc = new DBCreator(getContext());
        SQLiteDatabase db = dbc.getReadableDatabase();
        // Columns are read below by position, so the select order id, saved_on, feeling, thought,
        // change, strength, helpful must match indices 0 to 6. Sorting by saved_on descending puts
        // the newest record first.
        Cursor c = db.rawQuery("select id, saved_on,feeling,thought,change, strength, helpful from thoughtRecord order by saved_on desc", null);
        // while loop over dataset
        while (c.moveToNext()){
            int id = c.getInt(0);
            Calendar cal = Calendar.getInstance();
            // saved_on is read as milliseconds since the epoch and then formatted in the device
            // locale's default date style.
            cal.setTimeInMillis(c.getLong(1));
            DateFormat dateFormat = SimpleDateFormat.getDateInstance();
            String f = c.getString(2);
            String t = c.getString(3);
            String ch = c.getString(4);
            int st = c.getInt(5);
            int he = c.getInt(6);

            // add to recycler list
            mDBRecords.add(new DummyContent.DummyItem(id, dateFormat.format(cal.getTime()), f, t, ch, st, he));
            // The adapter is built from the list collected so far, so after the last row it holds
            // every record; when the query returns no rows, no adapter is set.
            recyclerView.setAdapter(new MyThoughtRecordRecyclerViewAdapter(mDBRecords,  recyclerView));
        }
        // Cursor and database are closed once every row has been copied into items, which hold
        // plain strings and ints, so the adapter needs neither.
        c.close();
        db.close();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Callback for interaction with an item of this list.
     */
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(DummyContent.DummyItem item);
    }
}
