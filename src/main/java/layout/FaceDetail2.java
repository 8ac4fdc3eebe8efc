/*
 * Shows a text about one chosen feeling, next to an editable field where the user's own note for
 * that feeling is kept. The feeling arrives as a FaceTypes value in the arguments, and onCreate
 * reads it. onCreateView uses the feeling to pick the matching text resource and to load the saved
 * note from the default shared preferences. saveData writes the note back under the same key, and
 * onDetach calls it. When the fragment becomes visible to the user, it sets the activity title.
 */
package layout;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fentetro.strongminds.FaceTypes;
import com.fentetro.strongminds.R;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FaceDetail2#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FaceDetail2 extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "type";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The feeling this page describes; it is also part of the preference key, so each feeling
     * keeps its own note.
     */
    private FaceTypes mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private TextView detailText;
    /**
     * Holds the note; loadSavedPreferences fills it and saveData reads it, so it must be looked up
     * in onCreateView before either of them runs.
     */
    private EditText et1;

    public FaceDetail2() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment FaceDetail2.
     */
    public static FaceDetail2 newInstance(FaceTypes t) {
        FaceDetail2 fragment = new FaceDetail2();
        Bundle args = new Bundle();
        // The enum is stored as a Serializable, which onCreate casts back to FaceTypes.
        args.putSerializable(ARG_PARAM1, t);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments mParam1 stays null, and onCreateView then throws a
            // NullPointerException when loadSavedPreferences builds the preference key from
            // mParam1.name().
            mParam1 = (FaceTypes) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_face_detail2, container, false);
        et1 = (EditText) v.findViewById(R.id.faceDetailSaveText);
        // Loading must come after the lookup of et1 above, because it writes into that field.
        loadSavedPreferences();
        detailText = ((TextView) v.findViewById(R.id.faceDetailText2));
        Resources r = getResources();
        // Each feeling maps to its own text resource; a value with no matching case leaves
        // whatever text the layout gives faceDetailText2.
        switch (mParam1) {
            case SCARED:
                detailText.setText(r.getText(R.string.scaredText2));
                break;
            case ANXIOUS:
                detailText.setText(r.getText(R.string.anxiousText2));
                break;
            case ASHAMED:
                detailText.setText(r.getText(R.string.ashamedText2));
                break;
            case ENVIOUS:
                detailText.setText(r.getText(R.string.enviousText2));
                break;
            case ANGRY:
                detailText.setText(r.getText(R.string.angryText2));
                break;
            case FRUSTRATED:
                detailText.setText(r.getText(R.string.frustratedText2));
                break;
            case HATEFUL:
                detailText.setText(r.getText(R.string.hatefulText2));
                break;
            case DISGUSTED:
                detailText.setText(r.getText(R.string.disgustedText2));
                break;
            case GUILTY:
                detailText.setText(r.getText(R.string.guiltyText2));
                break;
            case SAD:
                detailText.setText(r.getText(R.string.sadText2));
                break;
            case LONELY:
                detailText.setText(r.getText(R.string.lonelyText2));
                break;
            case HOPELESS:
                detailText.setText(r.getText(R.string.hopelessText2));
                break;
            case PROUD:
                detailText.setText(r.getText(R.string.proudText2));
                break;
            case EXCITED:
                detailText.setText(r.getText(R.string.excitedText2));
                break;
            case IMPRESSED:
                detailText.setText(r.getText(R.string.impressedText2));
                break;
            case AMAZED:
                detailText.setText(r.getText(R.string.amazedText2));
                break;
            case CONFIDENT:
                detailText.setText(r.getText(R.string.confidentText2));
                break;
            case HAPPY:
                detailText.setText(r.getText(R.string.happyText2));
                break;
            case LOVE:
                detailText.setText(r.getText(R.string.loveText2));
                break;
            case AMUSED:
                detailText.setText(r.getText(R.string.amusedText2));
                break;
            case RESILIENT:
                detailText.setText(r.getText(R.string.resilientText2));
                break;
            case RELAXED:
                detailText.setText(r.getText(R.string.relaxedText2));
                break;
            case COMPASSION:
                detailText.setText(r.getText(R.string.compassionText2));
                break;
            case GRATEFUL:
                detailText.setText(r.getText(R.string.gratefulText2));
                break;
            case FOCUSED:
                detailText.setText(r.getText(R.string.focusedText2));
                break;
            case CURIOUS:
                detailText.setText(r.getText(R.string.curiousText2));
                break;
            case ACCEPTING:
                detailText.setText(r.getText(R.string.acceptingText2));
                break;
            case ENERGETIC:
                detailText.setText(r.getText(R.string.energeticText2));
                break;
            case CONFUSED:
                detailText.setText(r.getText(R.string.confusedText2));
                break;
            case BORED:
                detailText.setText(r.getText(R.string.boredText2));
                break;
            case AVOIDANT:
                detailText.setText(r.getText(R.string.avoidantText2));
                break;
            case EXHAUSTED:
                detailText.setText(r.getText(R.string.exhaustedText2));
                break;
            case DISTRACTED:
                detailText.setText(r.getText(R.string.distractedText2));
                break;
            case INDIFFERENT:
                detailText.setText(r.getText(R.string.indifferentText2));
                break;
            case PASSIVE:
                detailText.setText(r.getText(R.string.passiveText2));
                break;
            case MAKE:
                detailText.setText(r.getText(R.string.makeText2));
                break;
            default:
                break;
        }

        return v;
    }

    private void loadSavedPreferences() {
        // The key is the faces string resource followed by the enum name, for example the faces
        // text followed by SAD; when nothing is saved under it, the field is set to an empty
        // string.
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        et1.setText(sharedPrefs.getString(
                getResources().getString(R.string.faces) + mParam1.name(), ""));
    }

    // Utility method to save data to sharedpreferences
    private void savePreferences(String key, String value) {
        // saveData passes the same per-feeling key that loadSavedPreferences reads, so a saved
        // note is shown the next time the same feeling's page is built.
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(
                getContext());
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(key, value);
        // commit writes synchronously, so the value is stored before the method returns; its
        // boolean result is not checked.
        editor.commit();
    }

    public void saveData() {
        // Saves the field's current text, and an empty field is saved too, replacing any earlier
        // note for this feeling.
        savePreferences(getResources().getString(R.string.faces) + mParam1.name(), et1.getText().toString());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a call with true sets the title; a call with false leaves the title as it is.
        if(isVisibleToUser) {
            getActivity().setTitle("Find Your Feeling (5/5)");
        }
    }

    public void onButtonPressed(Uri uri) {
        // The event is forwarded only when a listener is present; otherwise the call does nothing.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        // Each detach stores the note, so text typed on this page is kept after the user leaves
        // it.
        saveData();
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
