package com.fentetro.strongminds;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SquareButton extends Button {
    public SquareButton(Context context) {
        super(context);
    }

    public SquareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The button is first measured normally so the measured sizes are valid, then both sides take
     * the smaller one, e.g. 200 by 120 becomes 120 by 120, which keeps it within the space the
     * parent allowed.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec); //This measures the button normally
        int width = getMeasuredWidth();// Get the width measurement
        int height = getMeasuredHeight();// Get the height measurement
        int result; // This will hold the result
        if(width > height) // Choose the smallest one
        {
            result = height;
        }
        else
        {
            result = width;
        }

        setMeasuredDimension(result, result);//Make the button square
    }
}
