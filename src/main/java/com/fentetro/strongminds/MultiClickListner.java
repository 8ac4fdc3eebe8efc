/*
 * Moves a button through three stages as it is clicked, for one of three stories and one of six
 * button slots. The first click replaces the label with one sentence and the second click with
 * another. The third and every later click clears the label and shows a drawable as the button's
 * background. The click count lives in the listener, so each button needs its own instance. The
 * view passed to onClick must be a Button, or the cast throws ClassCastException.
 */
package com.fentetro.strongminds;

import android.view.View;
import android.widget.Button;

public class MultiClickListner implements View.OnClickListener
{
    /**
     * Number of clicks this listener has seen. It starts at Java's default of 0, so the first
     * click makes it 1. It is never reset, so it keeps growing past 3 and the picture stage
     * repeats on every further click.
     */
    int count;
    /**
     * Picks which of the three switch statements in onClick acts; only NATASHA, GREGG and HAYDEN
     * have cases.
     */
    StoryTypes storyTypes;
    /**
     * Slot from 1 to 6 that selects this button's texts and picture. Any other value matches no
     * case, so clicks still raise count but leave the button unchanged.
     */
    int buttonindex;
    CompareStory3 nn;


    /**
     * count is not set here, so a new listener always begins at stage 1 regardless of what the
     * button currently shows.
     */
    public MultiClickListner(StoryTypes storyTypes,int buttonindex)
    {
        this.storyTypes = storyTypes;
        this.buttonindex = buttonindex;
    }

