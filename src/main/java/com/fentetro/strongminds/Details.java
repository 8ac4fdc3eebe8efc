/*
 * Details hub screen: onCreate inflates the layout, then gives each of the four buttons a click
 * listener that starts one information activity through an explicit intent. No extras are passed,
 * and the screen keeps no state of its own.
 */
package com.fentetro.strongminds;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Details hub, where each button opens one of the four information screens.
 */
public class Details extends BaseActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below; otherwise they find nothing
        // and setting a listener fails with a NullPointerException.
        setContentView(R.layout.activity_details);

        Button about = (Button) findViewById(R.id.aboutButton);
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent names its target class directly, so no intent filter is involved, and
                // the new screen opens on top of this one.
                startActivity(new Intent(getApplicationContext(), About.class));
            }
        });
        Button howToUse = (Button) findViewById(R.id.howToUseButton);
        howToUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), How_To_Use.class));
            }
        });
        Button learning = (Button) findViewById(R.id.learningButton);
        learning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), Learning_Objectives.class));
            }
        });
        Button references = (Button) findViewById(R.id.referencesButton);
        references.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), References.class));
            }
        });
    }
}
