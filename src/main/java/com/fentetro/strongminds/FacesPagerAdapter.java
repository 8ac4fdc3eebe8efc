/*
 * Maps pager positions to three detail fragments. Each is built by its own newInstance factory
 * with the same face type that was given to the constructor.
 */
package com.fentetro.strongminds;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import layout.FaceDetail2;
import layout.FaceDetail3;

import values.Face_detail_1;

// Supplies the three face detail pages shown in the pager
public class FacesPagerAdapter extends FragmentStatePagerAdapter {

    private FaceTypes type;

    public FacesPagerAdapter(FragmentManager fm, FaceTypes type) {
        super(fm);
        this.type = type;
    }

    @Override
    public Fragment getItem(int position){
        Fragment f;
        // Any position other than 0 or 1 falls to the third page. Because getCount returns 3, the
        // pager only asks for positions 0 to 2.
        if(position==0){
            f = Face_detail_1.newInstance(type);
        } else if(position == 1){
            f = FaceDetail2.newInstance(type);
        } else {
            f = FaceDetail3.newInstance(type);
        }
        return f;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
