/*
 * Hosts a swipeable ViewPager whose pages are supplied by MyPagerAdapter, built on the activity's
 * support-library FragmentManager.
 */
package com.fentetro.strongminds;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

public class Compare_Story extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_compare__story);
		
		ViewPager vpPager = (ViewPager) findViewById(R.id.vpPager);
	    FragmentManager fragmentManager = getSupportFragmentManager();
	    // The adapter is set after setContentView, since the pager is looked up from that layout.
	    vpPager.setAdapter(
	            new MyPagerAdapter(fragmentManager));
	}
	
}
