/*
 * Callback for when the first item of a list is bound.
 */
package com.PeldaTro.echo.photoeditor;

public interface OnTopReachedListener {
	void onTopReached(int position);
}
