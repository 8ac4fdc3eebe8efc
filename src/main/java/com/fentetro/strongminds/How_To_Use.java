/*
 * Shows a screen whose TextView displays the howtotext string resource, with its HTML markup
 * rendered as styled text.
 */
package com.fentetro.strongminds;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

public class How_To_Use extends BaseActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how__to__use);
        TextView mylabel = (TextView) findViewById(R.id.howto); //changes from plain text to HTML format
        String html = getString(R.string.howtotext);
        mylabel.setText(Html.fromHtml(html));

    }
}
