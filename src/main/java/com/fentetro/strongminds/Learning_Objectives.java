/*
 * Shows a screen whose learning TextView displays the Note7 string resource, with its HTML markup
 * rendered as styled text instead of raw tags.
 */
package com.fentetro.strongminds;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

public class Learning_Objectives extends BaseActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning__objectives);

        TextView mylabel = (TextView) findViewById(R.id.learning); //changes from plain text to HTML format
        String html = getString(R.string.Note7);
        mylabel.setText(Html.fromHtml(html));
    }
}
