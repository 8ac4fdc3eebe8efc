/*
 * Shows one story as swipeable pages. onCreate reads the "story" and "happy" extras put on the
 * intent by StoryStartListener. It tints the root layout with that story's background color, then
 * hands both values to a StoryFragmentPagerAdapter set on the pager.
 */
package com.fentetro.strongminds;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

public class StoryPage extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_story_page);

		StoryTypes story = (StoryTypes) this.getIntent().
				getSerializableExtra("story");
		// A missing "happy" extra defaults to false.
		boolean happy = this.getIntent().getBooleanExtra("happy", false);
		
		LinearLayout root = (LinearLayout) findViewById(R.id.storyRoot);
		Resources res = this.getResources();
		switch(story) {
		case NATASHA:
			root.setBackgroundColor(res.getColor(R.color.natasha_background));
			break;
		case GREGG:
			root.setBackgroundColor(res.getColor(R.color.gregg_background));
			break;
		case HAYDEN:
			root.setBackgroundColor(res.getColor(R.color.hayden_background));
			break;
		}
		
		ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
		// The adapter uses the support fragment manager because the pages are support-library
		// fragments.
		viewPager.setAdapter(new StoryFragmentPagerAdapter(
				getSupportFragmentManager(), story, happy));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.story_page, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		// The settings item is consumed without any action.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
