/*
 * Builds one story's comparison screen from the StoryTypes extra: it sets the background colour, a
 * black title, the texts of six buttons a to f, and an instruction line. Each button gets a
 * MultiClickListner made from the story type and the button's position, 1 for a through 6 for f.
 */
package com.fentetro.strongminds;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CompareStory3 extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_compare__story3);
		
		// The key must match the "StoryTypes" extra set by CompareStory2.
		StoryTypes type = (StoryTypes)getIntent().getSerializableExtra("StoryTypes");
		
		LinearLayout ll = (LinearLayout)findViewById(R.id.storyRoot1);
		TextView tv = (TextView)findViewById(R.id.compareInstr);
		Resources res = getResources();
		
		// The three checks are separate ifs, but the values are distinct, so at most one block
		// runs; any other value, or a null extra, leaves the layout as inflated.
		if(type == StoryTypes.NATASHA) {
			// The background comes from a per-story colour resource, so a new story needs its own
			// colour entry.
			ll.setBackgroundColor(res.getColor(R.color.natasha_background));
			
			TextView title = (TextView)findViewById(R.id.page1text);
			title.setText("Nervous Natasha");
			title.setTextColor(Color.BLACK);
			Button b = (Button)findViewById(R.id.buttona);
			b.setText("Creatures at the party will think that I\u2019m ugly.");
			// Each listener is a new instance, so every button carries its own story-and-position
			// pair.
			b.setOnClickListener(new MultiClickListner(StoryTypes.NATASHA, 1));
			b = (Button)findViewById(R.id.buttonb);
			b.setText("I'm a dumb squirrel.");
			b.setOnClickListener(new MultiClickListner(StoryTypes.NATASHA, 2));
			b = (Button)findViewById(R.id.buttonc);
			b.setText("I should not have said that. ");
			b.setOnClickListener(new MultiClickListner(StoryTypes.NATASHA, 3));
			b = (Button)findViewById(R.id.buttond);
			b.setText("Everyone will starve this winter!");
			b.setOnClickListener(new MultiClickListner(StoryTypes.NATASHA, 4));		
			b = (Button)findViewById(R.id.buttone);
			b.setText("He must be making that up.");
			b.setOnClickListener(new MultiClickListner(StoryTypes.NATASHA, 5));
			b = (Button)findViewById(R.id.buttonf);
			b.setText("The work might be too difficult for me");
			b.setOnClickListener(new MultiClickListner(StoryTypes.NATASHA, 6));
			
			// Natasha and Gregg share compare_instructions; only Hayden uses
			// compare_instructions_happy.
			tv.setText(res.getText(R.string.compare_instructions));
		}
		
		if(type == StoryTypes.GREGG) {
			ll.setBackgroundColor(res.getColor(R.color.gregg_background));
			
			TextView title = (TextView)findViewById(R.id.page1text);
			title.setText("Grumpy Garcia");	
			title.setTextColor(Color.BLACK);
			
			Button b = (Button)findViewById(R.id.buttona);
			b.setText("I'm not having fun; this is going to be a terrible day.");
			b.setOnClickListener(new MultiClickListner(StoryTypes.GREGG, 1));
			b = (Button)findViewById(R.id.buttonb);
			b.setText("I only came in 114th place.");
			b.setOnClickListener(new MultiClickListner(StoryTypes.GREGG, 2));
			b = (Button)findViewById(R.id.buttonc);
			b.setText("If Tynesha hadn't talked to me...");
			b.setOnClickListener(new MultiClickListner(StoryTypes.GREGG, 3));
			b = (Button)findViewById(R.id.buttond);
			b.setText("If I had an aeroplane, then I would be happy.");
			b.setOnClickListener(new MultiClickListner(StoryTypes.GREGG, 4));		
			b = (Button)findViewById(R.id.buttone);
			b.setText("She's upset now and it's all my fault");
			b.setOnClickListener(new MultiClickListner(StoryTypes.GREGG, 5));
			b = (Button)findViewById(R.id.buttonf);
			b.setText("Everything went wrong today.");
			b.setOnClickListener(new MultiClickListner(StoryTypes.GREGG, 6));
			
			tv.setText(res.getText(R.string.compare_instructions));
		}
		
		if(type == StoryTypes.HAYDEN) {
			ll.setBackgroundColor(res.getColor(R.color.hayden_background));
			
			TextView title = (TextView)findViewById(R.id.page1text);
			title.setText("Happy Huan");	
			title.setTextColor(Color.BLACK);
			
			// Positions are tied to the button slot, not the text: buttona is always 1 and buttonf
			// always 6 in every story.
			Button b = (Button)findViewById(R.id.buttona);
			b.setText("It's time for my morning swim.");
			b.setOnClickListener(new MultiClickListner(StoryTypes.HAYDEN, 1));
			b = (Button)findViewById(R.id.buttonb);
			b.setText("I understand how busy her job is.");
			b.setOnClickListener(new MultiClickListner(StoryTypes.HAYDEN, 2));
			b = (Button)findViewById(R.id.buttonc);
			b.setText("I hope that Larry changes his ways.");
			b.setOnClickListener(new MultiClickListner(StoryTypes.HAYDEN, 3));
			b = (Button)findViewById(R.id.buttond);
			// Here the listener is set before the text; the order makes no difference to the
			// result.
			b.setOnClickListener(new MultiClickListner(StoryTypes.HAYDEN, 4));
			b.setText("I am good at catching flies.");	
			b = (Button)findViewById(R.id.buttone);
			b.setText("I'll ask if there is another way across.");
			b.setOnClickListener(new MultiClickListner(StoryTypes.HAYDEN, 5));
			b = (Button)findViewById(R.id.buttonf);
			b.setText("Wow it is such a beautiful day.");
			b.setOnClickListener(new MultiClickListner(StoryTypes.HAYDEN, 6));
			
			tv.setText(res.getText(R.string.compare_instructions_happy));
		}
	}

}
