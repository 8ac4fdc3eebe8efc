/*
 * Handles clicks on a story page in two stages, chosen by the happy and clickedOnce flags. For a
 * non-happy story, the first click colours three ranges of the page text in the fragment's
 * pageText view. Later clicks then open a dialog with that page's explanation. For a happy NATASHA
 * or GREGG story, the first click opens a dialog and later clicks replace the page text with
 * HTML-styled alternative text. Every step reads the fragment's resources and its arguments
 * bundle, whose 1-based "page" entry picks the entry in each array, so the fragment must carry
 * that key and have its view created.
 */
package com.fentetro.strongminds;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class HighlightListener implements View.OnClickListener
{
    /**
     * Selects between the first-click action and the later-click action. Every highlight method,
     * both happy popups and both alt-text methods set it to true, and nothing here sets it back.
     * So once a first-stage action has run, the listener stays in the second stage.
     */
    private boolean clickedOnce = false;
    /**
     * Supplies the resources, the arguments bundle, the context for dialogs and the view that
     * holds pageText.
     */
    StoryFragment fragmentView;
    private StoryTypes story;
    /**
     * When true, picks the popup-then-alternative-text pair of actions instead of the
     * highlight-then-popup pair.
     */
    private boolean happy;

    /**
     * Passing true for clicked starts the listener in the second stage, so the first-click action
     * is skipped.
     */
    public HighlightListener(StoryFragment fragmentView, boolean clicked, StoryTypes story, boolean happy)
    {
        this.fragmentView = fragmentView;
        this.clickedOnce = clicked;
        this.story = story;
        this.happy = happy;
    }

    @Override
    public void onClick(View view)
    {
        // Both are read on every click, so the page used is whatever the fragment's arguments hold
        // at click time.
        Resources res = fragmentView.getResources();
        Bundle bundle = fragmentView.getArguments();

        if (!happy)
        {
            if (!clickedOnce)
            {
                switch (story)
                {
                    case NATASHA:   setHighlightNatasha( res, bundle);   break;
                    case GREGG:     setHighlightGregg(res, bundle);      break;
                    case HAYDEN:    setHighlightHayden(res, bundle);     break;
                }
            }
            else
            {
                switch (story)
                {
                    case NATASHA:   setPopupNatasha(res, bundle);   break;
                    case GREGG:     setPopupGregg(res, bundle);     break;
                    case HAYDEN:    setPopupHayden(res, bundle);    break;
                }
            }
        }
        else
        {
            if (!clickedOnce)
            {
                // Only NATASHA and GREGG have happy actions. A HAYDEN story matches no case here
                // or in the later switch, so its click changes nothing.
                switch (story)
                {
                    case NATASHA:   setPopupNatashaHappy(res, bundle);    break;
                    case GREGG:     setPopupGreggHappy(res, bundle);      break;
                }
            }
            else
            {
                switch (story)
                {
                    case NATASHA:   setAltTextNatasha(res, bundle);    break;
                    case GREGG:     setAltTextGregg(res, bundle);      break;
                }
            }
        }
    }

    /**
     * Shows the page's explanation in an AlertDialog whose only content is a horizontally centred
     * TextView built in code. Pages are 1-based, so page 1 reads messages[0]. A page of 0, which
     * getInt also returns when the key is absent, gives index -1 and throws
     * ArrayIndexOutOfBoundsException. clickedOnce is left unchanged, so each further click opens
     * another dialog.
     */
    private void setPopupNatasha(Resources res, Bundle bundle)
    {
        String[] messages = res.getStringArray(R.array.storyExplainNatasha);

        AlertDialog.Builder builder = new AlertDialog.Builder(fragmentView.getContext());
        TextView textView = new TextView(fragmentView.getContext());
        textView.setText(messages[bundle.getInt("page") - 1]);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        builder.setView(textView);
        builder.create().show();
    }

    /**
     * Same dialog as setPopupNatasha, but taken from the happy explanation array. Setting
     * clickedOnce afterwards makes the next click show the alternative text instead.
     */
    private void setPopupNatashaHappy(Resources res, Bundle bundle)
    {
        String[] messages = res.getStringArray(R.array.storyExplainNatashaHappy);

        AlertDialog.Builder builder = new AlertDialog.Builder(fragmentView.getContext());
        TextView textView = new TextView(fragmentView.getContext());
        textView.setText(messages[bundle.getInt("page") - 1]);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        builder.setView(textView);
        builder.create().show();
        clickedOnce = true;
    }

    /**
     * GREGG counterpart of setPopupNatashaHappy; it likewise moves the listener on to its
     * alternative-text stage.
     */
    private void setPopupGreggHappy(Resources res, Bundle bundle)
    {
        String[] messages = res.getStringArray(R.array.storyExplainGreggHappy);

        AlertDialog.Builder builder = new AlertDialog.Builder(fragmentView.getContext());
        TextView textView = new TextView(fragmentView.getContext());
        textView.setText(messages[bundle.getInt("page") - 1]);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        builder.setView(textView);
        builder.create().show();
        clickedOnce = true;
    }

    /**
     * Explanation dialog for GREGG; the array needs an entry for every page number that can reach
     * it.
     */
    private void setPopupGregg(Resources res, Bundle bundle)
    {
        String[] messages = res.getStringArray(R.array.storyExplainGregg);

        AlertDialog.Builder builder = new AlertDialog.Builder(fragmentView.getContext());
        TextView textView = new TextView(fragmentView.getContext());
        textView.setText(messages[bundle.getInt("page") - 1]);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        builder.setView(textView);
        builder.create().show();
    }

    /**
     * Explanation dialog for HAYDEN, with the same 1-based page lookup and no change to
     * clickedOnce.
     */
    private void setPopupHayden(Resources res, Bundle bundle)
    {
        String[] messages = res.getStringArray(R.array.storyExplainHayden);

        AlertDialog.Builder builder = new AlertDialog.Builder(fragmentView.getContext());
        TextView textView = new TextView(fragmentView.getContext());
        textView.setText(messages[bundle.getInt("page") - 1]);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        builder.setView(textView);
        builder.create().show();
    }

    /**
     * Rebuilds the page text as a SpannableString and paints three background ranges on it. Each
     * colour array holds two ints per page, start then exclusive end. For example, page 3 (index
     * 2) takes blues[4] as start and blues[5] as end. Both offsets must lie within the page string
     * with start no greater than end, or setSpan throws. The result replaces pageText's text,
     * which needs the fragment's view to exist.
     */
    private void setHighlightNatasha(Resources res, Bundle bundle)
    {
        String[] messages = res.getStringArray(R.array.storyNatasha);
        Spannable spans = new SpannableString(messages[bundle.getInt("page") -1]);
        int index = bundle.getInt("page") - 1;
        int[] blues = res.getIntArray(R.array.blue_highlight_story_N);
        int[] greens = res.getIntArray(R.array.green_highlight_story_N);
        int[] purples = res.getIntArray(R.array.purple_highlight_story_N);
        BackgroundColorSpan backgroundColorSpanB;
        BackgroundColorSpan backgroundColorSpanG;
        BackgroundColorSpan backgroundColorSpanP;

        // The same colours as StoryFragment's highlights. A span object marks only one range, so
        // each colour needs its own.
        backgroundColorSpanB = new BackgroundColorSpan(Color.CYAN);
        backgroundColorSpanG = new BackgroundColorSpan(Color.GREEN);
        backgroundColorSpanP = new BackgroundColorSpan(Color.MAGENTA);

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a range out of that
        // colour.
        spans.setSpan(backgroundColorSpanB,blues[index*2],blues[index*2 + 1],Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spans.setSpan(backgroundColorSpanG,greens[index*2],greens[index*2 + 1],Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spans.setSpan(backgroundColorSpanP,purples[index*2],purples[index*2 + 1],Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = (TextView) (fragmentView.getView().findViewById(R.id.pageText));
        textView.setText(spans);
        clickedOnce = true;
    }

    /**
     * Replaces pageText with the happy version of the page. Html.fromHtml turns markup in the
     * string resource into styling rather than visible tags. onClick only routes here once
     * clickedOnce is already true, so setting it again changes nothing.
     */
    private void setAltTextNatasha(Resources res, Bundle bundle)
    {
        String[] messages = res.getStringArray(R.array.storyNatashaHappy);
        int index = bundle.getInt("page") - 1;

        TextView textView = (TextView) (fragmentView.getView().findViewById(R.id.pageText));
        textView.setText(Html.fromHtml(messages[index]));

        clickedOnce = true;
    }

    /**
     * GREGG counterpart of setAltTextNatasha, reading storyGreggHappy at the same 1-based page
     * index.
     */
    private void setAltTextGregg(Resources res, Bundle bundle)
    {
        String[] messages = res.getStringArray(R.array.storyGreggHappy);
        int index = bundle.getInt("page") - 1;

        TextView textView = (TextView) (fragmentView.getView().findViewById(R.id.pageText));
        textView.setText(Html.fromHtml(messages[index]));

        clickedOnce = true;
    }

    /**
     * Same steps as setHighlightNatasha, using the storyGregg text and the _G offset arrays in the
     * same two-ints-per-page layout.
     */
    private void setHighlightGregg(Resources res, Bundle bundle)
    {
        String[] messages = res.getStringArray(R.array.storyGregg);
        Spannable spans = new SpannableString(messages[bundle.getInt("page") - 1]);
        int index = bundle.getInt("page") - 1;
        int[] blues = res.getIntArray(R.array.blue_highlight_story_G);
        int[] greens = res.getIntArray(R.array.green_highlight_story_G);
        int[] purples = res.getIntArray(R.array.purple_highlight_story_G);
        BackgroundColorSpan backgroundColorSpanB;
        BackgroundColorSpan backgroundColorSpanG;
        BackgroundColorSpan backgroundColorSpanP;

        backgroundColorSpanB = new BackgroundColorSpan(Color.CYAN);
        backgroundColorSpanG = new BackgroundColorSpan(Color.GREEN);
        backgroundColorSpanP = new BackgroundColorSpan(Color.MAGENTA);

        spans.setSpan(backgroundColorSpanB,blues[index*2],blues[index*2 + 1],Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spans.setSpan(backgroundColorSpanG,greens[index*2],greens[index*2 + 1],Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spans.setSpan(backgroundColorSpanP,purples[index*2],purples[index*2 + 1],Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = (TextView) (fragmentView.getView().findViewById(R.id.pageText));
        textView.setText(spans);
        clickedOnce = true;
    }

    /**
     * HAYDEN version of the highlight step, using the _H offset arrays. Their start and end pairs
     * must also fit inside each page string.
     */
    private void setHighlightHayden(Resources res, Bundle bundle)
    {
        String[] messages = res.getStringArray(R.array.storyHayden);
        Spannable spans = new SpannableString(messages[bundle.getInt("page") - 1]);
        int index = bundle.getInt("page") - 1;
        int[] blues = res.getIntArray(R.array.blue_highlight_story_H);
        int[] greens = res.getIntArray(R.array.green_highlight_story_H);
        int[] purples = res.getIntArray(R.array.purple_highlight_story_H);
        BackgroundColorSpan backgroundColorSpanB;
        BackgroundColorSpan backgroundColorSpanG;
        BackgroundColorSpan backgroundColorSpanP;

        backgroundColorSpanB = new BackgroundColorSpan(Color.CYAN);
        backgroundColorSpanG = new BackgroundColorSpan(Color.GREEN);
        backgroundColorSpanP = new BackgroundColorSpan(Color.MAGENTA);

        spans.setSpan(backgroundColorSpanB,blues[index*2],blues[index*2 + 1],Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spans.setSpan(backgroundColorSpanG,greens[index*2],greens[index*2 + 1],Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spans.setSpan(backgroundColorSpanP,purples[index*2],purples[index*2 + 1],Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = (TextView) (fragmentView.getView().findViewById(R.id.pageText));
        textView.setText(spans);
        clickedOnce = true;
    }
}
