/*
 * Fragment page that only inflates the comparestory1 layout.
 */
package com.fentetro.strongminds;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CompareStory1 extends Fragment {
	
    /**
     * With a null root the view is inflated without a parent; the fragment's container attaches it
     * afterward.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, 
       Bundle savedInstanceState) {
       
       // Inflate the layout for this fragment
       return inflater.inflate(R.layout.comparestory1, null, false);
    }
}
