/*
 * Shows the main menu layout and routes four buttons to the PowerThoughts, Feelings, Journal and
 * Details screens. The listeners are attached inside onCreateOptionsMenu rather than onCreate.
 * Their findViewById calls therefore rely on setContentView in onCreate having run first. Until
 * the framework asks for the options menu, the buttons do nothing when tapped.
 */
package com.fentetro.strongminds;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

@TargetApi(14)
public class MainMenu extends  AppCompatActivity{
    private Button b1,b2,b3, b4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Each button is looked up and wired right after the menu is inflated, and each opens one
        // activity.
        b1 = (Button) findViewById(R.id.cbt1button);
        b1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), PowerThoughts.class));
            }
        });


        b2 = (Button) findViewById(R.id.Feelings);
        b2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Feelings.class));
            }
        });


        b3 = (Button) findViewById(R.id.storyButton2);
        b3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Journal.class));
            }
        });


        b4 = (Button) findViewById(R.id.details);
        b4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Details.class));
            }
        });


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The settings item is consumed without any action; every other item is passed to the
        // superclass.
        if (item.getItemId() == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown. The button wiring in
        // onCreateOptionsMenu still runs, because the menu is created before it is prepared.
        return false;
    }

}
