/*
 * Fragment page with three image buttons, one per story; each click passes its StoryTypes value to
 * startSecondActivity, which opens CompareStory3 with that value under the "StoryTypes" extra.
 */
package com.fentetro.strongminds;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

public class CompareStory2 extends Fragment {
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, 
       Bundle savedInstanceState) {
       
	   View view = inflater.inflate(R.layout.comparestory2, null);
       
	   // Buttons 1, 2 and 3 map to NATASHA, GREGG and HAYDEN in that order; CompareStory3 picks
	   // its title, colours and choices from that value.
	   ImageButton imageButton1 = (ImageButton) view.findViewById(R.id.imageButton1);
	   ImageButton imageButton2 = (ImageButton) view.findViewById(R.id.imageButton2);
	   ImageButton imageButton3 = (ImageButton) view.findViewById(R.id.imageButton3);

       imageButton1.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View clicked) {
               startSecondActivity(StoryTypes.NATASHA);
           }
       });
       
       imageButton2.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View clicked) {
               startSecondActivity(StoryTypes.GREGG);
           }
       });   

       imageButton3.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View clicked) {
               startSecondActivity(StoryTypes.HAYDEN);
           }
       });   
       return view;
    }
    
    private void startSecondActivity(StoryTypes type) {
        // CompareStory2.this names the fragment from inside the anonymous listeners; its host
        // activity serves as the context for the Intent.
        Intent t = new Intent(CompareStory2.this.getActivity(), CompareStory3.class);
        t.putExtra("StoryTypes", type);
        startActivity(t);
    }
    
}
