/*
 * Plays one of four audio tracks chosen by button, with play, pause and stop controls that all
 * work on one shared MediaPlayer. Choosing a track hides the instruction text, shows the Columns3
 * layout, replaces any current player and starts the new track at once. currentSong remembers the
 * last chosen track so play can rebuild the player after stop. Paused holds the position saved by
 * pause. The player is stopped and released when the activity is destroyed.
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

public class Feel_Connected extends BaseActivity{

    /**
     * Null before any track is chosen and after stop. Each handler checks it before using it.
     */
    private MediaPlayer mPlayer;
    /**
     * Raw resource id of the last chosen track, starting at 0 before any track button is pressed.
     */
    private int currentSong = 0;
    /**
     * Playback position in milliseconds, recorded by the pause button and used by play to seek
     * back.
     */
    int  Paused;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feel__connected);

        TextView textView = (TextView) findViewById(R.id.textView1);
        // The instruction string is parsed as HTML so that markup in the resource shows as
        // formatting.
        textView.setText(Html.fromHtml(getString(R.string.meditate_instructions)));
        Button compassionButton = (Button)findViewById(R.id.buttona);
        Button natureButton = (Button)findViewById(R.id.buttonb);
        Button boatButton = (Button)findViewById(R.id.buttonc);
        Button caveButton = (Button)findViewById(R.id.buttond);
        compassionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once a track is picked, the instruction text is set to GONE so it gives up its
                // space, and Columns3 is made visible. The other three track buttons repeat these
                // steps with their own tracks.
                TextView t = (TextView)findViewById(R.id.textView1);
                t.setVisibility(View.GONE);
                LinearLayout cols = (LinearLayout)findViewById(R.id.Columns3);
                cols.setVisibility(View.VISIBLE);
                // Any current track is stopped and released before its player is replaced, so two
                // tracks never play at once from this screen.
                if(mPlayer != null) {
                    mPlayer.stop();
                    mPlayer.release();
                }
                mPlayer = MediaPlayer.create(Feel_Connected.this, R.raw.compassion_e96);
                // A partial wake lock keeps the CPU running so playback can continue with the
                // screen off. This requires the WAKE_LOCK permission.
                mPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
                // Recorded so the play button can recreate this track after stop has released the
                // player.
                currentSong = R.raw.compassion_e96;
                mPlayer.start();
            }
        });

        Button playButton = (Button)findViewById(R.id.buttonf);
        Button pauseButton = (Button)findViewById(R.id.buttong);
        Button stopButton = (Button)findViewById(R.id.buttonh);

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After stop, or before any player exists, a new player is made for currentSong.
                // MediaPlayer.create returns it already prepared, so start can follow directly.
                if(mPlayer == null){
                    mPlayer = MediaPlayer.create(Feel_Connected.this, currentSong);
                    mPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
                }
                // On a paused player, start resumes from where it paused; on a newly created one,
                // it starts from the beginning.
                mPlayer.start();
                // If start did not leave the player playing, it is moved to the saved Paused
                // position and started again.
                if (!mPlayer.isPlaying()){
                    mPlayer.seekTo(Paused);
                    mPlayer.start();
                }
            }
        });

        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mPlayer!=null){
                        mPlayer.pause();
                        // The position is read after pausing so that it matches where playback
                        // stopped. For example, pausing 90 seconds in stores 90000.
                        Paused = mPlayer.getCurrentPosition();
                    }
            }
        });

        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mPlayer!=null){
                    mPlayer.stop();
                    mPlayer.release();
                }
                // Dropping the released player forces the next play press to create a fresh one. A
                // stopped MediaPlayer must be prepared again before it can start.
                mPlayer=null;
            }
        });

        natureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView t = (TextView)findViewById(R.id.textView1);
                t.setVisibility(View.GONE);
                LinearLayout cols = (LinearLayout)findViewById(R.id.Columns3);
                cols.setVisibility(View.VISIBLE);
                if(mPlayer != null){
                    mPlayer.stop();
                    mPlayer.release();
                }
                // Same sequence as the compassion button, here with the nature track.
                mPlayer = MediaPlayer.create(Feel_Connected.this, R.raw.nature_e96);
                mPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
                currentSong = R.raw.nature_e96;
                mPlayer.start();
            }
        });

        boatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView t = (TextView)findViewById(R.id.textView1);
                t.setVisibility(View.GONE);
                LinearLayout cols = (LinearLayout)findViewById(R.id.Columns3);
                cols.setVisibility(View.VISIBLE);
                if(mPlayer != null){
                    mPlayer.stop();
                    mPlayer.release();
                }
                // Same sequence again, with the boat track.
                mPlayer = MediaPlayer.create(Feel_Connected.this, R.raw.boat_h96);
                mPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
                currentSong = R.raw.boat_h96;
                mPlayer.start();
            }
        });

        caveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView t = (TextView)findViewById(R.id.textView1);
                t.setVisibility(View.GONE);
                LinearLayout cols = (LinearLayout)findViewById(R.id.Columns3);
                cols.setVisibility(View.VISIBLE);
                if(mPlayer != null){
                    mPlayer.stop();
                    mPlayer.release();
                }
                // Same sequence again, with the cave track.
                mPlayer = MediaPlayer.create(Feel_Connected.this, R.raw.cave_e96);
                mPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
                currentSong = R.raw.cave_e96;
                mPlayer.start();
            }
        });

    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Stops playback and releases the player as the activity is destroyed, so the track does
        // not keep playing after the screen closes.
        if(mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }
    }

}
