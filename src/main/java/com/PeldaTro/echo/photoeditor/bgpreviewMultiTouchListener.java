package com.PeldaTro.echo.photoeditor;

import android.view.MotionEvent;
import android.view.View;

/**
 * The same moves as BgMultiTouchListener, applied to Echo.background for touches on the view it
 * is set on.
 */
public class bgpreviewMultiTouchListener extends BgMultiTouchListener {
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Echo.background is read on every touch, not kept, so a replaced background is the one
		// moved.
		return move(view, Echo.background, event);
	}
}
