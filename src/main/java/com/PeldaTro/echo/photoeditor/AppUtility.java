package com.PeldaTro.echo.photoeditor;

import android.content.Context;

public class AppUtility {
	// The folder under external storage that Save writes to.
	public static String photodir = "Echo Photo Editor";

	public AppUtility(Context context) {
	}
}
