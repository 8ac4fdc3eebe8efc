/*
 * Robolectric tests of the entry paths. The launcher opens MainMenu and its four buttons open the
 * four parts, and the Details hub opens the four information pages, whose text views must each
 * show rendered, non-blank text.
 */
package com.fentetro.strongminds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensMainMenuWhoseButtonsOpenTheFourParts() {
        Activity menu = Screens.launch();
        assertTrue(menu instanceof MainMenu);
        assertTrue(Screens.press(menu, R.id.cbt1button) instanceof PowerThoughts);
        assertTrue(Screens.press(menu, R.id.Feelings) instanceof Feelings);
        assertTrue(Screens.press(menu, R.id.storyButton2) instanceof Journal);
        assertTrue(Screens.press(menu, R.id.details) instanceof Details);
    }

    @Test
    public void detailsOpensTheFourInfoPagesRenderedFromHtml() {
        Activity details = Screens.press(Screens.launch(), R.id.details);
        // About has two text views; each of the other pages has one.
        assertPage(Screens.press(details, R.id.aboutButton), About.class, R.id.aboutText1, R.id.aboutText2);
        assertPage(Screens.press(details, R.id.howToUseButton), How_To_Use.class, R.id.howto);
        assertPage(Screens.press(details, R.id.learningButton), Learning_Objectives.class, R.id.learning);
        assertPage(Screens.press(details, R.id.referencesButton), References.class, R.id.Ref);
    }

    /**
     * Requires the exact class, not a subclass. The text must be non-blank after trimming and must
     * contain no '<' followed by a letter or '/'. (?s) lets the pattern cross line breaks, so
     * multi-line text is checked throughout.
     */
    private static void assertPage(Activity page, Class<?> type, int... textIds) {
        assertEquals(type, page.getClass());
        for (int id : textIds) {
            String text = ((TextView) page.findViewById(id)).getText().toString();
            assertFalse(type.getSimpleName() + " shows no text", text.trim().isEmpty());
            assertFalse(type.getSimpleName() + " shows a literal tag: " + text, text.matches("(?s).*<[a-zA-Z/].*"));
        }
    }
}
