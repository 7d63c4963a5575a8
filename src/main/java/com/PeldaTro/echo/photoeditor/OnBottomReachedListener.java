/*
 * Callback for when the last item of a list is bound.
 */
package com.PeldaTro.echo.photoeditor;

public interface OnBottomReachedListener {
	void onBottomReached(int position);
}
