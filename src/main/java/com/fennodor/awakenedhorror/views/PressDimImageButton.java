/*
 * Shows press and disabled states of an image button by multiplying a fixed color filter over its
 * image, cleared on release, cancel or enable.
 */
package com.fennodor.awakenedhorror.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageButton;

public class PressDimImageButton extends ImageButton {		
	
   public PressDimImageButton(Context context) {
		super(context);
	}

	public PressDimImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public PressDimImageButton(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	}

	public boolean onTouchEvent (MotionEvent ev) {
		// Non-clickable buttons return false before super sees the event, so they neither dim nor
		// handle the touch.
		if(!isClickable()) {
			return false;
		}
		
		if(ev.getAction() == MotionEvent.ACTION_DOWN) {
			setColorFilter(0xaaff0000, android.graphics.PorterDuff.Mode.MULTIPLY);
		}
		
		if(ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			clearColorFilter();
		}
		
		return super.onTouchEvent(ev);
	}
	
	public void setEnabled(boolean enabled) {
		
		// Disabling applies the same filter as a press, so a disabled button looks pressed until
		// it is enabled again.
		if(enabled) {
			clearColorFilter();
		}
		else {
			setColorFilter(0xaaff0000, android.graphics.PorterDuff.Mode.MULTIPLY);
		}
		
		super.setEnabled(enabled);
	}
   
   
  
}
