/*
 * Supplies StoryFragment pages to a ViewPager, building a fresh fragment for each position
 * requested. Each fragment's bundle carries the position and the story type and happy flag given
 * at construction, under the keys StoryFragment reads.
 */
package com.fentetro.strongminds;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class StoryFragmentPagerAdapter extends FragmentStatePagerAdapter {
	
	StoryTypes type;
	boolean happy;

	public StoryFragmentPagerAdapter(FragmentManager fm, StoryTypes type, boolean happy) {
		super(fm);
		this.type = type;
		this.happy = happy;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment f = new StoryFragment();
		Bundle b = new Bundle();
		b.putInt("page", position);
		b.putSerializable("type", type);
		b.putBoolean("happy", happy);
		f.setArguments(b);
		return f;
	}

	@Override
	public int getCount() {
		// 11 positions give Hayden pages 0 to 10, and every other story pages 0 to 7;
		// StoryFragment treats the highest position as the closing page.
		if(type == StoryTypes.HAYDEN) return 11;
		else return 8;
	}

}
