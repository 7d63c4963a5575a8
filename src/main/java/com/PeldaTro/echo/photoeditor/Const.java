package com.PeldaTro.echo.photoeditor;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * State shared by the screens: the photo every echo copy shows, the chosen wallpaper, and the
 * flags and counts the screens hand each other.
 */
public class Const {
	/**
	 * The photo every echo copy shows; EraseActivity's Done replaces it with a read-only copy.
	 */
	public static Bitmap bmp_view;
	public static Bitmap background_view;
	// The colour the background colour dialog opens with.
	public static int tcolor = Color.WHITE;
	// 0 when EraseActivity is opened by the launcher, 1 when the editor's erase tool opens it.
	public static int cutok = 0;
	public static int bgonline = 0;
	public static int ownbackground = 0;
	public static int webcount, webcount1;
	// Divisors of the online item counts; none may be 0.
	public static int imgcount = 3;
	public static int imgcount1 = 4;
	public static int imgcount2 = 1;
}
