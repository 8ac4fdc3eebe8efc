/*
 * Builds the view for one page of a picture story shown in a pager. The host passes a bundle, and
 * setArguments copies its "type" and "happy" entries into fields before onCreateView runs.
 * onCreateView then hands off to one builder per story type, and each builder picks one of three
 * layouts by page number. The opening page shows highlighted text and a fixed picture. A middle
 * page shows text and a picture from the story's resource arrays, with an explain button bound to
 * HighlightListener. The closing page fills five record boxes. For Natasha and Gregg, the happy
 * flag swaps text, highlights and icons; Hayden ignores it.
 */
package com.fentetro.strongminds;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A fragment representing a single Story screen.
 */
public class StoryFragment extends Fragment {
	
	/**
	 * Holds the view from the last builder run; each builder assigns it and returns it, and
	 * onCreateView returns that same object.
	 */
	private View rootView;
	/**
	 * Used only until setArguments replaces it with the bundle's "type" entry.
	 */
	private StoryTypes type = StoryTypes.NATASHA;  // Default
	/**
	 * Copied from the bundle's "happy" entry; when true, Natasha and Gregg show alternate text and
	 * skip the highlights.
	 */
	private boolean happy = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// The "page" entry is the pager position counted from 0: position 0 is the opening page
		// and the highest position is the closing page.
		Bundle args = this.getArguments();
		
		Resources res = getResources();
		
		// Switch - which view to setup
		switch(type) {
		case NATASHA:
			rootView = setupNatasha(inflater, container, args, res);
			break;
		case GREGG:
			rootView = setupGregg(inflater, container, args, res);
			break;
		case HAYDEN:
			rootView = setupHayden(inflater, container, args, res);
			break;
		// Reached only by a StoryTypes value without its own case, which then gets Natasha's
		// pages.
		default:
			rootView = setupNatasha(inflater, container, args, res);
			break;
		
		}
		