    /**
     * setText and setBackgroundResource act on the clicked view directly. If several views shared
     * one listener, they would share one count too.
     */
    public void onClick(View view)
    {
        // Incremented before any switch, so the stage chosen below equals this click's number,
        // counting from 1.
        count ++;

        // Three separate switch statements follow, each with a single case, so only the one
        // matching storyTypes does anything. The NATASHA case has no break, which makes no
        // difference because it is the last case in its switch.
        switch (storyTypes)
        {
            case NATASHA:
                // The else-if chain here and the separate ifs in the other stories behave alike,
                // since count holds one value per click.
                if (count == 1)
                {
                    switch (buttonindex)
                    {
                        case 1:
                            ((Button) view).setText("Wait, I can’t read the minds of other animals!");
                            break;
                        case 2:
                            ((Button) view).setText("Wait, nobody should be called those names!");
                            break;
                        case 3:
                            ((Button) view).setText("Wait, that was a very strict order!");
                            break;
                        case 4:
                            ((Button) view).setText("Wait, I made a small problem seem like a huge disaster!");
                            break;
                        case 5:
                            ((Button) view).setText("Wait, I only thought one thing was possible!");
                            break;
                        case 6:
                            ((Button) view).setText("Wait, I can't predict the future!");
                            break;
                    }
                }
                else if (count == 2)
                {
                    // Second click: the stage-1 sentence on the same button is replaced; for
                    // example, slot 5 then reads There are many possibilities.
                    switch (buttonindex)
                    {
                        case 1:
                            ((Button) view).setText("I can choose to like my tail.");
                            break;
                        case 2:
                            ((Button) view).setText("I am actually smart in many ways.");
                            break;
                        case 3:
                            ((Button) view).setText("I had reasons for saying what I said.");
                            break;
                        case 4:
                            ((Button) view).setText("Eric will eventually get full and stop eating.");
                            break;
                        case 5:
                            ((Button) view).setText("There are many possibilities.");
                            break;
                        case 6:
                            ((Button) view).setText("Something good could happen tomorrow.");
                            break;
                    }
                }
                else if (count >= 3)
                {
                    // Third and later clicks: the text is emptied so only the background picture
                    // shows. Slot 6 uses icon_acorn rather than a compare_n drawable.
                    switch (buttonindex)
                    {
                        case 1: ((Button) view).setText("");
                            ((Button) view).setBackgroundResource(R.drawable.compare_n1);
                            break;
                        case 2: ((Button) view).setText("");
                            ((Button) view).setBackgroundResource(R.drawable.compare_n2);
                            break;
                        case 3: ((Button) view).setText("");
                            ((Button) view).setBackgroundResource(R.drawable.compare_n3);
                            break;
                        case 4: ((Button) view).setText("");
                            ((Button) view).setBackgroundResource(R.drawable.compare_n4);
                            break;
                        case 5: ((Button) view).setText("");
                            ((Button) view).setBackgroundResource(R.drawable.compare_n5);
                            break;
                        case 6: ((Button) view).setText("");
                            ((Button) view).setBackgroundResource(R.drawable.icon_acorn);
                            break;
                    }

                }


        }

        // Second story switch; it is evaluated on every click but acts only when storyTypes is
        // GREGG.
        switch (storyTypes)
        {
            case GREGG:

                // Worked case for GREGG slot 2: click one shows the sentence about ignoring
                // positive things, click two the sentence about finishing the race, and click
                // three the compare_g2 picture.
                if (count == 1)
                {
                    switch (buttonindex)
                    {
                        case 1:
                            ((Button) view).setText("Wait, I thought that if things aren't perfect, then they must be terrible!");
                            break;
                        case 2:
                            ((Button) view).setText("Wait, I just ignored all of the positive things!");
                            break;
                        case 3:
                            ((Button) view).setText("Wait, I blamed Tynesha when she did nothing wrong!");
                            break;
                        case 4:
                            ((Button) view).setText("Wait, I thought I needed the same stuff as Wendy to be happy!");
                            break;
                        case 5:
                            ((Button) view).setText("Wait, I blamed myself even though I did nothing wrong!");
                            break;
                        case 6:
                            ((Button) view).setText("Wait, there are things I am filtering out of my memory!");
                            break;
                    }
                }
                // Plain if rather than else if, but count has already been compared with 1, so at
                // most one of these three blocks runs.
                if (count == 2)
                {
                    switch (buttonindex)
                    {
                        case 1:
                            ((Button) view).setText("I can still have a good time today.");
                            break;
                        case 2:
                            ((Button) view).setText("I actually did well to have finished the race.");
                            break;
                        case 3:
                            ((Button) view).setText("Talking to Tynesha didn't slow me down very much.");
                            break;
                        case 4:
                            ((Button) view).setText("I can be happy with what I have right now.");
                            break;
                        case 5:
                            ((Button) view).setText("Maybe she’s upset for another reason.");
                            break;
                        case 6:
                            ((Button) view).setText("There were good things and bad things about today.");
                            break;
                    }
                }
                if (count >= 3)
                {
                    // Slots 1 to 5 show compare_g1 to compare_g5, while slot 6 shows icon_can.
                    switch (buttonindex) {
                        case 1:
                            ((Button) view).setText("");
                            ((Button) view).setBackgroundResource(R.drawable.compare_g1);
                            break;
                        case 2:
                            ((Button) view).setText("");
                            ((Button) view).setBackgroundResource(R.drawable.compare_g2);
                            break;
                        case 3:
                            ((Button) view).setText("");
                            ((Button) view).setBackgroundResource(R.drawable.compare_g3);
                            break;
                        case 4:
                            ((Button) view).setText("");
                            ((Button) view).setBackgroundResource(R.drawable.compare_g4);
                            break;
                        case 5:
                            ((Button) view).setText("");
                            ((Button) view).setBackgroundResource(R.drawable.compare_g5);
                            break;
                        case 6:
                            ((Button) view).setText("");
                            ((Button) view).setBackgroundResource(R.drawable.icon_can);
                            break;
                    }
                }
                break;
        }
        // Third story switch, acting only when storyTypes is HAYDEN.
        switch (storyTypes)
        {
            case HAYDEN:
                // On the first click the label names an action, for example slot 5 shows I SOLVED
                // A PROBLEM!.
                if (count == 1)
                {
                    switch (buttonindex)
                    {
                        case 1:
                            ((Button) view).setText("I TRIED EXERCISE by swimming!");
                            break;
                        case 2:
                            ((Button) view).setText("I had COMPASSION for a friend!");
                            break;
                        case 3:
                            ((Button) view).setText("I FOUND HOPE in a tough situation!");
                            break;
                        case 4:
                            ((Button) view).setText("I NOTICED MY STRENGTHS!");
                            break;
                        case 5:
                            ((Button) view).setText("I SOLVED A PROBLEM!");
                            break;
                        case 6:
                            ((Button) view).setText("I LOOKED, LISTENED, AND FELT what was around me!");
                            break;
                    }
                }
                // On the second click the label becomes a single feeling word, for example slot 4
                // shows Proud.
                if (count == 2)
                {
                    switch (buttonindex)
                    {
                        case 1:
                            ((Button) view).setText("Confident");
                            break;
                        case 2:
                            ((Button) view).setText("Compassionate");
                            break;
                        case 3:
                            ((Button) view).setText("Hopeful");
                            break;
                        case 4:
                            ((Button) view).setText("Proud");
                            break;
                        case 5:
                            ((Button) view).setText("Relieved");
                            break;
                        case 6:
                            ((Button) view).setText("Happy");
                            break;
                    }
                }
                // All six HAYDEN slots use compare_h drawables, from compare_h1 for slot 1 to
                // compare_h6 for slot 6.
                if (count >= 3)
                {
                    switch (buttonindex)
                    {
                        case 1: ((Button) view).setText("");
                            ((Button) view).setBackgroundResource(R.drawable.compare_h1);
                            break;
                        case 2: ((Button) view).setText("");
                            ((Button) view).setBackgroundResource(R.drawable.compare_h2);
                            break;
                        case 3: ((Button) view).setText("");
                            ((Button) view).setBackgroundResource(R.drawable.compare_h3);
                            break;
                        case 4: ((Button) view).setText("");
                            ((Button) view).setBackgroundResource(R.drawable.compare_h4);
                            break;
                        case 5: ((Button) view).setText("");
                            ((Button) view).setBackgroundResource(R.drawable.compare_h5);
                            break;
                        case 6: ((Button) view).setText("");
                            ((Button) view).setBackgroundResource(R.drawable.compare_h6);
                            break;
                    }

                }
                break;
        }

    }
}
