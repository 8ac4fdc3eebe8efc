/*
 * Ends the feeling flow with three buttons: one shares the face image for the chosen feeling, one
 * opens ThoughtPage and one starts over at FindYourFeelings. The feeling arrives as a FaceTypes
 * value in the arguments, and onCreate reads it. The share handler maps the feeling to a drawable
 * and inserts the decoded bitmap into the device's MediaStore image collection to get a content
 * URI. It passes that URI to ShareIntentBuilder, or shows a toast when no URI is obtained. The
 * feeling is read only when the share button is pressed, not when the view is built.
 */
package layout;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.fentetro.strongminds.FaceTypes;
import com.fentetro.strongminds.FindYourFeelings;
import com.fentetro.strongminds.R;
import com.fentetro.strongminds.ThoughtPage;

import de.cketti.shareintentbuilder.ShareIntentBuilder;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FaceDetail3#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FaceDetail3 extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Set from the arguments in onCreate, and read only inside the share click handler.
     */
    private FaceTypes mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public FaceDetail3() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment FaceDetail3.
     */
    public static FaceDetail3 newInstance(FaceTypes t) {
        FaceDetail3 fragment = new FaceDetail3();
        Bundle args = new Bundle();
        // Stored under the param1 key as a Serializable, which onCreate casts back to FaceTypes.
        args.putSerializable(ARG_PARAM1, t);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments mParam1 stays null; the view still builds, but the switch in the
            // share handler throws when the button is pressed.
            mParam1 = (FaceTypes) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_face_detail3, container, false);

        Button shareButton = (Button) view.findViewById(R.id.sharebutton);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // share image
                int face = 0;
                // Red, green and yellow drawables are picked by feeling; face keeps 0 when the
                // value matches no case, and that 0 is then passed to decodeResource.
                switch (mParam1) {
                    case SCARED:
                        face = R.drawable.red_scared;
                        break;
                    case ANXIOUS:
                        face = R.drawable.red_anxious;
                        break;
                    case ASHAMED:
                        face = R.drawable.red_ashamed;
                        break;
                    case ENVIOUS:
                        face = R.drawable.red_envious;
                        break;
                    case ANGRY:
                        face = R.drawable.red_angry;
                        break;
                    case FRUSTRATED:
                        face = R.drawable.red_frustrated;
                        break;
                    case HATEFUL:
                        face = R.drawable.red_hateful;
                        break;
                    case DISGUSTED:
                        face = R.drawable.red_disgusted;
                        break;
                    case SAD:
                        face = R.drawable.red_sad;
                        break;
                    case GUILTY:
                        face = R.drawable.red_guilty;
                        break;
                    case LONELY:
                        face = R.drawable.red_lonely;
                        break;
                    case HOPELESS:
                        face = R.drawable.red_hopeless;
                        break;
                    case PROUD:
                        face = R.drawable.green_proud;
                        break;
                    case EXCITED:
                        face = R.drawable.green_excited;
                        break;
                    case IMPRESSED:
                        face = R.drawable.green_impressed;
                        break;
                    case AMAZED:
                        face = R.drawable.green_amazed;
                        break;
                    case CONFIDENT:
                        face = R.drawable.green_confident;
                        break;
                    case HAPPY:
                        face = R.drawable.green_happy;
                        break;
                    case LOVE:
                        face = R.drawable.green_love;
                        break;
                    case AMUSED:
                        face = R.drawable.green_amused;
                        break;
                    case RESILIENT:
                        face = R.drawable.green_resilient;
                        break;
                    case RELAXED:
                        face = R.drawable.green_relaxed;
                        break;
                    case COMPASSION:
                        face = R.drawable.green_compassion;
                        break;
                    case GRATEFUL:
                        face = R.drawable.green_grateful;
                        break;
                    case FOCUSED:
                        face = R.drawable.yellow_focused;
                        break;
                    case CURIOUS:
                        face = R.drawable.yellow_curious;
                        break;
                    case ACCEPTING:
                        face = R.drawable.yellow_accepting;
                        break;
                    case ENERGETIC:
                        face = R.drawable.yellow_energetic;
                        break;
                    case CONFUSED:
                        face = R.drawable.yellow_confused;
                        break;
                    case BORED:
                        face = R.drawable.yellow_bored;
                        break;
                    case AVOIDANT:
                        face = R.drawable.yellow_avoidant;
                        break;
                    case EXHAUSTED:
                        face = R.drawable.yellow_exhausted;
                        break;
                    case DISTRACTED:
                        face = R.drawable.yellow_distracted;
                        break;
                    case INDIFFERENT:
                        face = R.drawable.yellow_indifferent;
                        break;
                    case MAKE:
                        face = R.drawable.yellow_make;
                        break;
                    case PASSIVE:
                        face = R.drawable.yellow_passive;
                        break;
                }

                // Stays null unless the insert below returns a location that parses to a URI.
                Uri bmpUri = null;

                // insertImage saves a copy of the bitmap in the shared image store and returns its
                // content URI as a string, or null on failure. Uri.parse of null throws the
                // NullPointerException caught here, so a failed insert leaves bmpUri null. Each
                // press inserts another copy.
                try {
                    bmpUri = Uri.parse(MediaStore.Images.Media
                            .insertImage(getActivity().getContentResolver(), BitmapFactory
                                            .decodeResource(getResources(), face),
                                    null, null));
                } catch (NullPointerException e) { }

                // Nothing is shared when no URI was obtained, and a short message says so.
                if(bmpUri != null) {
                    // Opens the system chooser, titled Share my feeling, with an intent that
                    // streams the image URI.
                    ShareIntentBuilder.from(getContext())
                            .stream(bmpUri)
                            .share("Share my feeling");
                } else {
                    // The toast uses the clicked view's context, which is available even when no
                    // URI came back.
                    Toast.makeText(v.getContext(), "Could not share my feeling", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Starts ThoughtPage as a new activity on top of the current one; the activity hosting
        // this fragment is not finished.
        Button e1btn = (Button) view.findViewById(R.id.morefeelings);
        e1btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // thought page
                startActivity(new Intent(getContext(), ThoughtPage.class));
            }
        });

        // Starts FindYourFeelings again so the user can pick another feeling; as above, the
        // current activity stays on the back stack.
        Button e2btn = (Button) view.findViewById(R.id.startover);
        e2btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // find your feelings
                startActivity(new Intent(getContext(), FindYourFeelings.class));
            }
        });
        return view;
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
        super.onDetach();
        // Clearing the listener after detach drops the fragment's reference to it.
        mListener = null;
    }

    /**
     * Callback for interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
