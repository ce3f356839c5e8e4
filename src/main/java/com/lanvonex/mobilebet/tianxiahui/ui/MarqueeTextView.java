package com.lanvonex.mobilebet.tianxiahui.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView marquee scrolls only while the view is focused or selected. This class keeps it
 * scrolling without real focus.
 */
public class MarqueeTextView extends TextView {

	public MarqueeTextView(Context context) {
		super(context);
	}

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// always report focus so the marquee keeps scrolling
	@Override
    public boolean isFocused() {  
         return true;  
    }  
}
