/*
 * Styles text with a drop shadow, filled-and-stroked glyphs and a typeface loaded from the app's
 * assets. It shows press and disabled states by changing the text's alpha rather than its color.
 * Each constructor runs the same styling step, touches dim and restore the text, and setEnabled
 * applies the same dimming.
 */
package com.fennodor.awakenedhorror.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class CustomTextView extends TextView {
	private Typeface typeface;
	/**
	 * Alpha, from 0 to 255, applied to the text colors while pressed or disabled.
	 */
	public int dimmedAlpha = 150;
	
    public CustomTextView(Context context) {
        super(context);
        this.setupTextStyle(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
    	super(context, attrs);
        this.setupTextStyle(context);
	}

	public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setupTextStyle(context);
    }
	
	
    private void setupTextStyle(Context context) {
    	// Skipped in the layout editor, where the asset font and paint changes are not applied.
    	if(!this.isInEditMode()) {
	        this.getPaint().setShadowLayer(2f, 0f, 1f, Color.BLACK);
	        this.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
	        this.getPaint().setStrokeMiter(.5f);
	        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/gamefont2.ttf");
	        setTypeface(typeface);
    	}
    }
    
    /*
     * sets opacity on touch instead of color
     */
    public boolean onTouchEvent (MotionEvent ev) {
    	boolean handled = super.onTouchEvent(ev);
    	// Non-clickable views report the event as unhandled and get no dimming, though super has
    	// already processed it.
    	if(!isClickable()) {
    		return false;
    	}
    	
    	if(ev.getAction() == MotionEvent.ACTION_DOWN) {
    		this.setTextColor(this.getTextColors().withAlpha(dimmedAlpha));
    	}
    	if(ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
    		this.setTextColor(this.getTextColors().withAlpha(255));
    	}
    	
    	return handled;
    }
    
    public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		
    	if(enabled) {
    		this.setTextColor(this.getTextColors().withAlpha(255));
    	}
    	else {
    		this.setTextColor(this.getTextColors().withAlpha(dimmedAlpha));
    	}
		
		
	}
}
