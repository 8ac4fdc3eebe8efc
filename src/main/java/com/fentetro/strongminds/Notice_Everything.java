/*
 * Plays guided meditation audio: the screen shows HTML instructions until one of four track
 * buttons swaps them for the Columns3 control row and starts its own raw audio resource. All
 * buttons share one MediaPlayer in mPlayer, plus currentSong, the resource id of the last chosen
 * track, and Paused, the last pause position. Choosing a track releases any existing player before
 * creating the next, and the stop button releases and clears it. When no player exists, the play
 * button rebuilds one from currentSong. onDestroy releases whatever player remains.
 */
package com.fentetro.strongminds;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Notice_Everything extends BaseActivity {

    /**
     * At most one player is live at a time; every path that replaces or clears it calls stop and
     * release first.
     */
    private MediaPlayer mPlayer;
    /**
     * Raw resource id the play button uses to recreate a player after stop; it stays 0 until a
     * track button runs.
     */
    private int currentSong=0;
    /**
     * Playback position in milliseconds, saved by the pause button.
     */
    int Paused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice__everything);

        TextView textView = (TextView)findViewById(R.id.textView1);
        // Parses the instructions string as HTML before display, so its markup shows as
        // formatting.
        textView.setText(Html.fromHtml(getString(R.string.meditate_instructions)));

        Button b1 = (Button)findViewById(R.id.buttona);
        b1.setOnClickListener
                (
                        new View.OnClickListener(){
                            public void onClick(View v){
                                TextView view = (TextView) findViewById(R.id.textView1);
                                // Picking a track hides the instructions and reveals the playback
                                // controls; each track button repeats these steps.
                                view.setVisibility(TextView.GONE);

                                LinearLayout hide = (LinearLayout) findViewById(R.id.Columns3);
                                hide.setVisibility(View.VISIBLE);

                                // The previous player is stopped and released, so its audio and
                                // native resources end before the new one is created.
                                if(mPlayer != null)
                                {
                                    mPlayer.stop();
                                    mPlayer.release();
                                }

                                mPlayer = MediaPlayer.create(Notice_Everything.this, R.raw.guided_h96);
                                // A partial wake lock keeps the CPU running, so playback continues
                                // with the screen off.
                                mPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
                                // Remembered so the play button can recreate this same track after
                                // stop.
                                currentSong = R.raw.guided_h96;
                                mPlayer.start();

                            }
                        }
                );

        Button b3 = (Button)findViewById(R.id.buttonf);
        Button b4 = (Button)findViewById(R.id.buttong);
        Button b5 = (Button)findViewById(R.id.buttonh);

            b3.setOnClickListener
                    (
                            new View.OnClickListener() {
                                public void onClick(View v) {
                                    if(mPlayer==null)
                                    {
                                        // Reached only after stop, or before any track was picked
                                        // while currentSong is still 0; the new player starts from
                                        // the beginning of the track.
                                        mPlayer = MediaPlayer.create(Notice_Everything.this, currentSong);
                                        mPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
                                    }
                                    mPlayer.start();

                                    // start resumes a paused player from its own position. Paused
                                    // is applied only if that first start leaves the player not
                                    // playing; the player then seeks back to the last pause point
                                    // and starts again.
                                    if(mPlayer.isPlaying()==false)
                                    {
                                        mPlayer.seekTo(Paused);
                                        mPlayer.start();
                                    }
                                }
                            }
                    );

            b4.setOnClickListener
                    (
                            new View.OnClickListener() {
                                public void onClick(View v) {
                                    if (mPlayer != null) {
                                        // The position read after pausing is what the play button
                                        // seeks to if its first start does not take.
                                        mPlayer.pause();
                                        Paused=mPlayer.getCurrentPosition();

                                    }
                                }
                            }
                    );

            b5.setOnClickListener
                    (
                            new View.OnClickListener() {
                                public void onClick(View v) {
                                    if (mPlayer != null) {
                                        mPlayer.stop();
                                        mPlayer.release();
                                    }
                                    // A stopped MediaPlayer cannot start again without being
                                    // prepared, so it is released and play creates a new one.
                                    mPlayer = null;

                                }
                            }
                    );

        // The remaining three track buttons repeat the first button's steps and differ only in the
        // raw resource they load and store in currentSong.
        Button b2 = (Button)findViewById(R.id.buttonb);
        b2.setOnClickListener
                (
                        new View.OnClickListener(){
                            public void onClick(View v){
                                TextView view = (TextView) findViewById(R.id.textView1);
                                view.setVisibility(TextView.GONE);

                                LinearLayout hide = (LinearLayout) findViewById(R.id.Columns3);
                                hide.setVisibility(View.VISIBLE);

                                if(mPlayer != null)
                                {
                                    mPlayer.stop();
                                    mPlayer.release();
                                }

                                mPlayer = MediaPlayer.create(Notice_Everything.this, R.raw.time_h96);
                                mPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
                                currentSong = R.raw.time_h96;
                                mPlayer.start();
                            }
                        }
                );
        Button b6 = (Button)findViewById(R.id.buttonc);
        b6.setOnClickListener
                (
                        new View.OnClickListener(){
                            public void onClick(View v){
                                TextView view = (TextView) findViewById(R.id.textView1);
                                view.setVisibility(TextView.GONE);

                                LinearLayout hide = (LinearLayout) findViewById(R.id.Columns3);
                                hide.setVisibility(View.VISIBLE);

                                if(mPlayer != null)
                                {
                                    mPlayer.stop();
                                    mPlayer.release();
                                }

                                mPlayer = MediaPlayer.create(Notice_Everything.this, R.raw.body_h96);
                                mPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
                                currentSong = R.raw.body_h96;
                                mPlayer.start();
                            }
                        }
                );
        Button b7 = (Button)findViewById(R.id.buttond);
        b7.setOnClickListener
                (
                        new View.OnClickListener(){
                            public void onClick(View v){
                                TextView view = (TextView) findViewById(R.id.textView1);
                                view.setVisibility(TextView.GONE);

                                LinearLayout hide = (LinearLayout) findViewById(R.id.Columns3);
                                hide.setVisibility(View.VISIBLE);

                                if(mPlayer != null)
                                {
                                    mPlayer.stop();
                                    mPlayer.release();
                                }

                                mPlayer = MediaPlayer.create(Notice_Everything.this, R.raw.flower_e96);
                                mPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
                                currentSong = R.raw.flower_e96;
                                mPlayer.start();
                            }
                        }
                );
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Stops playback and releases the player so the audio does not outlive the activity.
        if(mPlayer != null)
        {
            mPlayer.stop();
            mPlayer.release();
        }
    }

}
