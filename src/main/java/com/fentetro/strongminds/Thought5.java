package com.fentetro.strongminds;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link Thought5#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Thought5 extends Fragment {
    ThoughtPage activity;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Kept from the arguments, but the card edits ThoughtPage's row instead.
     */
    private CYTRow row;
    private boolean display;

    private EditText cytChange;

    public Thought5() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param row CYTRow object.
     * @return A new instance of fragment Thought5.
     */
    public static Thought5 newInstance(CYTRow row) {
        Thought5 fragment = new Thought5();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, row);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (ThoughtPage) getActivity();
        if (getArguments() != null) {
            row = (CYTRow) getArguments().getSerializable(ARG_PARAM1);
            display = getArguments().getBoolean(ARG_PARAM2, false);
        }
    }

    public void onButtonPressed(Uri uri) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The text of changes is saved to the shared row only when the card is swiped away.
        if (!isVisibleToUser) {
            // activity is null until onCreate, so this skips hints that arrive before cytChange
            // exists.
            if (activity != null) {
                activity.getRow().setChanges(cytChange.getText().toString());
            }
        } else {
            if (activity != null) activity.setTitle("5/7 - SWIPE TO SAVE");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_thought5, container, false);
        cytChange = (EditText) v.findViewById(R.id.cyt_change);
        // Prefills from the shared row so that returning to the card keeps earlier edits.
        cytChange.setText(activity.getRow().getChanges());
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
