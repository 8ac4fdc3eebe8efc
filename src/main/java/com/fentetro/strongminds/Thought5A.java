/*
 * Shows the helpfulness card: five face radio buttons that rate the record from 1 to 5, shown
 * below HTML text from the cyt5 string. onCreateView checks the face that matches the stored
 * rating and then listens for changes, writing each new rating straight into the row. Unlike the
 * text cards, it reads and writes the CYTRow taken from its arguments rather than calling
 * activity.getRow(). It touches the activity only to set the title when shown.
 */
package com.fentetro.strongminds;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link Thought5A#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Thought5A extends Fragment {
    ThoughtPage activity;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Set in onCreate from the arguments. onCreateView and the rating listener both dereference
     * it, so the fragment has to be created through newInstance.
     */
    private CYTRow row;

    public Thought5A() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment Thought5A.
     */
    public static Thought5A newInstance(CYTRow row) {
        Thought5A fragment = new Thought5A();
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
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (activity != null) {
            // Shares the 6/7 title with the display mode of Thought4.
            activity.setTitle("6/7 - SWIPE TO SAVE");
            }
        }
    }


    RadioGroup ratingFaces;
    TextView text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_thought5_a, container, false);
        ((RadioButton) v.findViewById(R.id.face1)).setOnCheckedChangeListener(new FontChangeRadioButton());
        ((RadioButton) v.findViewById(R.id.face2)).setOnCheckedChangeListener(new FontChangeRadioButton());
        ((RadioButton) v.findViewById(R.id.face3)).setOnCheckedChangeListener(new FontChangeRadioButton());
        ((RadioButton) v.findViewById(R.id.face4)).setOnCheckedChangeListener(new FontChangeRadioButton());
        ((RadioButton) v.findViewById(R.id.face5)).setOnCheckedChangeListener(new FontChangeRadioButton());
        // The group holding the five faces. A layout without it skips both the restore and the
        // listener below.
        ratingFaces = (RadioGroup) v.findViewById(R.id.rating_faces);
        text = (TextView) v.findViewById(R.id.cytText);
        try {
            // Html.fromHtml renders the markup in cyt5, the same resource that Thought4 formats in
            // its display mode.
            text.setText(Html.fromHtml(getResources().getString(R.string.cyt5)));
        } catch (NullPointerException e) {
        }

        if (ratingFaces != null) {
            // Only ratings 1 to 5 check a face. Any other value, such as 0, leaves all five
            // unchecked.
            switch (row.getHelpful()) {
                case 1:
                    ratingFaces.check(R.id.face1);
                    break;
                case 2:
                    ratingFaces.check(R.id.face2);
                    break;
                case 3:
                    ratingFaces.check(R.id.face3);
                    break;
                case 4:
                    ratingFaces.check(R.id.face4);
                    break;
                case 5:
                    ratingFaces.check(R.id.face5);
                    break;
            }
            // Set after the restore above, so checking the saved face does not call setHelpful
            // again.
            ratingFaces.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    // Maps each face id back to its rating, face1 to 1 up to face5 to 5. An id
                    // outside the five, including -1 when the group is cleared, changes nothing.
                    switch (checkedId) {
                        case R.id.face1:
                            row.setHelpful(1);

                            break;
                        case R.id.face2:
                            row.setHelpful(2);
                            break;
                        case R.id.face3:
                            row.setHelpful(3);
                            break;
                        case R.id.face4:
                            row.setHelpful(4);
                            break;
                        case R.id.face5:
                            row.setHelpful(5);
                            break;
                    }
                }
            });
        }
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

    public void onButtonPressed(Uri uri) {
    }
}
