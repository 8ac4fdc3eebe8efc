/*
 * Click handler that opens FacesPage with the FaceTypes value it was built with, stored under the
 * "Face" extra, so each face button leads to its own page.
 */
package com.fentetro.strongminds;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.view.View;

public class FacePageListener implements View.OnClickListener {
	FaceTypes face;
	
	public FacePageListener(FaceTypes faceType) {
		this.face = faceType;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(v.getContext(), FacesPage.class);
		intent.putExtra("Face", face);
		v.getContext().startActivity(intent);
	}

}
