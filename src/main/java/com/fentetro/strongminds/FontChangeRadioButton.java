/*
 * Stateless listener, so one instance can serve many buttons; it changes only the button passed to
 * each callback.
 */
package com.fentetro.strongminds;

import android.graphics.Typeface;
import android.widget.CompoundButton;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

//Fires automatically upon selecting / deselecting a radio button
//Changes font appearance appropriately
public class FontChangeRadioButton implements CompoundButton.OnCheckedChangeListener {

    public FontChangeRadioButton(){}

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked){
        if(isChecked){
            // Checked buttons get bold italic at 16 sp, and unchecked ones go back to bold at 14
            // sp. Passing a null typeface keeps the default family and applies only the style.
            button.setTypeface(null, Typeface.BOLD_ITALIC);
            button.setTextSize(COMPLEX_UNIT_SP,16);
        } else {
            button.setTypeface(null, Typeface.BOLD);
            button.setTextSize(COMPLEX_UNIT_SP, 14);
        }
    }

}
