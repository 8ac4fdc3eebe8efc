/*
 * Reads the FeelingTypes value passed under "FeelingType", then gives three acorn buttons images
 * of that feeling and an AcornNavListener each, plus a matching squirrel cartoon. Tapping an acorn
 * sends the combined feeling-and-level AcornTypes on to FacesActivity.
 */
package com.fentetro.strongminds;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

public class Acorns extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_acorns);
		
		// The key must match the sender exactly; if the extra is absent the value is null and the
		// switch below throws a NullPointerException.
		FeelingTypes feelingType = (FeelingTypes)getIntent().getSerializableExtra("FeelingType");

		ImageButton highAcorn = (ImageButton)findViewById(R.id.highImage);
		ImageButton lowAcorn = (ImageButton)findViewById(R.id.lowImage);
		ImageButton neutralAcorn = (ImageButton)findViewById(R.id.neutralImage);
		ImageView cartoon = (ImageView)findViewById(R.id.squirrelFYF);
		
		Resources resources = getResources();
		// In every case the drawable suffix 1 goes on the high acorn, 3 on the low and 2 on the
		// neutral, and each listener's AcornTypes keeps the same feeling; e.g. SAD puts acorn_sad3
		// on the low button, which then opens FacesActivity with SAD_LOW.
		switch(feelingType) {
		case HAPPY:
			highAcorn.setImageDrawable(resources.getDrawable(R.drawable.acorn_happy1));
			highAcorn.setOnClickListener(new AcornNavListener(AcornTypes.HAPPY_HIGH));
			lowAcorn.setImageDrawable(resources.getDrawable(R.drawable.acorn_happy3));
			lowAcorn.setOnClickListener(new AcornNavListener(AcornTypes.HAPPY_LOW));
			neutralAcorn.setImageDrawable(resources.getDrawable(R.drawable.acorn_happy2));
			neutralAcorn.setOnClickListener(new AcornNavListener(AcornTypes.HAPPY_NEUTRAL));
			cartoon.setImageDrawable(resources.getDrawable(R.drawable.squirrel_happy));
			break;
		case SAD:
			highAcorn.setImageDrawable(resources.getDrawable(R.drawable.acorn_sad1));
			highAcorn.setOnClickListener(new AcornNavListener(AcornTypes.SAD_HIGH));
			lowAcorn.setImageDrawable(resources.getDrawable(R.drawable.acorn_sad3));
			lowAcorn.setOnClickListener(new AcornNavListener(AcornTypes.SAD_LOW));
			neutralAcorn.setImageDrawable(resources.getDrawable(R.drawable.acorn_sad2));
			neutralAcorn.setOnClickListener(new AcornNavListener(AcornTypes.SAD_NEUTRAL));
			cartoon.setImageDrawable(resources.getDrawable(R.drawable.squirrel_sad));
			break;
		case NEUTRAL:
			highAcorn.setImageDrawable(resources.getDrawable(R.drawable.acorn_neutral1));
			highAcorn.setOnClickListener(new AcornNavListener(AcornTypes.NEUTRAL_HIGH));
			lowAcorn.setImageDrawable(resources.getDrawable(R.drawable.acorn_neutral3));
			lowAcorn.setOnClickListener(new AcornNavListener(AcornTypes.NEUTRAL_LOW));
			neutralAcorn.setImageDrawable(resources.getDrawable(R.drawable.acorn_neutral2));
			neutralAcorn.setOnClickListener(new AcornNavListener(AcornTypes.NEUTRAL_NEUTRAL));
			cartoon.setImageDrawable(resources.getDrawable(R.drawable.squirrel_neutral));
			break;
		}
	}
}
