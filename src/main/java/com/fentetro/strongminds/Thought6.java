/*
 * Shows the last card of a thought record: a scrollable summary of the feeling, thought, chosen
 * tool and changed thought, plus a face image for the helpfulness rating. All filling happens in
 * setUserVisibleHint and needs the views found in onCreateView, so the two can run in either
 * order. The text comes from ThoughtPage.getRow() at each showing. The face comes from the CYTRow
 * in the arguments.
 */
package com.fentetro.strongminds;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link Thought6#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Thought6 extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    ThoughtPage activity;

    /**
     * Row from the arguments. Only the face image reads it, and setUserVisibleHint needs it set
     * before the card is shown.
     */
    private CYTRow mParam1;
    private String mParam2;

    private TextView cytResult;
    private ImageView faceImage;

    private OnFragmentInteractionListener mListener;

    public Thought6() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param cyt cyt.
     * @return A new instance of fragment Thought6.
     */
    public static Thought6 newInstance(CYTRow cyt) {
        Thought6 fragment = new Thought6();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, cyt);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = (CYTRow) getArguments().getSerializable(ARG_PARAM1);
        }
        activity = (ThoughtPage) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_thought6, container, false);
        cytResult = (TextView) v.findViewById(R.id.cytResult);
        faceImage = (ImageView) v.findViewById(R.id.faceImage);
        // Lets the summary scroll inside its own view when it is taller than the space the layout
        // gives it.
        cytResult.setMovementMethod(new ScrollingMovementMethod());
        // A visible hint that came before the view fills the card now.
        if (getUserVisibleHint()) setUserVisibleHint(true);
        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && cytResult != null) {
            // Read at each showing, so edits committed on the earlier cards since the last visit
            // are included.
            CYTRow row = ((ThoughtPage) getActivity()).getRow();
            // Each %s takes one row value in order, and a null field prints as the word null. The
            // tool line indexes strength_options by the stored strength, so a strength of 2 shows
            // the third label, and the strength must be a valid index into that array.
            String result = String.format(
                    "YOU DID IT!\n\n" +
                            "Feel The Feeling:\n" +
                            "%s\n\n" +
                            "Spot The Thought:\n" +
                            "%s\n\n" +
                            "Tool Used:\n" +
                            "%s\n\n" +
                            "Change the Thought:\n" +
                            "%s",
                    row.getFeeling(),
                    row.getThought(),
                    getResources().getStringArray(R.array.strength_options)[row.getStrength()],
                    row.getChanges()
            );
            // A visible hint before onCreateView waits for it, so cytResult is set here.
            try {
                cytResult.setText(result);
            } catch (NullPointerException e) {
            }
            // Unlike the other cards, the title marks the record done rather than asking for a
            // swipe.
            if (activity != null) {
            activity.setTitle("7/7 - DONE");
            }
            // Ratings 1 to 5 pick scale1 to scale5. Any other value leaves whatever image the
            // layout set.
            switch(mParam1.getHelpful()) {
                case 1:
                    faceImage.setImageDrawable(getResources().getDrawable(R.drawable.scale1));
                    break;
                case 2:
                    faceImage.setImageDrawable(getResources().getDrawable(R.drawable.scale2));
                    break;
                case 3:
                    faceImage.setImageDrawable(getResources().getDrawable(R.drawable.scale3));
                    break;
                case 4:
                    faceImage.setImageDrawable(getResources().getDrawable(R.drawable.scale4));
                    break;
                case 5:
                    faceImage.setImageDrawable(getResources().getDrawable(R.drawable.scale5));
                    break;
            }

        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
