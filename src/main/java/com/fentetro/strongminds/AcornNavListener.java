/*
 * Click handler that opens FacesActivity, carrying the acorn type given at construction as the
 * "acornType" extra that FacesActivity reads to pick its faces.
 */
package com.fentetro.strongminds;

import android.content.Intent;
import android.view.View;

public class AcornNavListener implements View.OnClickListener {
	private AcornTypes acornTypes;
	
	public AcornNavListener(AcornTypes acornTypes) {
		this.acornTypes = acornTypes;
	}

	@Override
	public void onClick(View v) {	
		Intent intent = new Intent(v.getContext(), FacesActivity.class);
		intent.putExtra("acornType", acornTypes);
		v.getContext().startActivity(intent);
	}
}
