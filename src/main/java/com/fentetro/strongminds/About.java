/*
 * Shows the about screen: two text views get HTML string resources, the disclaimer first and the
 * about text second.
 */
package com.fentetro.strongminds;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

public class About extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		
		TextView tv = (TextView)findViewById(R.id.aboutText1);
		// fromHtml renders the markup in the resource as styled text.
		tv.setText(Html.fromHtml(getResources().getString(R.string.disclaimer)));
		
		tv = (TextView)findViewById(R.id.aboutText2);
		tv.setText(Html.fromHtml(getResources().getString(R.string.abouttext)));
	}
}