		return rootView;
	}
	
	/**
	 * Bundle key for the page number; it must equal the key the pager adapter uses with putInt.
	 */
	public static final String page = "page";
	/**
	 * Builds the view for one page of the story.
	 */
	private View setupNatasha(LayoutInflater inflater, 
			ViewGroup container, Bundle args, Resources res) {
					
		// Entry i of both arrays belongs to position i+1, so middle page 3 reads story[2] and
		// drawable 2; positions 1 to 6 need six entries in each.
		String[] story = res.getStringArray(R.array.storyNatasha);
		TypedArray storyPics = res.obtainTypedArray(R.array.storyNpics);
		
		// The adapter gives Natasha 8 positions (0 to 7), so 7 is the closing page; changing the
		// count means changing this test too.
		if(args.getInt(page) == 7) {
			// Last page - records of reminders
			rootView = inflater.inflate(R.layout.story_last_page, container, false);
			TextView f1 = (TextView) rootView.findViewById(R.id.final1);
			// All five record boxes get the story's textbox color, whichever text set follows.
			f1.setBackgroundColor(res.getColor(R.color.natasha_textbox));
			TextView f2 = (TextView) rootView.findViewById(R.id.final2);
			f2.setBackgroundColor(res.getColor(R.color.natasha_textbox));
			TextView f3 = (TextView) rootView.findViewById(R.id.final3);
			f3.setBackgroundColor(res.getColor(R.color.natasha_textbox));
			TextView f4 = (TextView) rootView.findViewById(R.id.final4);
			f4.setBackgroundColor(res.getColor(R.color.natasha_textbox));
			TextView f5 = (TextView) rootView.findViewById(R.id.final5);
			f5.setBackgroundColor(res.getColor(R.color.natasha_textbox));
			
			// Not happy shows records 1 to 5; happy shows records 6 to 10.
			if(!happy) {
				f1.setText(res.getText(R.string.natashaRecord1));
				f2.setText(res.getText(R.string.natashaRecord2));
				f3.setText(res.getText(R.string.natashaRecord3));
				f4.setText(res.getText(R.string.natashaRecord4));
				f5.setText(res.getText(R.string.natashaRecord5));
			}
			else {
				f1.setText(res.getText(R.string.natashaRecord6));
				f2.setText(res.getText(R.string.natashaRecord7));
				f3.setText(res.getText(R.string.natashaRecord8));
				f4.setText(res.getText(R.string.natashaRecord9));
				f5.setText(res.getText(R.string.natashaRecord10));
			}
			// The heading view above the records gets the story's closing text.
			TextView lp = (TextView) rootView.findViewById(R.id.textView1);
			lp.setText(res.getText(R.string.natasha_last_page));
		}

		else if(args.getInt(page) > 0) {  // Not page 1
			rootView = inflater.inflate(R.layout.story_layout, container, false);
			
			// A SpannableString is needed so background-color spans can be attached to the page
			// text.
			Spannable story_text = new SpannableString(  // Text displayed on a page
					story[args.getInt(page)-1]);
			
			// Passed to HighlightListener; true only for position 1 when not happy, because only
			// that page carries highlights.
			boolean animate = false;
			
			// Only the first middle page of the unhappy version is highlighted.
			if(args.getInt(page) == 1 && !happy) {
				animate = true;
				int[] high_B = res.getIntArray(R.array.blue_highlight_story_N);
				int[] high_G = res.getIntArray(R.array.green_highlight_story_N);
				int[] high_P = res.getIntArray(R.array.purple_highlight_story_N);
				// Each highlight array holds start/end pairs, one pair per page, so index =
				// (page-1)*2; for position 1 that is 0, reading elements 0 and 1. The offsets must
				// fall within the page text, or setSpan throws IndexOutOfBoundsException.
				int index = (args.getInt(page) - 1) * 2;
								
				// Cyan marks the blue range, green the green range and magenta the purple range;
				// each span covers [start, end).
				BackgroundColorSpan highlight1 = new BackgroundColorSpan(Color.CYAN);
				story_text.setSpan(highlight1, high_B[index], high_B[index + 1], 
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				
				BackgroundColorSpan highlight2 = new BackgroundColorSpan(Color.GREEN);
				story_text.setSpan(highlight2, high_G[index], high_G[index + 1], 
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				
				BackgroundColorSpan highlight3 = new BackgroundColorSpan(Color.MAGENTA);
				story_text.setSpan(highlight3, high_P[index], high_P[index + 1], 
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
				
			TextView storyText = (TextView) rootView.findViewById(R.id.pageText);
			storyText.setText(story_text);
			
			ImageView storyPic = (ImageView) rootView.findViewById(R.id.pageImage);
			// The picture comes from the same index as the text, keeping both arrays in step.
			storyPic.setImageDrawable(storyPics.getDrawable(args.getInt(page)-1));
			
			// Add highlight/explain onClickListener
			ImageButton i = (ImageButton) rootView.findViewById(R.id.storyExplain);
			// The listener receives this fragment, the animate flag, the story type and the happy
			// flag.
			i.setOnClickListener(new HighlightListener(this, animate, StoryTypes.NATASHA, happy));

			// When happy, the acorn icon replaces the button image; otherwise the layout's own
			// image stays.
			if(happy) i.setImageResource(R.drawable.icon_acorn);
		}
		else {  // Page 1
			// Position 0 uses its own layout, with text from a single string rather than the story
			// array.
			rootView = inflater.inflate(R.layout.story_page_1, container, false);
			
			// The happy version shows plain alternate text with no highlights.
			if(happy) {
				TextView pageText1 = (TextView) rootView.findViewById(R.id.page1text);
				pageText1.setText(res.getText(R.string.natash_happy_1));
			}
			else {
				Spannable story_text_1 = new SpannableString(
						res.getString(R.string.natash_page_1));
				// Three start/end pairs in the order cyan, green, magenta: elements [0,1], [2,3]
				// and [4,5], so the array needs at least six entries.
				int[] page1_h = res.getIntArray(R.array.natasha_page1_highlights);
			
				BackgroundColorSpan h_blue = new BackgroundColorSpan(Color.CYAN);
				story_text_1.setSpan(h_blue, page1_h[0], page1_h[1], 
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			
				BackgroundColorSpan h_green = new BackgroundColorSpan(Color.GREEN);
				story_text_1.setSpan(h_green, page1_h[2], page1_h[3],
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			
				BackgroundColorSpan h_purple = new BackgroundColorSpan(Color.MAGENTA);
				story_text_1.setSpan(h_purple, page1_h[4], page1_h[5],
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			
				TextView pageText1 = (TextView) rootView.findViewById(R.id.page1text);
				pageText1.setText(story_text_1);	
			}
			ImageView pageImg_1 = (ImageView) rootView.findViewById(R.id.page1Pic);
			// The opening picture is a fixed drawable, not an entry of storyPics.
			pageImg_1.setImageDrawable(res.getDrawable(R.drawable.squirrel1));			
		}
		
		// The TypedArray is recycled on every path once any drawable has been taken from it, and
		// it must not be read afterwards.
		storyPics.recycle();
		return rootView;
	}
	/**
	 * Same page structure as setupNatasha, using Gregg's resources. It also colors the text box on
	 * the middle and opening pages and gives the explain button Gregg's background.
	 */
	private View setupGregg(LayoutInflater inflater, 
			ViewGroup container, Bundle args, Resources res) {
		
		String[] story = res.getStringArray(R.array.storyGregg);
		TypedArray storyPics = res.obtainTypedArray(R.array.storyGpics);
		
		// Gregg also has 8 positions, so 7 is the closing page.
		if(args.getInt(page) == 7) {
			// Last page - records of reminders
			rootView = inflater.inflate(R.layout.story_last_page, container, false); 
			TextView f1 = (TextView) rootView.findViewById(R.id.final1);
			f1.setBackgroundColor(res.getColor(R.color.gregg_textbox));
			TextView f2 = (TextView) rootView.findViewById(R.id.final2);
			f2.setBackgroundColor(res.getColor(R.color.gregg_textbox));
			TextView f3 = (TextView) rootView.findViewById(R.id.final3);
			f3.setBackgroundColor(res.getColor(R.color.gregg_textbox));
			TextView f4 = (TextView) rootView.findViewById(R.id.final4);
			f4.setBackgroundColor(res.getColor(R.color.gregg_textbox));
			TextView f5 = (TextView) rootView.findViewById(R.id.final5);
			f5.setBackgroundColor(res.getColor(R.color.gregg_textbox));
			if(!happy) {
				f1.setText(res.getText(R.string.greggRecord1));
				f2.setText(res.getText(R.string.greggRecord2));
				f3.setText(res.getText(R.string.greggRecord3));
				f4.setText(res.getText(R.string.greggRecord4));
				f5.setText(res.getText(R.string.greggRecord5));
			}
			else {
				f1.setText(res.getText(R.string.greggRecord6));
				f2.setText(res.getText(R.string.greggRecord7));
				f3.setText(res.getText(R.string.greggRecord8));
				f4.setText(res.getText(R.string.greggRecord9));
				f5.setText(res.getText(R.string.greggRecord10));
			}
			TextView lp = (TextView) rootView.findViewById(R.id.textView1);
			lp.setText(res.getText(R.string.gregg_last_page));
		}		
		else if(args.getInt(page) > 0) {  // Not page 1
			rootView = inflater.inflate(R.layout.story_layout, container, false); 
			
			Spannable story_text = new SpannableString(  // Text displayed on a page
					story[args.getInt(page)-1]);
			
			boolean animate = false;
			
			// Highlights follow the same rule as Natasha: position 1 only, and only when not
			// happy.
			if(args.getInt(page) == 1 && !happy) {
				animate = true;
				int[] high_B = res.getIntArray(R.array.blue_highlight_story_G);
				int[] high_G = res.getIntArray(R.array.green_highlight_story_G);
				int[] high_P = res.getIntArray(R.array.purple_highlight_story_G);
				int index = (args.getInt(page) - 1) * 2;
								
				BackgroundColorSpan highlight1 = new BackgroundColorSpan(Color.CYAN);
				story_text.setSpan(highlight1, high_B[index], high_B[index + 1], 
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				
				BackgroundColorSpan highlight2 = new BackgroundColorSpan(Color.GREEN);
				story_text.setSpan(highlight2, high_G[index], high_G[index + 1], 
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				
				BackgroundColorSpan highlight3 = new BackgroundColorSpan(Color.MAGENTA);
				story_text.setSpan(highlight3, high_P[index], high_P[index + 1], 
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			
			TextView storyText = (TextView) rootView.findViewById(R.id.pageText);
			storyText.setText(story_text);
			// Unlike Natasha, the middle page text gets Gregg's textbox color here.
			storyText.setBackgroundColor(res.getColor(R.color.gregg_textbox));
			
			ImageView storyPic = (ImageView) rootView.findViewById(R.id.pageImage);
			storyPic.setImageDrawable(storyPics.getDrawable(args.getInt(page)-1));
			
			// Add highlight/explain onClickListener
			ImageButton i = (ImageButton) rootView.findViewById(R.id.storyExplain);
			i.setOnClickListener(new HighlightListener(this, animate, StoryTypes.GREGG, happy));
			// The button background matches Gregg's screen background.
			i.setBackgroundColor(res.getColor(R.color.gregg_background));

			if(happy) i.setImageResource(R.drawable.icon_can);
			else i.setImageResource(R.drawable.icon_can);
		}
		else {  // Page 1
			rootView = inflater.inflate(R.layout.story_page_1, container, false);
			
			// Looked up before the branch so both versions share the background color set below.
			TextView pageText1 = (TextView) rootView.findViewById(R.id.page1text);
			
			if(happy) pageText1.setText(res.getText(R.string.gregg_happy_1));
			else {
				Spannable story_text_1 = new SpannableString(
						res.getString(R.string.gregg_page_1));
				int[] page1_h = res.getIntArray(R.array.gregg_page1_highlights);
			
				BackgroundColorSpan h_blue = new BackgroundColorSpan(Color.CYAN);
				story_text_1.setSpan(h_blue, page1_h[0], page1_h[1], 
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			
				BackgroundColorSpan h_green = new BackgroundColorSpan(Color.GREEN);
				story_text_1.setSpan(h_green, page1_h[2], page1_h[3],
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			
				BackgroundColorSpan h_purple = new BackgroundColorSpan(Color.MAGENTA);
				story_text_1.setSpan(h_purple, page1_h[4], page1_h[5],
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			
				pageText1.setText(story_text_1);	
			}
			pageText1.setBackgroundColor(res.getColor(R.color.gregg_textbox));
			
			ImageView pageImg_1 = (ImageView) rootView.findViewById(R.id.page1Pic);
			pageImg_1.setImageDrawable(res.getDrawable(R.drawable.goose1));
		}		
		storyPics.recycle();
		return rootView;
	}
	/**
	 * Same page structure for Hayden, but happy is never read. The records are always 1 to 5,
	 * position 1 is always highlighted, and the listener always gets false.
	 */
	private View setupHayden(LayoutInflater inflater, 
			ViewGroup container, Bundle args, Resources res) {
		
		String[] story = res.getStringArray(R.array.storyHayden);
		TypedArray storyPics = res.obtainTypedArray(R.array.storyHpics);
		
		// The adapter gives Hayden 11 positions (0 to 10), so 10 is the closing page.
		if(args.getInt(page) == 10) {
			// Last page - records of reminders
			rootView = inflater.inflate(R.layout.story_last_page, container, false);
			TextView f1 = (TextView) rootView.findViewById(R.id.final1);
			f1.setText(res.getText(R.string.haydenRecord1));
			f1.setBackgroundColor(res.getColor(R.color.hayden_textbox));
			TextView f2 = (TextView) rootView.findViewById(R.id.final2);
			f2.setText(res.getText(R.string.haydenRecord2));
			f2.setBackgroundColor(res.getColor(R.color.hayden_textbox));
			TextView f3 = (TextView) rootView.findViewById(R.id.final3);
			f3.setText(res.getText(R.string.haydenRecord3));
			f3.setBackgroundColor(res.getColor(R.color.hayden_textbox));
			TextView f4 = (TextView) rootView.findViewById(R.id.final4);
			f4.setText(res.getText(R.string.haydenRecord4));
			f4.setBackgroundColor(res.getColor(R.color.hayden_textbox));
			TextView f5 = (TextView) rootView.findViewById(R.id.final5);
			f5.setText(res.getText(R.string.haydenRecord5));
			f5.setBackgroundColor(res.getColor(R.color.hayden_textbox));
			TextView lp = (TextView) rootView.findViewById(R.id.textView1);
			lp.setText(res.getText(R.string.hayden_last_page));
		}		
		else if(args.getInt(page) > 0) {  // Not page 1
			rootView = inflater.inflate(R.layout.story_layout, container, false);
			
			boolean animate = false;
			
			Spannable story_text = new SpannableString(  // Text displayed on a page
					story[args.getInt(page)-1]);
			// With no happy check, position 1 is highlighted every time.
			if(args.getInt(page) == 1) {
				animate = true;
				int[] high_B = res.getIntArray(R.array.blue_highlight_story_H);
				int[] high_G = res.getIntArray(R.array.green_highlight_story_H);
				int[] high_P = res.getIntArray(R.array.purple_highlight_story_H);
				int index = (args.getInt(page) - 1) * 2;
								
				BackgroundColorSpan highlight1 = new BackgroundColorSpan(Color.CYAN);
				story_text.setSpan(highlight1, high_B[index], high_B[index + 1], 
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				
				BackgroundColorSpan highlight2 = new BackgroundColorSpan(Color.GREEN);
				story_text.setSpan(highlight2, high_G[index], high_G[index + 1], 
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				
				BackgroundColorSpan highlight3 = new BackgroundColorSpan(Color.MAGENTA);
				story_text.setSpan(highlight3, high_P[index], high_P[index + 1], 
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
				
			TextView storyText = (TextView) rootView.findViewById(R.id.pageText);
			storyText.setText(story_text);
			storyText.setBackgroundColor(res.getColor(R.color.hayden_textbox));
			
			ImageView storyPic = (ImageView) rootView.findViewById(R.id.pageImage);
			storyPic.setImageDrawable(storyPics.getDrawable(args.getInt(page)-1));
			
			// Add highlight/explain onClickListener
			ImageButton i = (ImageButton) rootView.findViewById(R.id.storyExplain);
			// The happy argument is fixed at false for Hayden.
			i.setOnClickListener(new HighlightListener(this, 
					animate, StoryTypes.HAYDEN, false));
			i.setBackgroundColor(res.getColor(R.color.hayden_background));
			// The spade icon is set unconditionally.
			i.setImageResource(R.drawable.icon_spade);
			
		}
		else {  // Page 1
			rootView = inflater.inflate(R.layout.story_page_1, container, false);
				
			Spannable story_text_1 = new SpannableString(
					res.getString(R.string.hayden_page_1));
			int[] page1_h = res.getIntArray(R.array.hayden_page1_highlights);
			
			BackgroundColorSpan h_blue = new BackgroundColorSpan(Color.CYAN);
			story_text_1.setSpan(h_blue, page1_h[0], page1_h[1], 
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			BackgroundColorSpan h_green = new BackgroundColorSpan(Color.GREEN);
			story_text_1.setSpan(h_green, page1_h[2], page1_h[3],
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			BackgroundColorSpan h_purple = new BackgroundColorSpan(Color.MAGENTA);
			story_text_1.setSpan(h_purple, page1_h[4], page1_h[5],
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			TextView pageText1 = (TextView) rootView.findViewById(R.id.page1text);
			pageText1.setText(story_text_1);	
			
			pageText1.setBackgroundColor(res.getColor(R.color.hayden_textbox));
			
			ImageView pageImg_1 = (ImageView) rootView.findViewById(R.id.page1Pic);
			pageImg_1.setImageDrawable(res.getDrawable(R.drawable.toad1));
		}
		
		storyPics.recycle();
		return rootView;
	}
	
	/**
	 * Reads type and happy out of the bundle as soon as it is attached, so the builders can use
	 * the fields.
	 */
	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		type = (StoryTypes) args.getSerializable("type");
		// A missing "happy" entry reads as false.
		happy = args.getBoolean("happy");
	}
}
