package com.PeldaTro.echo.photoeditor;

import android.content.Context;

import java.util.List;

/**
 * The same online wallpaper grid, for the picker's second online list.
 */
public class echoOnlinebgAdapter01 extends echoOnlinebgAdapter {
	/**
	 * Adds nothing; all behaviour comes from echoOnlinebgAdapter.
	 */
	public echoOnlinebgAdapter01(Context context, List<Object> items) {
		super(context, items);
	}
}
