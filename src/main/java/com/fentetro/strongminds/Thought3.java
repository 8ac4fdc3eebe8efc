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
 * Use the {@link Thought3#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Thought3 extends Fragment {
    /**
     * Set in onCreate, so it stays null for any visibility hint that arrives before the fragment
     * is created.
     */
    ThoughtPage activity;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private CYTRow mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    private EditText cytThought;

    public Thought3() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param row CYTRow object.
     * @return A new instance of fragment Thought3.
     */
    public static Thought3 newInstance(CYTRow row) {
        Thought3 fragment = new Thought3();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, row);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The card works on ThoughtPage's row rather than the mParam1 argument.
        activity = (ThoughtPage) getActivity();
        if (getArguments() != null) {
            mParam1 = (CYTRow) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_thought3, container, false);
        cytThought = (EditText) v.findViewById(R.id.cyt_thought);
        // The editor starts from the shared row, so a thought entered on an earlier visit is shown
        // again.
        cytThought.setText(activity.getRow().getThought());
        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The thought is written back only when the card is swiped away. Text typed since the last
        // swipe is not in the row ThoughtPage.onPause saves.
        if (!isVisibleToUser) {
            // Skips the early hidden hint sent before onCreate, while cytThought does not exist
            // yet.
            if (activity != null) {
                activity.getRow().setThought(cytThought.getText().toString());
            }
        }
        if (isVisibleToUser) {
            if (activity != null) activity.setTitle("3/7 - SWIPE TO SAVE");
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
