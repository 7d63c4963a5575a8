package com.PeldaTro.echo.photoeditor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container of the echo editor: Echo adds the inflated echoview layout into it.
 */
public class echoview extends FrameLayout {
	/**
	 * The two-argument constructor lets the layout inflater create it from XML.
	 */
	public echoview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
