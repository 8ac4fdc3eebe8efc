package layout;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentetro.strongminds.R;

/**
 * First card of a thought record: what the seven cards are for.
 */
public class Thought1 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The first card is shown as it is made, after its visibility hint arrived.
        if (getUserVisibleHint()) getActivity().setTitle("1/7 - SWIPE TO SAVE");
        return inflater.inflate(R.layout.fragment_thought1, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            getActivity().setTitle("1/7 - SWIPE TO SAVE");
        }
    }
}
