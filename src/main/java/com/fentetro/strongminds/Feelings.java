/*
 * Menu screen whose four buttons open Notice_onething, Notice_Everything, FindYourFeelings and
 * Feel_Connected. onCreate shows the title from an HTML string, but the button listeners are
 * attached in onCreateOptionsMenu. So the buttons respond only after the system has called that
 * method, which also inflates main_menu.
 */
package com.fentetro.strongminds;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Feelings extends BaseActivity {

    /**
     * The four fields are assigned only in onCreateOptionsMenu, not in onCreate.
     */
    private Button buttonA;
    private Button buttonB;
    private Button buttonC;
    private Button buttonD;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feelings);
        TextView textView = (TextView) findViewById(R.id.textView1);
        textView.setText(Html.fromHtml(getString(R.string.meditate_title)));
    }

    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.main_menu, menu);
        buttonA = (Button) findViewById(R.id.buttona);
        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button starts its target activity using the application context and puts no
                // extras in the intent.
                Intent nc = new Intent(getApplicationContext(), Notice_onething.class);
                startActivity(nc);
            }
        });

        buttonB = (Button) findViewById(R.id.buttonb);
        buttonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ne = new Intent(getApplicationContext(), Notice_Everything.class);
                startActivity(ne);

            }
        });

        buttonC = (Button) findViewById(R.id.buttonc);
        buttonC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent yf = new Intent(getApplicationContext(), FindYourFeelings.class);
                startActivity(yf);
            }
        });

        buttonD = (Button) findViewById(R.id.buttond);
        buttonD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent af = new Intent(getApplicationContext(), Feel_Connected.class);
                startActivity(af);
            }
        });
        // Returning true lets the inflated main_menu be displayed.
        return true;
    }

}
