/*
 * Shows the strength card: a radio group whose buttons are labelled from the strength_options
 * array and whose checked button mirrors the activity row's zero-based strength. Choosing a button
 * writes its number back to that row at once. The secondRow flag given to newInstance switches the
 * card to a display mode with other text and image. In that mode only the button for the stored
 * strength stays visible, and the title reads 6/7 instead of 4/7.
 */
package com.fentetro.strongminds;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link Thought4#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Thought4 extends Fragment {
    ThoughtPage activity;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private CYTRow row;
    private RadioGroup buttons;
    /**
     * True for the display mode; read from the arguments, and false when that key is absent.
     */
    private boolean display;
    private OnFragmentInteractionListener mListener;

    public Thought4() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param row CYTRow object.
     * @return A new instance of fragment Thought4.
     */
    public static Thought4 newInstance(CYTRow row, boolean secondRow) {
        Thought4 fragment = new Thought4();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, row);
        // Kept in the arguments beside the row, so onCreate restores the same mode when the
        // fragment is recreated.
        args.putBoolean(ARG_PARAM2, secondRow);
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_thought4, container, false);
        final TextView text = (TextView) v.findViewById(R.id.cytText4);

        Resources res = getResources();

        ImageView image = (ImageView) v.findViewById(R.id.imageView5);

        buttons = (RadioGroup) v.findViewById(R.id.strengths);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            RadioButton button = (RadioButton) buttons.getChildAt(i);
            // Label i goes on child i, so the array needs at least as many entries as the group
            // has buttons, or this throws.
            button.setText(getResources().getStringArray(R.array.strength_options)[i]);
        }
        // Buttons are found by resource name, so a stored strength of 2 selects the id named
        // checkBox3.
        buttons.check(res.getIdentifier("checkBox" + (activity.getRow().getStrength() + 1), "id", getActivity().getPackageName()));
        // Registered after the initial check, so restoring the saved choice above does not pass
        // through this listener.
        buttons.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // the checked button's resource name ends in its 1-based number
                int id = Integer.parseInt(getResources().getResourceName(checkedId).replaceAll("\\D*", ""));
                // Every non-digit is stripped from the full resource name, so a name ending in
                // id/checkBox3 gives 3 and a strength of 2. Any other digit in that name would
                // join the number.
                activity.getRow().setStrength(id - 1);
            }
        });

        if (!display) {
            text.setText(getResources().getText(R.string.cyt3));
            image.setImageDrawable(getResources().getDrawable(R.drawable.cyt3));
        } else {
            text.setText(Html.fromHtml(getResources().getText(R.string.cyt5).toString()));
            image.setImageDrawable(getResources().getDrawable(R.drawable.cyt5));
            for (int i = 0; i < buttons.getChildCount(); i++) {
                // Skips the button whose index equals the stored strength. INVISIBLE rather than
                // GONE keeps the space of the hidden buttons, so the remaining button stays where
                // it usually sits.
                if (i == activity.getRow().getStrength()) continue;
                buttons.getChildAt(i).setVisibility(View.INVISIBLE);
            }
        }

        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (activity != null) {
                if (display) {
                    activity.setTitle("6/7 - SWIPE TO SAVE");
                } else {
                    activity.setTitle("4/7 - SWIPE TO SAVE");
                }
            }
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
    public void onResume() {
        super.onResume();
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
