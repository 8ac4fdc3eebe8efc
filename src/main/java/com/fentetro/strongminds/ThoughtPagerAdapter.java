package com.fentetro.strongminds;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import layout.Thought1;

/**
 * @class ThoughtPagerAdapter is the adapter used by the ViewPager in {@link ThoughtPage} to manage
 * the different cards the user goes through while filling out a ThoughtRecord.
 */
public class ThoughtPagerAdapter extends FragmentStatePagerAdapter {

    private CYTRow row;

    public ThoughtPagerAdapter(FragmentManager fm, CYTRow row) {
        super(fm);
        this.row = row;
    }

    /**
     * Returning null means fragment state is never restored. Cards are always rebuilt through
     * getItem with the current row.
     */
    @Override
    public Parcelable saveState() { return null; }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is Thought1, and positions 1 to 5 follow the step order shown in each card's
        // title.
        switch (position) {
            case 0:
                return new Thought1();
            case 1:
                return Thought2.newInstance(row);
            case 2:
                return Thought3.newInstance(row);
            case 3:
                return Thought4.newInstance(row, false);
            case 4:
                return Thought5.newInstance(row);
            case 5:
                return Thought5A.newInstance(row);
            // Position 6, the last card, is the summary.
            default:
                return Thought6.newInstance(row);
        }
    }

    @Override
    public int getCount() {
        // Must match the number of cases in getItem and the "/7" in every card title.
        return 7;
    }
}
