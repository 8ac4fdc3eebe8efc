package com.fentetro.strongminds;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

// Supplies the two compare story pages: the introduction, then the story picker
public class MyPagerAdapter extends FragmentStatePagerAdapter {

    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new CompareStory1();
        }
        return new CompareStory2();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
