/*
 * Reads the AcornTypes extra set by AcornNavListener and, for whichever of the nine values
 * arrives, fills four face buttons with images and a FacePageListener each, then sets a cartoon
 * and an energy description. Faces are red for sad types, green for happy types and yellow for
 * neutral types. Each image is paired with the FaceTypes of the same name, so tapping a face opens
 * FacesPage for that feeling.
 */
package com.fentetro.strongminds;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class FacesActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_faces);
		
		Resources resources = getResources();
		
		// A missing extra leaves this null, and switching on null throws a NullPointerException.
		AcornTypes acornType = (AcornTypes)getIntent().getSerializableExtra("acornType");
		
		// These views come from activity_faces, so setContentView above must run first or the
		// lookups return null.
		ImageButton topLeft = (ImageButton)findViewById(R.id.topLeftFace);
		ImageButton topRight = (ImageButton)findViewById(R.id.topRightFace);
		ImageButton bottomLeft = (ImageButton)findViewById(R.id.bottomLeftFace);
		ImageButton bottomRight = (ImageButton)findViewById(R.id.bottomRightFace);
		ImageView cartoon = (ImageView)findViewById(R.id.faceCartoon);
		TextView energyText = (TextView)findViewById(R.id.facesText);
		
		// All nine AcornTypes have a case, each filling top-left, top-right, bottom-left and
		// bottom-right in that order; e.g. SAD_NEUTRAL with the top-right face tapped builds
		// FacePageListener(FRUSTRATED) and opens FacesPage with "Face" = FRUSTRATED.
		switch(acornType) {		
		// SAD_HIGH comes from the high acorn, acorn_sad1, on a sad Acorns screen; changing an
		// image here means changing its listener's FaceTypes too, or the tap opens the wrong face
		// page.
		case SAD_HIGH:
			topLeft.setImageResource(R.drawable.red_scared);
			topLeft.setOnClickListener(new FacePageListener(FaceTypes.SCARED));
			topRight.setImageResource(R.drawable.red_anxious);
			topRight.setOnClickListener(new FacePageListener(FaceTypes.ANXIOUS));
			bottomLeft.setImageResource(R.drawable.red_ashamed);
			bottomLeft.setOnClickListener(new FacePageListener(FaceTypes.ASHAMED));
			bottomRight.setImageResource(R.drawable.red_envious);
			bottomRight.setOnClickListener(new FacePageListener(FaceTypes.ENVIOUS));
			cartoon.setImageResource(R.drawable.toad_scared);
			energyText.setText(resources.getString(R.string.sad_high_energy));
			break;
		case SAD_NEUTRAL:
			topLeft.setImageResource(R.drawable.red_angry);
			topLeft.setOnClickListener(new FacePageListener(FaceTypes.ANGRY));
			topRight.setImageResource(R.drawable.red_frustrated);
			topRight.setOnClickListener(new FacePageListener(FaceTypes.FRUSTRATED));
			bottomLeft.setImageResource(R.drawable.red_hateful);
			bottomLeft.setOnClickListener(new FacePageListener(FaceTypes.HATEFUL));
			bottomRight.setImageResource(R.drawable.red_disgusted);
			bottomRight.setOnClickListener(new FacePageListener(FaceTypes.DISGUSTED));
			// squirrel_sad is the same drawable the Acorns screen shows for SAD.
			cartoon.setImageResource(R.drawable.squirrel_sad);
			energyText.setText(resources.getString(R.string.sad_neutral_energy));
			break;
		case SAD_LOW:
			topLeft.setImageResource(R.drawable.red_guilty);
			topLeft.setOnClickListener(new FacePageListener(FaceTypes.GUILTY));
			topRight.setImageResource(R.drawable.red_sad);
			topRight.setOnClickListener(new FacePageListener(FaceTypes.SAD));
			bottomLeft.setImageResource(R.drawable.red_lonely);
			bottomLeft.setOnClickListener(new FacePageListener(FaceTypes.LONELY));
			bottomRight.setImageResource(R.drawable.red_hopeless);
			bottomRight.setOnClickListener(new FacePageListener(FaceTypes.HOPELESS));
			// goose_neutral is reused for NEUTRAL_LOW, so cartoons are not unique per case.
			cartoon.setImageResource(R.drawable.goose_neutral);
			// Passing the resource id straight to setText gives the same text as the getString
			// calls in the other cases.
			energyText.setText(R.string.sad_low_energy);
			break;
		// Each energy string comes from a resource named after its case, e.g. happy_high_energy
		// for HAPPY_HIGH, so a new case needs its own string too.
		case HAPPY_HIGH:
			topLeft.setImageResource(R.drawable.green_proud);
			topLeft.setOnClickListener(new FacePageListener(FaceTypes.PROUD));
			topRight.setImageResource(R.drawable.green_excited);
			topRight.setOnClickListener(new FacePageListener(FaceTypes.EXCITED));
			bottomLeft.setImageResource(R.drawable.green_impressed);
			bottomLeft.setOnClickListener(new FacePageListener(FaceTypes.IMPRESSED));
			bottomRight.setImageResource(R.drawable.green_amazed);
			bottomRight.setOnClickListener(new FacePageListener(FaceTypes.AMAZED));
			cartoon.setImageResource(R.drawable.squirrel_happy);
			energyText.setText(resources.getString(R.string.happy_high_energy));
			break;
		case HAPPY_NEUTRAL:
			topLeft.setImageResource(R.drawable.green_confident);
			topLeft.setOnClickListener(new FacePageListener(FaceTypes.CONFIDENT));
			topRight.setImageResource(R.drawable.green_happy);
			topRight.setOnClickListener(new FacePageListener(FaceTypes.HAPPY));
			bottomLeft.setImageResource(R.drawable.green_love);
			bottomLeft.setOnClickListener(new FacePageListener(FaceTypes.LOVE));
			bottomRight.setImageResource(R.drawable.green_amused);
			bottomRight.setOnClickListener(new FacePageListener(FaceTypes.AMUSED));
			cartoon.setImageResource(R.drawable.toad_happy);
			energyText.setText(resources.getString(R.string.happy_neutral_energy));
			break;
		// HAPPY_LOW is reached from the low acorn, acorn_happy3, on a happy Acorns screen.
		case HAPPY_LOW:
			topLeft.setImageResource(R.drawable.green_resilient);
			topLeft.setOnClickListener(new FacePageListener(FaceTypes.RESILIENT));
			topRight.setImageResource(R.drawable.green_relaxed);
			topRight.setOnClickListener(new FacePageListener(FaceTypes.RELAXED));
			bottomLeft.setImageResource(R.drawable.green_compassion);
			bottomLeft.setOnClickListener(new FacePageListener(FaceTypes.COMPASSION));
			bottomRight.setImageResource(R.drawable.green_grateful);
			bottomRight.setOnClickListener(new FacePageListener(FaceTypes.GRATEFUL));
			cartoon.setImageResource(R.drawable.goose_happy);
			energyText.setText(resources.getString(R.string.happy_low_energy));
			break;
		// Neutral types use the yellow image set; the listeners follow the same four-slot order.
		case NEUTRAL_HIGH:
			topLeft.setImageResource(R.drawable.yellow_focused);
			topLeft.setOnClickListener(new FacePageListener(FaceTypes.FOCUSED));
			topRight.setImageResource(R.drawable.yellow_curious);
			topRight.setOnClickListener(new FacePageListener(FaceTypes.CURIOUS));
			bottomLeft.setImageResource(R.drawable.yellow_accepting);
			bottomLeft.setOnClickListener(new FacePageListener(FaceTypes.ACCEPTING));
			bottomRight.setImageResource(R.drawable.yellow_energetic);
			bottomRight.setOnClickListener(new FacePageListener(FaceTypes.ENERGETIC));
			cartoon.setImageResource(R.drawable.goose_high);
			energyText.setText(resources.getString(R.string.neutral_high_energy));
			break;
		// NEUTRAL_NEUTRAL is what Acorns sends for the middle acorn, acorn_neutral2, under a
		// neutral feeling.
		case NEUTRAL_NEUTRAL:
			topLeft.setImageResource(R.drawable.yellow_distracted);
			topLeft.setOnClickListener(new FacePageListener(FaceTypes.DISTRACTED));
			topRight.setImageResource(R.drawable.yellow_indifferent);
			topRight.setOnClickListener(new FacePageListener(FaceTypes.INDIFFERENT));
			bottomLeft.setImageResource(R.drawable.yellow_passive);
			bottomLeft.setOnClickListener(new FacePageListener(FaceTypes.PASSIVE));
			bottomRight.setImageResource(R.drawable.yellow_make);
			bottomRight.setOnClickListener(new FacePageListener(FaceTypes.MAKE));
			cartoon.setImageResource(R.drawable.toad_neutral);
			energyText.setText(resources.getString(R.string.neutral_neutral_energy));
			break;
		case NEUTRAL_LOW:
			topLeft.setImageResource(R.drawable.yellow_confused);
			topLeft.setOnClickListener(new FacePageListener(FaceTypes.CONFUSED));
			topRight.setImageResource(R.drawable.yellow_bored);
			topRight.setOnClickListener(new FacePageListener(FaceTypes.BORED));
			bottomLeft.setImageResource(R.drawable.yellow_avoidant);
			bottomLeft.setOnClickListener(new FacePageListener(FaceTypes.AVOIDANT));
			bottomRight.setImageResource(R.drawable.yellow_exhausted);
			bottomRight.setOnClickListener(new FacePageListener(FaceTypes.EXHAUSTED));
			cartoon.setImageResource(R.drawable.goose_neutral);
			energyText.setText(resources.getString(R.string.neutral_low_energy));
			break;
		}
	}
}
