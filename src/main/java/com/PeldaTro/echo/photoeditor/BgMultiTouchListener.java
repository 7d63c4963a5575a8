package com.PeldaTro.echo.photoeditor;

import android.view.MotionEvent;
import android.view.View;

/**
 * One finger drags the view it is set on, two fingers pinch-zoom it.
 */
public class BgMultiTouchListener implements View.OnTouchListener {
	/**
	 * The last finger position in screen pixels, and the last distance between the first two
	 * fingers.
	 */
	private float lastX, lastY, lastSpan;
	// After a finger of a pinch lifts, the next move only takes the new position.
	private boolean anchor;

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return move(view, view, event);
	}

	/**
	 * Moves target by the touches on touched. Distances are taken in screen pixels, so touched
	 * may be the target itself, scaled or not.
	 */
	protected boolean move(View touched, View target, MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// Raw screen coordinates, since moving the target shifts the touched view's own
				// coordinates under the finger.
				lastX = event.getRawX();
				lastY = event.getRawY();
				anchor = false;
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				// The pinch's starting span; without it the first move would scale against the
				// span of an earlier pinch.
				lastSpan = span(touched, event);
				break;
			case MotionEvent.ACTION_POINTER_UP:
				anchor = true;
				break;
			case MotionEvent.ACTION_MOVE:
				if (event.getPointerCount() > 1) {
					float span = span(touched, event);
					// lastSpan is 0 before any pinch, or when two fingers land on one spot; then
					// scaling waits for the next move.
					if (lastSpan > 0) {
						// Scale follows the span's ratio: fingers moving from 50 to 100 pixels
						// apart double it.
						target.setScaleX(target.getScaleX() * span / lastSpan);
						target.setScaleY(target.getScaleY() * span / lastSpan);
					}
					lastSpan = span;
				} else {
					// Without this skip, the view would jump by the distance from the last
					// position taken before the pinch.
					if (!anchor) {
						target.setTranslationX(target.getTranslationX() + event.getRawX() - lastX);
						target.setTranslationY(target.getTranslationY() + event.getRawY() - lastY);
					}
					anchor = false;
					lastX = event.getRawX();
					lastY = event.getRawY();
				}
				break;
			default:
				break;
		}
		return true;
	}

	private static float span(View touched, MotionEvent event) {
		float dx = event.getX(0) - event.getX(1);
		float dy = event.getY(0) - event.getY(1);
		// Touch positions are in the view's unscaled pixels; times its scale gives the distance on
		// screen.
		return (float) Math.sqrt(dx * dx + dy * dy) * touched.getScaleX();
	}
}
