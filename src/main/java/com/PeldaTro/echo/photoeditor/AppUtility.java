package com.PeldaTro.echo.photoeditor;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AppUtility {
	// The folder under external storage that Save writes to.
	public static String photodir = "Echo Photo Editor";

	private static RequestQueue requestQueue;

	public AppUtility(Context context) {
	}

	/** The one Volley request queue that all online requests share, kept for the app's life. */
	public static RequestQueue requestQueue(Context context) {
		// Built on the application context, so the shared queue never keeps alive the activity
		// that first asked for it.
		if (requestQueue == null) requestQueue = Volley.newRequestQueue(context.getApplicationContext());
		return requestQueue;
	}
}
