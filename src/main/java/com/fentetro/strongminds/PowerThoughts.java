/*
 * Menu screen whose four buttons each open another activity and flash in sequence while the screen
 * is in the foreground. The buttons are looked up and wired in onCreateOptionsMenu rather than
 * onCreate, and the flashing started in onResume reads those same fields. onResume starts a Timer
 * that posts work every 500 ms through a main-thread Handler, and each tick animates one button's
 * TransitionDrawable background. onPause cancels the timer. The options menu is inflated, but
 * onPrepareOptionsMenu returns false, so it is not shown.
 */
package com.fentetro.strongminds;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import java.util.Timer;
import java.util.TimerTask;

@TargetApi(14)
public class PowerThoughts extends BaseActivity {

    Button storyButton;
    Button storyButton2;
    Button fyfButton;
    Button cytButton;
    /**
     * Recreated on each onResume, because a cancelled Timer cannot schedule again.
     */
    Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thinking);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The buttons are found here, so they stay null until the system creates the options menu.
        getMenuInflater().inflate(R.menu.power_thoughts, menu);
        storyButton = (Button)findViewById(R.id.storyButton);
        storyButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), StoryStart.class);
                        startActivity(intent);
                    }
                }
        );
        storyButton2 = (Button)findViewById(R.id.storyButton2);
        storyButton2.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), HappyMenu.class);
                        startActivity(intent);
                    }
                }
        );
        fyfButton = (Button)findViewById(R.id.fyfButton);
        fyfButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), FindYourFeelings.class);
                        startActivity(intent);
                    }
                }
        );

        cytButton = (Button)findViewById(R.id.cytButton);
        cytButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), ThoughtPage.class);
                        startActivity(intent);
                    }
                }
        );


        return true;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Created on the main thread, so posted runnables run there, where view backgrounds may be
        // changed; TimerTask.run itself runs on the timer's thread.
        final Handler handler = new Handler();
        timer = new Timer();
        // Flashes each button's background in turn, one per tick
        TimerTask doAsynchronousTask = new TimerTask() {
            // Read and advanced only inside the posted runnables, so only the main thread touches
            // it; it restarts at 0 with each new task built in onResume.
            int count=0;
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            switch (count) {
                                case 0:
                                    // The background must be a TransitionDrawable. The first
                                    // button fades forward for 1000 ms, the other three for 500
                                    // ms, and each is followed by a 500 ms reverse.
                                    TransitionDrawable transition = (TransitionDrawable) storyButton.getBackground();
                                    transition.startTransition(1000);
                                    transition.reverseTransition(500);
                                    break;
                                case 1:
                                    transition = (TransitionDrawable) storyButton2.getBackground();
                                    transition.startTransition(500);
                                    transition.reverseTransition(500);
                                    break;
                                case 2:
                                    transition = (TransitionDrawable) fyfButton.getBackground();
                                    transition.startTransition(500);
                                    transition.reverseTransition(500);
                                    break;
                                case 3:
                                    transition = (TransitionDrawable) cytButton.getBackground();
                                    transition.startTransition(500);
                                    transition.reverseTransition(500);
                                    break;
                            }
                            // Values past 3 match no case, so after the four ticks at 0, 500, 1000
                            // and 1500 ms, later ticks only increment count. An exception before
                            // this line, such as one from a null button, skips the increment, so
                            // the same button is tried again on the next tick.
                            count++;
                        } catch (Exception e) {
                        }
                    }
                });
            }
        };
        // The first run is immediate, then one run follows every 500 ms until onPause cancels the
        // timer.
        timer.schedule(doAsynchronousTask, 0, 500);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Stops the ticks while the screen is not in the foreground; the next onResume builds a
        // fresh timer and restarts the sequence from the first button.
        timer.cancel();
    }

    @Override
    public boolean onPrepareOptionsMenu (Menu menu) {
        // Returning false keeps the menu from being displayed.
        return false;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action; other items go to the base class.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
