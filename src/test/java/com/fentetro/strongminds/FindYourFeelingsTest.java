/*
 * Robolectric tests that walk the Find Your Feelings flow: a feeling thumb opens an acorn screen,
 * each acorn opens a faces screen, and each face opens a detail page with a FaceTypes extra under
 * "Face". Images are identified by the resource entry name they were created from, and texts by
 * string resources looked up by name. The detail-page tests cover its pager titles, a note kept
 * per face across screen instances, and sharing. For sharing, the Media provider registered under
 * the "media" authority receives the saved JPEG, so that it can be compared with the face shown.
 */
package com.fentetro.strongminds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FindYourFeelingsTest {
    /**
     * Index f walks FEELINGS with THUMBS; index e walks ENERGY with ACORNS, so acorn e + 1 stands
     * for energy e.
     */
    private static final String[] FEELINGS = {"sad", "neutral", "happy"}, ENERGY = {"high", "neutral", "low"};
    private static final int[] THUMBS = {R.id.sadThumb, R.id.neutralThumb, R.id.happyThumb};
    private static final int[] ACORNS = {R.id.highImage, R.id.neutralImage, R.id.lowImage};

    @Test
    public void feelingButtonsOpenAcornsOfThatFeeling() {
        Activity fyf = fyf();
        // The same screen is also reached through buttonc of the Feelings screen.
        assertTrue(Screens.press(Screens.press(Screens.launch(), R.id.Feelings), R.id.buttonc) instanceof FindYourFeelings);
        for (int f = 0; f < 3; f++) {
            Activity acorns = Screens.press(fyf, THUMBS[f]);
            // For f = 0 the squirrel is squirrel_sad and the acorns are acorn_sad1 to acorn_sad3.
            assertEquals("squirrel_" + FEELINGS[f], image(acorns, R.id.squirrelFYF));
            for (int e = 0; e < 3; e++) assertEquals("acorn_" + FEELINGS[f] + (e + 1), image(acorns, ACORNS[e]));
        }
    }

    @Test
    public void acornsOpenFourFacesEachOpeningTheFeelingItShows() {
        Activity fyf = fyf();
        Set<FaceTypes> seen = new HashSet<>();
        for (int f = 0; f < 3; f++) {
            Activity acorns = Screens.press(fyf, THUMBS[f]);
            for (int e = 0; e < 3; e++) {
                Activity faces = Screens.press(acorns, ACORNS[e]);
                // The text comes from the string named feeling_energy_energy, for example
                // sad_high_energy for f = 0, e = 0.
                assertEquals(str(FEELINGS[f] + "_" + ENERGY[e] + "_energy"), text(faces, R.id.facesText));
                assertTrue(((ImageView) faces.findViewById(R.id.faceCartoon)).getDrawable() != null);
                for (int id : new int[] {R.id.topLeftFace, R.id.topRightFace, R.id.bottomLeftFace, R.id.bottomRightFace}) {
                    // Face images are named colour_type. The colour is set by the feeling, red,
                    // yellow or green, and the type, upper-cased, must equal the enum sent to the
                    // detail page.
                    String[] face = image(faces, id).split("_");
                    assertEquals(new String[] {"red", "yellow", "green"}[f], face[0]);
                    FaceTypes type = (FaceTypes) open(faces, id).getSerializableExtra("Face");
                    assertEquals(face[1].toUpperCase(), type.name());
                    seen.add(type);
                }
            }
        }
        // 3 feelings × 3 energies × 4 faces = 36 types, all different, so no face appears on two
        // screens or twice on one.
        assertEquals(36, seen.size());
    }

    @Test
    public void notePageTitlesAndKeepsEachFeelingsNote() {
        Activity faces = Screens.press(Screens.press(fyf(), R.id.sadThumb), R.id.lowImage);
        // Two different faces from the same screen, to show that their notes are kept apart.
        Intent sad = open(faces, R.id.topRightFace), lonely = open(faces, R.id.bottomLeftFace);
        ActivityController<? extends Activity> c = note(sad, "", "my note");
        // Page 1 of the pager is titled 5/5 and page 0 is titled 4/5.
        assertEquals("Find Your Feeling (5/5)", flip(c.get(), 1).getTitle().toString());
        assertEquals("Find Your Feeling (4/5)", flip(c.get(), 0).getTitle().toString());
        // Each note screen is taken through destroy before its face is reopened. The reopened page
        // then shows the note typed for that face, and the other face shows only its own.
        c.pause().stop().destroy();
        note(lonely, "", "other").pause().stop().destroy();
        note(sad, "my note", "");
        note(lonely, "other", "");
    }

    @Test
    public void lastPageSharesTheFaceAndLeadsOn() {
        // Registers Media as the provider for the media authority, so an image saved by the share
        // goes there.
        Media media = Robolectric.setupContentProvider(Media.class, "media");
        Activity page = Screens.press(Screens.press(Screens.press(fyf(), R.id.happyThumb), R.id.neutralImage), R.id.topRightFace);
        // Share sits on page 2 of the pager, and pressing it starts a chooser that wraps a send
        // intent.
        Intent chooser = open(flip(page, 2), R.id.sharebutton);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share my feeling", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The stream is the URI that Media returned from insert.
        assertEquals(media.uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        media.refuse = true;
        // When insert returns null, the share starts no activity.
        assertNull(open(page, R.id.sharebutton));
        assertTrue(Screens.press(page, R.id.morefeelings) instanceof ThoughtPage);
        assertTrue(Screens.press(page, R.id.startover) instanceof FindYourFeelings);
    }

    @Test
    public void everyFacePageShowsAndSharesItsOwnFeeling() {
        Media media = Robolectric.setupContentProvider(Media.class, "media");
        // Each face type is started directly, without the walk, with the enum as the extra.
        for (FaceTypes t : FaceTypes.values()) {
            String name = t.name().toLowerCase();
            Activity page = Screens.start(new Intent(RuntimeEnvironment.getApplication(), FacesPage.class).putExtra("Face", t));
            assertTrue(image(page, R.id.faceDetailImage).endsWith("_" + name));
            assertEquals(str(name + "Text"), text(page, R.id.FaceDetailText1));
            assertEquals(str(name + "Text2"), text(page, R.id.faceDetailText2));
            BitmapDrawable shown = (BitmapDrawable) ((ImageView) page.findViewById(R.id.faceDetailImage)).getDrawable();
            open(flip(page, 2), R.id.sharebutton);
            // 100 lies between the two counts given in misfits' own comment, so the saved JPEG
            // must show this face and not another.
            assertTrue(name, misfits(BitmapFactory.decodeFile(media.file.getPath()), shown.getBitmap()) < 100);
        }
    }

    private static Activity fyf() {
        return Screens.press(Screens.press(Screens.launch(), R.id.cbt1button), R.id.fyfButton);
    }

    /**
     * Clicks and returns the intent the app asked to start, without starting it; returns null when
     * nothing was started.
     */
    private static Intent open(Activity a, int id) {
        a.findViewById(id).performClick();
        Screens.idle();
        return Screens.started();
    }

    /**
     * Opens the face page, checks that the note it shows equals was, and types now. It returns the
     * controller so that the caller decides whether to take the page through destroy.
     */
    private static ActivityController<? extends Activity> note(Intent face, String was, String now) {
        ActivityController<? extends Activity> c = Screens.controller(face);
        assertEquals(was, text(c.get(), R.id.faceDetailSaveText));
        ((TextView) c.get().findViewById(R.id.faceDetailSaveText)).setText(now);
        return c;
    }

    private static Activity flip(Activity a, int page) {
        ((ViewPager) a.findViewById(R.id.facesFlipper)).setCurrentItem(page);
        Screens.idle();
        return a;
    }

    /**
     * Entry name of the resource that the image's drawable was created from, such as squirrel_sad.
     */
    private static String image(Activity a, int id) {
        return a.getResources().getResourceEntryName(
                shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Looks up a string by name. A missing name gives id 0, and getString then throws
     * Resources.NotFoundException.
     */
    private static String str(String name) {
        Context app = RuntimeEnvironment.getApplication();
        return app.getString(app.getResources().getIdentifier(name, "string", app.getPackageName()));
    }

    /** Pixels far off in colour: under 40 for a face and its JPEG, over 200 for two faces. */
    private static int misfits(Bitmap a, Bitmap b) {
        // Walks the size of a, so b must be at least as large or getPixel throws.
        int n = 0;
        for (int x = 0; x < a.getWidth(); x++) {
            for (int y = 0; y < a.getHeight(); y++) {
                int p = a.getPixel(x, y), q = b.getPixel(x, y);
                int d = Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q));
                // A pixel counts when its red, green and blue differences sum to more than 96 out
                // of a possible 765. For example, (200,100,50) against (150,60,40) gives 50 + 40 +
                // 10 = 100, which counts.
                if (d + Math.abs(Color.blue(p) - Color.blue(q)) > 96) n++;
            }
        }
        return n;
    }

    /** The device's media store: keeps the last inserted image in a file, or refuses it. */
    public static class Media extends ContentProvider {
        /**
         * The last URI handed out by insert; the share's stream extra is compared with it.
         */
        Uri uri;
        File file;
        /**
         * A test sets this to make insert return null.
         */
        boolean refuse;

        /**
         * The assignment never yields null, so onCreate always reports success, and every open
         * goes to the same cache file, face.jpg.
         */
        @Override public boolean onCreate() { return (file = new File(getContext().getCacheDir(), "face.jpg")) != null; }
        /**
         * Returns base with "1" appended, so every insert gives the same URI and the next image
         * overwrites the file.
         */
        @Override public Uri insert(Uri base, ContentValues v) { return refuse ? null : (uri = Uri.withAppendedPath(base, "1")); }

        @Override public ParcelFileDescriptor openFile(Uri u, String mode) throws java.io.FileNotFoundException {
            // The app writes the JPEG through this descriptor, in the mode it asks for.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
        @Override public String getType(Uri u) { return "image/jpeg"; }
        /**
         * The remaining calls are stubs: query gives no cursor, update reports one row and delete
         * none.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 1; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
    }
}
