/*
 * For each of the 28 battery buttons, reads its state from the default shared preferences, sets
 * the matching drawable, and gives the button a BatteryListener holding its 1-based index and
 * state. Button ids are looked up by name at run time, so the layout must define battery1 through
 * battery28. The clear handler writes 0 for every key through one shared editor and applies once
 * at the end, then installs new listeners holding state 0.
 */
package com.fentetro.strongminds;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

/*
* This activity drives habit tracking with a grid of 28 'battery' buttons.
* Each battery's state (0, 1 or 2) is kept in the shared preferences and
* shown by its background. The clear button resets all the batteries.
 */

public class Habit extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_habit);
        GridLayout buttons = (GridLayout) findViewById(R.id.button_grid);
        final Resources res = getResources();
        int batteryState = 0;
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A single editor is created here and captured by the clear handler for its writes.
        final SharedPreferences.Editor editor = prefs.edit();
        Button ib;
        for(int x=0;x<28;x++){
            // getIdentifier returns 0 when no id of that name exists, and findViewById then finds
            // no view.
            ib = (Button) findViewById(res.getIdentifier("battery" + (x+1), "id" , getPackageName()));
            Log.d("Habit","image button "+x);
            // The key is the batteries string plus the 1-based index; for example, x = 4 reads the
            // key ending in "5". Unset keys default to state 0.
            batteryState = prefs.getInt(res.getString(R.string.batteries)+(x+1),0);
            switch(batteryState){
                case 0:
                    ib.setBackground(res.getDrawable(R.drawable.battery1,getTheme()));
                    break;
                case 1:
                    ib.setBackground(res.getDrawable(R.drawable.battery2, getTheme()));
                    break;
                case 2:
                    ib.setBackground(res.getDrawable(R.drawable.battery3,getTheme()));
                    break;
                // A stored value outside 0 to 2 leaves the layout's own background in place.
                default:
                    break;
            }
            // The listener gets the state value as read here, so the clear handler has to install
            // new listeners for a reset to reach them.
            ib.setOnClickListener(new BatteryListener(x+1,batteryState));
        }
        Button clearButton = (Button) findViewById(R.id.clearButton);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Button ib;
                String prefName;
                for(int x=0;x<28;x++) {
                    ib = (Button) findViewById(res.getIdentifier("battery" + (x + 1), "id", getPackageName()));
                    prefName = res.getString(R.string.batteries) + (x + 1);
                    editor.putInt(prefName, 0);
                    ib.setBackground(res.getDrawable(R.drawable.battery1, getTheme()));
                    // Each listener was built with its earlier state, so it is replaced with one
                    // that holds 0 to match the reset.
                    ib.setOnClickListener(new BatteryListener(x + 1, 0));
                }
                // One apply commits all 28 resets together, and it does so asynchronously.
                editor.apply();
            }
        });

    }


}
