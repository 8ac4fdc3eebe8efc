/*
 * Robolectric tests for the compare-story flow. picker reaches the Compare_Story screen from the
 * launcher, and pick turns its pager to the picture page and presses a picture; the tests then
 * check the story screen that opens. One test checks that each of the three pictures opens a
 * CompareStory3 with its own colour, title and instructions. The other clicks one thought button
 * per story through all its stages and checks that another button does not change.
 */
package com.fentetro.strongminds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompareStoryTest {

    private static Activity picker() {
        // Launcher, then cbt1button, then storyButton: each press starts the activity that the
        // click asked for.
        Activity stories = Screens.press(Screens.press(Screens.launch(), R.id.cbt1button), R.id.storyButton);
        Activity compare = Screens.press(stories, R.id.natashaHappy);
        assertTrue(compare instanceof Compare_Story);
        return compare;
    }

    private static Activity pick(Activity compare, int picture) {
        ViewPager pager = (ViewPager) compare.findViewById(R.id.vpPager);
        assertEquals(2, pager.getAdapter().getCount());
        // Page 1 holds the pictures; idling runs the pager's pending fragment work before the
        // picture is looked up and pressed.
        pager.setCurrentItem(1);
        Screens.idle();
        return Screens.press(compare, picture);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void pickerOpensEachStorysThoughtButtons() {
        Activity compare = picker();
        ViewPager pager = (ViewPager) compare.findViewById(R.id.vpPager);
        assertTrue(((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(0) instanceof CompareStory1);
        // Each row gives a picture button, the expected background colour, title and instruction
        // string; only the third story uses the happy instructions.
        Object[][] cases = {
                {R.id.imageButton1, R.color.natasha_background, "Nervous Natasha", R.string.compare_instructions},
                {R.id.imageButton2, R.color.gregg_background, "Grumpy Garcia", R.string.compare_instructions},
                {R.id.imageButton3, R.color.hayden_background, "Happy Huan", R.string.compare_instructions_happy}};
        for (Object[] c : cases) {
            Activity story = pick(compare, (Integer) c[0]);
            assertTrue(story instanceof CompareStory3);
            assertEquals(story.getResources().getColor((Integer) c[1]),
                    ((ColorDrawable) story.findViewById(R.id.storyRoot1).getBackground()).getColor());
            assertEquals(c[2], text(story, R.id.page1text));
            assertEquals(story.getString((Integer) c[3]), text(story, R.id.compareInstr));
            for (int id : new int[]{R.id.buttona, R.id.buttonb, R.id.buttonc, R.id.buttond, R.id.buttone, R.id.buttonf}) {
                assertTrue(story.findViewById(id).hasOnClickListeners());
                // More than five characters rules out an empty or very short label on any of the
                // six thought buttons.
                assertTrue(text(story, id).length() > 5);
            }
        }
    }

    private static void assertStages(Activity story, int id, String first, String second, int picture) {
        Button button = (Button) story.findViewById(id);
        // The second button to watch is buttonf unless buttona is under test, so it is never the
        // button being clicked.
        Button other = (Button) story.findViewById(id == R.id.buttona ? R.id.buttonf : R.id.buttona);
        String otherText = other.getText().toString();
        button.performClick();
        assertEquals(first, button.getText().toString());
        button.performClick();
        assertEquals(second, button.getText().toString());
        // The third and fourth clicks both leave an empty label with the picture as background, so
        // the last stage holds once reached. Drawables are compared by constant state because each
        // getDrawable call returns a new object.
        for (int press = 0; press < 2; press++) {
            button.performClick();
            assertEquals("", button.getText().toString());
            assertEquals(story.getResources().getDrawable(picture).getConstantState(),
                    button.getBackground().getConstantState());
        }
        assertEquals(otherText, other.getText().toString());
    }

    @Test
    public void eachThoughtButtonMovesOnByItselfThroughItsStages() {
        Activity compare = picker();
        // Each story is checked on a different button, a, f and d, with its own two texts and
        // final picture.
        assertStages(pick(compare, R.id.imageButton1), R.id.buttona,
                "Wait, I can\u2019t read the minds of other animals!", "I can choose to like my tail.", R.drawable.compare_n1);
        assertStages(pick(compare, R.id.imageButton2), R.id.buttonf,
                "Wait, there are things I am filtering out of my memory!",
                "There were good things and bad things about today.", R.drawable.icon_can);
        assertStages(pick(compare, R.id.imageButton3), R.id.buttond,
                "I NOTICED MY STRENGTHS!", "Proud", R.drawable.compare_h4);
    }
}
