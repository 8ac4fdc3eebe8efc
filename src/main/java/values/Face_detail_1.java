/*
 * Shows the detail page for one chosen feeling. The newInstance factory stores a FaceTypes value
 * in the argument bundle, onCreate reads it back into mParam1, and onCreateView inflates the
 * layout and fills its image and text from resources matching that value. When the page becomes
 * visible to the user it sets the host activity's title. onButtonPressed passes a Uri on to the
 * interaction listener when one is set, and onDetach clears that listener.
 */
package values;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentetro.strongminds.FaceTypes;
import com.fentetro.strongminds.R;

public class Face_detail_1 extends Fragment {
    /**
     * Bundle key under which newInstance stores the feeling and onCreate reads it back, so both
     * sides must use this same constant.
     */
    private static final String ARG_PARAM1 = "FeelingType";
    private static final String ARG_PARAM2 = "param2";
    /**
     * The feeling this page shows. It is set in onCreate and read by the switch in onCreateView,
     * so it must be non-null before the view is built.
     */
    private FaceTypes mParam1;
    private String mParam2;

    /**
     * Receiver for onButtonPressed; calls are skipped while this is null.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Builds the fragment with its feeling in the arguments rather than a constructor parameter,
     * because the framework recreates fragments through the no-argument constructor and restores
     * only the saved arguments.
     */
    public static Face_detail_1 newInstance(FaceTypes faceType) {
        Face_detail_1 fragment = new Face_detail_1();
        Bundle args = new Bundle();
        // Stored as Serializable, which works because the switch below treats FaceTypes as an
        // enum, and enums are serializable.
        args.putSerializable(ARG_PARAM1, faceType);

        // Arguments have to be attached before the fragment is added to a manager; they are then
        // kept across recreation, so onCreate can always read the type again.
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParam1 stays null, and the switch in onCreateView then throws
        // NullPointerException, so callers must go through newInstance with a non-null type.
        if (getArguments() != null) {
            mParam1 = (FaceTypes) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager inserts the returned view into the
        // container itself; the container is passed only so the layout parameters resolve against
        // it.
        View view = inflater.inflate(R.layout.fragment_face_detail_1, container, false);
        ImageView faceImage = (ImageView) view.findViewById(R.id.faceDetailImage);
        TextView itemText = (TextView) view.findViewById(R.id.FaceDetailText1);
        // All images and texts come from this Resources object, so they follow the device's
        // current locale and density.
        Resources res = getResources();
        // Each case pairs a drawable and a string that carry the same feeling name. For example,
        // ANGRY loads red_angry and angryText, and CURIOUS loads yellow_curious and curiousText. A
        // new FaceTypes constant needs its own case here, or it falls through to default.
        switch (mParam1) {
            // Cases from SCARED to HOPELESS use the red drawables.
            case SCARED:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.red_scared));
                itemText.setText(res.getText(R.string.scaredText));
                break;
            case ANXIOUS:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.red_anxious));
                itemText.setText(res.getText(R.string.anxiousText));
                break;
            case ASHAMED:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.red_ashamed));
                itemText.setText(res.getText(R.string.ashamedText));
                break;
            case ENVIOUS:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.red_envious));
                itemText.setText(res.getText(R.string.enviousText));
                break;
            case ANGRY:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.red_angry));
                itemText.setText(res.getText(R.string.angryText));
                break;
            case FRUSTRATED:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.red_frustrated));
                itemText.setText(res.getText(R.string.frustratedText));
                break;
            case HATEFUL:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.red_hateful));
                itemText.setText(res.getText(R.string.hatefulText));
                break;
            case DISGUSTED:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.red_disgusted));
                itemText.setText(res.getText(R.string.disgustedText));
                break;
            case SAD:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.red_sad));
                itemText.setText(res.getText(R.string.sadText));
                break;
            case GUILTY:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.red_guilty));
                itemText.setText(res.getText(R.string.guiltyText));
                break;
            case LONELY:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.red_lonely));
                itemText.setText(res.getText(R.string.lonelyText));
                break;
            case HOPELESS:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.red_hopeless));
                itemText.setText(res.getText(R.string.hopelessText));
                break;
            // Cases from PROUD to GRATEFUL use the green drawables.
            case PROUD:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.green_proud));
                itemText.setText(res.getText(R.string.proudText));
                break;
            case EXCITED:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.green_excited));
                itemText.setText(res.getText(R.string.excitedText));
                break;
            case IMPRESSED:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.green_impressed));
                itemText.setText(res.getText(R.string.impressedText));
                break;
            case AMAZED:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.green_amazed));
                itemText.setText(res.getText(R.string.amazedText));
                break;
            case CONFIDENT:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.green_confident));
                itemText.setText(res.getText(R.string.confidentText));
                break;
            case HAPPY:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.green_happy));
                itemText.setText(res.getText(R.string.happyText));
                break;
            case LOVE:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.green_love));
                itemText.setText(res.getText(R.string.loveText));
                break;
            case AMUSED:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.green_amused));
                itemText.setText(res.getText(R.string.amusedText));
                break;
            case RESILIENT:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.green_resilient));
                itemText.setText(res.getText(R.string.resilientText));
                break;
            case RELAXED:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.green_relaxed));
                itemText.setText(res.getText(R.string.relaxedText));
                break;
            case COMPASSION:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.green_compassion));
                itemText.setText(res.getText(R.string.compassionText));
                break;
            case GRATEFUL:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.green_grateful));
                itemText.setText(res.getText(R.string.gratefulText));
                break;
            // Cases from FOCUSED to PASSIVE use the yellow drawables.
            case FOCUSED:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.yellow_focused));
                itemText.setText(res.getText(R.string.focusedText));
                break;
            case CURIOUS:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.yellow_curious));
                itemText.setText(res.getText(R.string.curiousText));
                break;
            case ACCEPTING:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.yellow_accepting));
                itemText.setText(res.getText(R.string.acceptingText));
                break;
            case ENERGETIC:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.yellow_energetic));
                itemText.setText(res.getText(R.string.energeticText));
                break;
            case CONFUSED:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.yellow_confused));
                itemText.setText(res.getText(R.string.confusedText));
                break;
            case BORED:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.yellow_bored));
                itemText.setText(res.getText(R.string.boredText));
                break;
            case AVOIDANT:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.yellow_avoidant));
                itemText.setText(res.getText(R.string.avoidantText));
                break;
            case EXHAUSTED:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.yellow_exhausted));
                itemText.setText(res.getText(R.string.exhaustedText));
                break;
            case DISTRACTED:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.yellow_distracted));
                itemText.setText(res.getText(R.string.distractedText));
                break;
            case INDIFFERENT:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.yellow_indifferent));
                itemText.setText(res.getText(R.string.indifferentText));
                break;
            case MAKE:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.yellow_make));
                itemText.setText(res.getText(R.string.makeText));
                break;
            case PASSIVE:
                faceImage.setImageDrawable(res.getDrawable(R.drawable.yellow_passive));
                itemText.setText(res.getText(R.string.passiveText));
                break;
            // Any constant without a case leaves the image and text exactly as the inflated layout
            // defines them.
            default:
        }
        return view;
    }

    /**
     * Passes the Uri to the listener only when one is set. After onDetach has cleared it, this
     * method does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Only forwards to the superclass; the context is not kept and the listener is not set
        // here.
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener means a later onButtonPressed cannot call into a host that is no
        // longer attached.
        mListener = null;
    }

    /**
     * The framework passes true when this page becomes the one the user sees. Setting the title
     * here, rather than in onCreateView, keeps it matched to the visible page when neighbouring
     * pages are built ahead of time.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // The hint can arrive before the fragment is attached or after it is detached, when
            // getActivity returns null, so the title is set only if there is a host.
            FragmentActivity parentActivity = getActivity();
            if (parentActivity != null) {
                // Fixed text, marking this page as step four of five in the flow.
                parentActivity.setTitle("Find Your Feeling (4/5)");
            }
        }
    }

    /**
     * Callback for passing interactions in this fragment on to its host.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the Uri handed to onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }

}
