/*
 * Shows sad, neutral and happy face thumbnails. Tapping one opens Acorns with the matching
 * FeelingTypes value under the "FeelingType" extra. The enum travels in the intent as a
 * Serializable, so the receiving screen must read it back with that same key.
 */
package com.fentetro.strongminds;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;

public class FindYourFeelings extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_your_feelings);

        ImageButton sad = (ImageButton) findViewById(R.id.sadThumb);
        sad.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent acorn = new Intent(getApplicationContext(), Acorns.class);
                // All three buttons use the same "FeelingType" key and differ only in the enum
                // constant they pass.
                acorn.putExtra("FeelingType", FeelingTypes.SAD);
                startActivity(acorn);

            }
        });

        ImageButton neutral = (ImageButton) findViewById(R.id.neutralThumb);
        neutral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent acorn = new Intent(getApplicationContext(), Acorns.class);
                acorn.putExtra("FeelingType",FeelingTypes.NEUTRAL);
                startActivity(acorn);
            }
        });

        ImageButton happy = (ImageButton) findViewById(R.id.happyThumb);
        happy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent acorn = new Intent(getApplicationContext(), Acorns.class);
                acorn.putExtra("FeelingType",FeelingTypes.HAPPY);
                startActivity(acorn);

            }
        });

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Returning false stops the options menu from being shown on this screen.
        return false;
    }
}
