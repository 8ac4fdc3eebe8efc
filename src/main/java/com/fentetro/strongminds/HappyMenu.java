/*
 * Menu screen with HTML-formatted instructions and two image buttons that start the Natasha and
 * Gregg stories through StoryStartListener, each passing true. It inflates happy_menu, but
 * onPrepareOptionsMenu returns false, so that menu is not displayed.
 */
package com.fentetro.strongminds;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.TextView;

public class HappyMenu extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happy_menu);
        TextView tv= (TextView)findViewById(R.id.happyInstruct);
        String moretext = getResources().getString(R.string.happyInstructions);
        tv.setText(Html.fromHtml(moretext));
        ImageButton natasha = (ImageButton) findViewById(R.id.natashaHappy);
        natasha.setOnClickListener(new StoryStartListener(StoryTypes.NATASHA,true));
        ImageButton gregg = (ImageButton) findViewById(R.id.greggHappy);
        gregg.setOnClickListener(new StoryStartListener(StoryTypes.GREGG,true));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.happy_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Returning true marks the settings click as handled without doing anything.
            return true;
        }

        // Any other item falls through to the superclass handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning false hides the options menu each time it is about to be shown.
        return false;
    }
}
