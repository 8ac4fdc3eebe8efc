/*
 * Opens a swipeable pager of face detail pages for the face type that the launching intent carries
 * under the "Face" extra, and passes that type to the adapter that builds each page.
 */
package com.fentetro.strongminds;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

public class FacesPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faces_page);
        ViewPager flipper = (ViewPager)findViewById(R.id.facesFlipper);
        // The value is cast to FaceTypes; if the extra is absent this is null and is handed to
        // every page as it is.
        FaceTypes type = (FaceTypes)getIntent().getSerializableExtra("Face");
        flipper.setAdapter(new FacesPagerAdapter(getSupportFragmentManager(),type));
    }
}
