/*
 * Shows the references string, parsed as HTML so its markup renders as formatting, in the Ref text
 * view.
 */
package com.fentetro.strongminds;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

public class References extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_references);
        TextView text = (TextView)findViewById(R.id.Ref);
        try {
            text.setText(Html.fromHtml(getString(R.string.references)));
        }
        catch (NullPointerException e)
        {}

    }
}
