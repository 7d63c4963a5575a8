package com.PeldaTro.echo.photoeditor;

import android.content.Context;

import java.util.List;

/**
 * The same online wallpaper grid, for the picker's third online list.
 */
public class echoOnlinebgAdapter02 extends echoOnlinebgAdapter {
	/**
	 * Adds nothing; all behaviour comes from echoOnlinebgAdapter.
	 */
	public echoOnlinebgAdapter02(Context context, List<Object> items) {
		super(context, items);
	}
}
