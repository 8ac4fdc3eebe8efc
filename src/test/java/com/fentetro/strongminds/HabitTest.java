/*
 * Robolectric tests for the daily habit grid, reached through Journal. Each battery is looked up
 * by the id name battery1 to battery28, and its level is read from its background drawable. Taps
 * cycle a battery from battery1 to battery2, battery3 and back to battery1, and clear empties all
 * 28. A new Habit screen opened afterwards shows the same levels, so they are kept beyond one
 * screen instance.
 */
package com.fentetro.strongminds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HabitTest {

    private static Activity journal() {
        return Screens.press(Screens.launch(), R.id.storyButton2);
    }

    private static View battery(Activity habit, int n) {
        // Looks up the id by name, so n must be 1 to 28. An unknown name gives 0, and findViewById
        // then returns null.
        return habit.findViewById(habit.getResources().getIdentifier("battery" + n, "id", habit.getPackageName()));
    }

    private static void assertLevel(Activity habit, int n, int drawable) {
        // Backgrounds are compared by constant state because each getDrawable call returns a new
        // object.
        assertEquals("battery" + n, habit.getResources().getDrawable(drawable).getConstantState(),
                battery(habit, n).getBackground().getConstantState());
    }

    @Test
    public void journalOpensHabitsAndThoughtRecords() {
        Activity journal = journal();
        assertTrue(Screens.press(journal, R.id.daily_habit) instanceof Habit);
        assertTrue(Screens.press(journal, R.id.thought_record) instanceof ThoughtRecord);
    }

    @Test
    public void batteryTapsCycleTheLevelAndHabitKeepsIt() {
        Activity habit = Screens.press(journal(), R.id.daily_habit);
        ViewGroup grid = (ViewGroup) habit.findViewById(R.id.button_grid);
        int squares = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i) instanceof SquareButton) squares++;
        }
        assertEquals(28, squares);
        // Expected levels after each of four taps on battery 5, starting from empty: 2, 3, back to
        // 1, then 2.
        int[] levels = {R.drawable.battery2, R.drawable.battery3, R.drawable.battery1, R.drawable.battery2};
        for (int level : levels) {
            battery(habit, 5).performClick();
            assertLevel(habit, 5, level);
        }
        battery(habit, 28).performClick();
        battery(habit, 28).performClick();
        // Lets posted work finish before a second Habit screen is opened to read the kept levels.
        Screens.idle();

        Activity again = Screens.press(journal(), R.id.daily_habit);
        assertLevel(again, 5, R.drawable.battery2);
        assertLevel(again, 28, R.drawable.battery3);
        // battery1 was never tapped, so it stays empty.
        assertLevel(again, 1, R.drawable.battery1);
    }

    @Test
    public void clearEmptiesEveryBatteryAndTapsStartAgainFromEmpty() {
        Activity habit = Screens.press(journal(), R.id.daily_habit);
        battery(habit, 3).performClick();
        battery(habit, 3).performClick();
        battery(habit, 7).performClick();
        habit.findViewById(R.id.clearButton).performClick();
        for (int n = 1; n <= 28; n++) {
            assertLevel(habit, n, R.drawable.battery1);
        }
        battery(habit, 3).performClick();
        assertLevel(habit, 3, R.drawable.battery2);
        Screens.idle();

        Activity again = Screens.press(journal(), R.id.daily_habit);
        assertLevel(again, 3, R.drawable.battery2);
        // The clear was kept as well: battery 7, tapped once before clearing, reopens empty.
        assertLevel(again, 7, R.drawable.battery1);
    }
}
