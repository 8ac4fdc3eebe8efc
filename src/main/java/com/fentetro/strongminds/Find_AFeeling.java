/*
 * Shows the same find-your-feelings layout as FindYourFeelings but attaches no click handlers, so
 * tapping its thumbnails does nothing.
 */
package com.fentetro.strongminds;

import android.os.Bundle;

public class Find_AFeeling extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_your_feelings);

    }
}
