/*
 * Shows the feeling card of a thought record as one text field bound to the row that ThoughtPage
 * holds. onCreateView fills the field from that row. setUserVisibleHint copies the typed text back
 * into the row when the pager hides the card, and sets the activity title when it shows it.
 * ThoughtPage.onPause writes that shared row to the database, so text typed here reaches storage
 * only after the card has been hidden once.
 */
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
 * Second card of a thought record: the feeling.
 */
public class Thought2 extends Fragment {
    ThoughtPage activity;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private CYTRow cytRow;
    private String mParam2;

    private EditText cytFeeling;

    private OnFragmentInteractionListener mListener;

    public Thought2() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param cytRow CYTRow object.
     * @return A new instance of fragment Thought2.
     */
    public static Thought2 newInstance(CYTRow cytRow) {
        Thought2 fragment = new Thought2();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, cytRow);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a field so setUserVisibleHint can reach the shared row.
        // FragmentStatePagerAdapter calls setUserVisibleHint(false) before the fragment is added,
        // while this is still null, which is why every use checks it.
        activity = (ThoughtPage) getActivity();
        if (getArguments() != null) {
            cytRow = (CYTRow) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_thought2, container, false);
        cytFeeling = (EditText) v.findViewById(R.id.cyt_feeling);
        // Reads from the activity's row rather than the argument row, so the field shows what
        // ThoughtPage.onStart loaded or created.
        cytFeeling.setText(activity.getRow().getFeeling());
        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (activity != null) {
                // Hiding the card is the only point where the text is stored, so swiping away from
                // this card is what commits an edit.
                activity.getRow().setFeeling(cytFeeling.getText().toString());
            }
        }
        if (isVisibleToUser) {
            if (activity != null) activity.setTitle("2/7 - SWIPE TO SAVE");
        }

    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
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
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback for interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
