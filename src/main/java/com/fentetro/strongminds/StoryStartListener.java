/*
 * Click handler that opens StoryPage for a fixed story and happy flag. onClick puts them under the
 * "story" and "happy" extras that StoryPage reads, and starts the activity from the clicked view's
 * context.
 */
package com.fentetro.strongminds;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.view.View;

public class StoryStartListener implements View.OnClickListener {

	private StoryTypes st;
	private boolean happy;
	
	public StoryStartListener(StoryTypes st, boolean happy) {
		super();
		this.st = st;
		this.happy = happy;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onClick(View v) {
		Intent startIntent = new Intent(v.getContext(), StoryPage.class);		
		startIntent.putExtra("story", st);
		startIntent.putExtra("happy", happy);
		v.getContext().startActivity(startIntent);
	}

}
