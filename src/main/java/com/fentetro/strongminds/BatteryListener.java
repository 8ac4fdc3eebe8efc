/*
 * Click handler for one battery button: each click steps its state through three values, swaps the
 * button background to match, and saves the state in the default shared preferences under a
 * per-button key.
 */
package com.fentetro.strongminds;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

public class BatteryListener implements View.OnClickListener {
	int index;
	int currentState;
	
	public BatteryListener(int index, int state) {
		this.index = index;
		this.currentState = state;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		Button battery = (Button)v;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(v.getContext());
		SharedPreferences.Editor editor = prefs.edit();
		
		Resources resources = v.getResources();
		
		// The key is the batteries string resource followed by the index, so each button keeps its
		// own entry.
		String key = resources.getString(R.string.batteries) + index;
		
		// Cycles 0, 1, 2, 0; e.g. a state of 2 becomes (2 + 1) % 3 = 0 and shows battery1.
		currentState = (currentState + 1) % 3;
		switch(currentState) {
			case 0:								
				battery.setBackground(resources.getDrawable(R.drawable.battery1));
				break;
			case 1:
				battery.setBackground(resources.getDrawable(R.drawable.battery2));
				break;
			case 2:
				battery.setBackground(resources.getDrawable(R.drawable.battery3));
				break;
		}
		
		editor.putInt(key, currentState);
		editor.apply();
	}
}
