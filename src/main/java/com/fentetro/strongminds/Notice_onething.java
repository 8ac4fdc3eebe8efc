/*
 * Plays one of two guided meditation tracks, wave_e96 or breath_h96. HTML instructions show until
 * a track button hides them, reveals the Columns3 controls and starts that track. One shared
 * MediaPlayer, the last track's resource id in currentSong and the last pause position in Paused
 * connect the track, play, pause and stop buttons. Each replacement releases the previous player,
 * stop releases and clears it so play recreates from currentSong, and onDestroy releases the
 * player left over.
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

public class Notice_onething extends BaseActivity {

    /**
     * The single live player; track buttons stop and release it before replacing it.
     */
    private MediaPlayer mPlayer;
    /**
     * Resource id of the last track started, which play uses to rebuild the player after stop; it
     * is 0 until a track is chosen.
     */
    private int currentSong=0;
    /**
     * Position in milliseconds, recorded by pause.
     */
    int Paused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_onething);

        TextView textView = (TextView)findViewById(R.id.OtextView1);
        // Rendered from HTML, so the instructions' markup appears as formatting.
        textView.setText(Html.fromHtml(getString(R.string.meditate_instructions)));

        Button b1 = (Button)findViewById(R.id.buttona);
        b1.setOnClickListener
                (
                        new View.OnClickListener(){
                            public void onClick(View v){
                                TextView view = (TextView) findViewById(R.id.OtextView1);
                                // Swaps the instructions for the control row; the breath button
                                // does the same.
                                view.setVisibility(TextView.GONE);

                                LinearLayout hide = (LinearLayout) findViewById(R.id.Columns3);
                                hide.setVisibility(View.VISIBLE);

                                // Releasing first ends the earlier track's audio before the new
                                // player starts.
                                if(mPlayer != null)
                                {
                                    mPlayer.stop();
                                    mPlayer.release();
                                }

                                mPlayer = MediaPlayer.create(Notice_onething.this, R.raw.wave_e96);
                                // The partial wake lock lets audio continue while the screen is
                                // off.
                                mPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
                                // Kept so play can recreate this track after stop.
                                currentSong = R.raw.wave_e96;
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
                                        // Recreates the last chosen track from its start, as
                                        // happens after stop; currentSong is still 0 if no track
                                        // was picked yet.
                                        mPlayer = MediaPlayer.create(Notice_onething.this, currentSong);
                                        mPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
                                    }
                                    mPlayer.start();

                                    // A paused player resumes on the first start; only if it is
                                    // still not playing does it seek to Paused and start again.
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
                                        mPlayer.pause();
                                        // Saving the position lets play seek back here.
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
                                    // A stopped MediaPlayer needs preparing before it can restart,
                                    // so it is released and play creates a new one instead.
                                    mPlayer = null;

                                }
                            }
                    );

        // Repeats the first button's steps, loading breath_h96 instead.
        Button b2 = (Button)findViewById(R.id.buttonb);
        b2.setOnClickListener
                (
                        new View.OnClickListener(){
                            public void onClick(View v){
                                TextView view = (TextView) findViewById(R.id.OtextView1);
                                view.setVisibility(TextView.GONE);

                                LinearLayout hide = (LinearLayout) findViewById(R.id.Columns3);
                                hide.setVisibility(View.VISIBLE);

                                if(mPlayer != null)
                                {
                                    mPlayer.stop();
                                    mPlayer.release();
                                }

                                mPlayer = MediaPlayer.create(Notice_onething.this, R.raw.breath_h96);
                                mPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
                                currentSong = R.raw.breath_h96;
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
