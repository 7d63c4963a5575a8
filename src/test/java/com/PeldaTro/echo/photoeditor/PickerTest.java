/*
 * Robolectric tests of echoinneroffbgActivity. open() clicks a category button in an editor opened
 * through Launcher and builds the picker from the intent that click starts. Wallpapers are
 * identified by the top-left pixel of their drawable, both in the grid and as the editor's chosen
 * background. The tests also cover the activity's helpers for resizing, deleting folders and the
 * cache, counting grid columns and checking the network.
 */
package com.PeldaTro.echo.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/**
 * The wallpaper picker, opened from the editor's category strip.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerTest {
	// The wallpaper set, wallsS1..wallsS6, that offlinebg_views gives each bgcatId.
	private static final int[] SETS = {8, 2, 3, 4, 5, 6, 7, 1};

	/**
	 * category is 0-based, while the buttons are named cat1 to cat8.
	 */
	private static echoinneroffbgActivity open(Echo echo, int category) {
		echo.findViewById(echo.getResources().getIdentifier("cat" + (category + 1), "id", echo.getPackageName())).performClick();
		Intent intent = shadowOf(echo).getNextStartedActivity();
		echoinneroffbgActivity picker = Robolectric.buildActivity(echoinneroffbgActivity.class, intent).setup().get();
		// Lets work posted during setup run before the grid is read.
		Launcher.idle();
		return picker;
	}

	private static int wallpaper(Context context, int category, int position) {
		// Builds the drawable name from the set and the 1-based position; category 1, position 3
		// gives SETS[1] = 2 and so walls24.
		return context.getResources().getIdentifier("walls" + SETS[category] + (position + 1), "drawable", context.getPackageName());
	}

	private static int colour(Context context, int drawable) {
		// The top-left pixel of the decoded drawable serves as its fingerprint.
		return BitmapFactory.decodeResource(context.getResources(), drawable).getPixel(0, 0);
	}

	@Test
	public void eachCategoryShowsItsNameAndItsSixWallpapers() {
		Echo echo = Launcher.openEditor(Launcher.picture());
		for (int category = 0; category < 8; category++) {
			echoinneroffbgActivity picker = open(echo, category);
			assertEquals(Launcher.CATEGORY_NAMES[category], ((TextView) picker.findViewById(R.id.txtTitle)).getText().toString());
			// mainstickerId is private, so it is read by reflection; it must hold the bgid of 100.
			assertEquals(100, (int) ReflectionHelpers.getField(picker, "mainstickerId"));
			RecyclerView grid = (RecyclerView) picker.findViewById(R.id.recycler_view);
			assertEquals(6, grid.getAdapter().getItemCount());
			for (int position = 0; position < 6; position++) {
				// findViewHolderForAdapterPosition returns null for rows that are not laid out, so
				// all six rows must be on screen.
				Bitmap shown = Launcher.shown(grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.bg_image));
				assertEquals(colour(picker, wallpaper(picker, category, position)), shown.getPixel(0, 0));
			}
		}
	}

	@Test
	public void aTappedWallpaperBecomesTheEditorsBackgroundAndClosesThePicker() {
		Echo echo = Launcher.openEditor(Launcher.picture());
		// The picker closes on a tap, so it is reopened for each position.
		for (int position : new int[]{1, 3}) {
			echoinneroffbgActivity picker = open(echo, 1);
			RecyclerView grid = (RecyclerView) picker.findViewById(R.id.recycler_view);
			grid.findViewHolderForAdapterPosition(position).itemView.performClick();
			assertTrue(picker.isFinishing());
			// The bitmap shown as the editor's background must be the same object stored in
			// Const.background_view.
			assertSame(Const.background_view, Launcher.shown(Echo.background));
			assertEquals(colour(picker, wallpaper(picker, 1, position)), Const.background_view.getPixel(0, 0));
		}
		float x = Echo.background.getTranslationX();
		// After picking, a drag on the background itself, from (10, 10) to (40, 50), shifts it by
		// 30 in x.
		Launcher.drag(Echo.background, 10, 10, 40, 50);
		assertEquals(x + 30, Echo.background.getTranslationX(), 0.01);
	}

	@Test
	public void theBackRowClosesThePicker() {
		echoinneroffbgActivity picker = open(Launcher.openEditor(Launcher.picture()), 0);
		picker.findViewById(R.id.imgBack).performClick();
		assertTrue(picker.isFinishing());
	}

	@Test
	public void getResizedBitmapFitsTheLongerSide() {
		echoinneroffbgActivity picker = Robolectric.buildActivity(echoinneroffbgActivity.class).get();
		// Each case is {width, height, expected width, expected height}; for example 400x200 with
		// a limit of 100 becomes 100x50, keeping the ratio.
		int[][] cases = {{400, 200, 100, 50}, {200, 400, 50, 100}, {300, 300, 100, 100}};
		for (int[] c : cases) {
			Bitmap resized = picker.getResizedBitmap(Bitmap.createBitmap(c[0], c[1], Bitmap.Config.ARGB_8888), 100);
			assertEquals(c[2], resized.getWidth());
			assertEquals(c[3], resized.getHeight());
		}
	}

	@Test
	public void deleteDirRemovesANestedFolderAndRefusesNoFolder() throws Exception {
		echoinneroffbgActivity picker = Robolectric.buildActivity(echoinneroffbgActivity.class).get();
		File top = new File(RuntimeEnvironment.getApplication().getFilesDir(), "top");
		assertTrue(new File(top, "inner").mkdirs());
		assertTrue(new File(top, "inner/file").createNewFile());
		// A folder holding a subfolder and a file is removed as a whole and reports true.
		assertTrue(picker.deleteDir(top));
		assertFalse(top.exists());
		// null, and a folder already deleted, both return false.
		assertFalse(picker.deleteDir(null));
		assertFalse(picker.deleteDir(top));

		Context context = RuntimeEnvironment.getApplication();
		assertTrue(new File(context.getCacheDir(), "cached").createNewFile());
		// deleteCache must remove files inside the context's cache folder.
		picker.deleteCache(context);
		assertFalse(new File(context.getCacheDir(), "cached").exists());
	}

	@Test
	public void calculateNoOfColumnsCountsWhole100dpColumns() {
		Context context = RuntimeEnvironment.getApplication();
		// The column count is the whole number of 100dp columns in the screen width: 360dp gives
		// 3, whatever the density.
		RuntimeEnvironment.setQualifiers("w360dp-xxhdpi");
		assertEquals(3, echoinneroffbgActivity.Utility.calculateNoOfColumns(context));
		RuntimeEnvironment.setQualifiers("w450dp-mdpi");
		// 450dp gives 4, since the 50dp left over is dropped.
		assertEquals(4, echoinneroffbgActivity.Utility.calculateNoOfColumns(context));
	}

	@Test
	public void checkConnectionAcceptsWifiAndMobileOnly() {
		Context context = RuntimeEnvironment.getApplication();
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		int[] types = {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_ETHERNET};
		boolean[] expected = {true, true, false};
		for (int i = 0; i < types.length; i++) {
			// Each network type is set as the active connected network in turn; Wi-Fi and mobile
			// pass, Ethernet does not.
			shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
					types[i], 0, true, NetworkInfo.State.CONNECTED));
			assertEquals(expected[i], echoinneroffbgActivity.InternetConnection.checkConnection(context));
		}
		// With no active network at all, the check must return false.
		shadowOf(manager).setActiveNetworkInfo(null);
		assertFalse(echoinneroffbgActivity.InternetConnection.checkConnection(context));
	}
}
