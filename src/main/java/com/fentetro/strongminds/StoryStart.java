/*
 * Entry screen for choosing a story. onCreate renders the challenge text from an HTML string and
 * wires three buttons to open StoryPage for their story with happy false, while a fourth opens
 * Compare_Story. While the screen is in the foreground, a Timer started in onResume and cancelled
 * in onPause drives a Handler that flashes the buttons' TransitionDrawables one after another.
 */
package com.fentetro.strongminds;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class StoryStart extends BaseActivity {

	/**
	 * Kept as fields so the timer's posted Runnable can reach the buttons.
	 */
	ImageButton natashaButton;
	ImageButton treeButton;
	ImageButton greggButton;
	ImageButton haydenButton;
	/**
	 * A new Timer is made on each resume, because one that has been cancelled cannot schedule
	 * again.
	 */
	Timer timer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_story_start);
		
		TextView challenge = (TextView) findViewById(R.id.ChallengeText);
		// Html.fromHtml turns the markup in the string resource into styled text.
		challenge.setText(Html.fromHtml(getResources().getString(R.string.challenge)));
		
		natashaButton = (ImageButton) findViewById(R.id.natasha);
		// These three buttons always open the unhappy version of their story.
		natashaButton.setOnClickListener(new StoryStartListener(StoryTypes.NATASHA, false));
		
		greggButton = (ImageButton) findViewById(R.id.gregg);
		greggButton.setOnClickListener(new StoryStartListener(StoryTypes.GREGG, false));
		
		haydenButton = (ImageButton) findViewById(R.id.hayden);
		haydenButton.setOnClickListener(new StoryStartListener(StoryTypes.HAYDEN, false));
		
		treeButton = (ImageButton) findViewById(R.id.natashaHappy);
		treeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent startIntent = new Intent(getApplicationContext(), Compare_Story.class);
				startActivity(startIntent);
			}});
	}

	
	@Override
	public void onResume() {
		super.onResume();
		
		// Created in onResume, so its posts run on the main thread where views may be changed; the
		// TimerTask itself runs on the Timer's own thread.
		final Handler handler = new Handler();
	    timer = new Timer();
	    // Flashes each story button in turn, one every 500 ms
	    TimerTask doAsynchronousTask = new TimerTask() {       
	        // Lives in this task instance, so every resume starts again from the first button.
	        int count = 0;
	        
	        @Override
	        public void run() {
	            handler.post(new Runnable() {   
	            	@Override
	                public void run() {      
	                    try {
	                    	switch(count) {
	                    	case 0: 
	                    		// The cast expects the button's drawable to be a
	                    		// TransitionDrawable. If it throws, the catch drops the error
	                    		// before count advances, and the same case runs again on the next
	                    		// tick.
	                    		TransitionDrawable n = (TransitionDrawable) natashaButton.getDrawable();
	                    		n.startTransition(1000);
	                    		n.reverseTransition(500);
	                    		break;
	                    	case 1:
	                    		TransitionDrawable g = (TransitionDrawable) greggButton.getDrawable();
	                    		g.startTransition(500);
	                    		g.reverseTransition(500);
	                    		break;
	                    	case 2:
	                    		TransitionDrawable h = (TransitionDrawable) haydenButton.getDrawable();
	                    		h.startTransition(500);
	                    		h.reverseTransition(500);
	                    		break;
	                    	case 3:
	                    		TransitionDrawable t = (TransitionDrawable) treeButton.getDrawable();
	                    		t.startTransition(500);
	                    		t.reverseTransition(500);
	                    		break;
	                    	}
	                    	// After 3 no case matches, so each button flashes once per resume
	                    	// while the timer keeps firing until the screen pauses.
	                    	++ count;
	                    } catch (Exception e) {           
	                    }
	                }
	            });
	        }
	    };
	    // The first tick fires at once and the next every 500 ms, so the buttons flash at 0, 500,
	    // 1000 and 1500 ms after resume.
	    timer.schedule(doAsynchronousTask, 0, 500);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops further ticks; a Runnable already posted to the handler may still run.
		timer.cancel();
	}
	
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.story_start, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public boolean onPrepareOptionsMenu (Menu menu) {
		// Returning false keeps the options menu from being shown.
		return false;
	}
}
