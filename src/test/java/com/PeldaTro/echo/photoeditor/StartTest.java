/*
 * Runs the app's start end to end under Robolectric with native graphics. A picked picture goes
 * through one stroke in EraseActivity, and Done hands it on to Echo. The test then checks what
 * Echo shows against the picture decoded on its own. A second test covers a cancelled pick.
 */
package com.PeldaTro.echo.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the launcher, the picked picture, a stroke, Done, and the editor with that picture.
 * It writes target/erase-screen.png and target/echo-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	@Test
	public void theLauncherOpensTheEditorWithThePickedPictureErased() throws Exception {
		// Decoded apart from the app, so its pixels serve as the untouched reference.
		Bitmap picked = BitmapFactory.decodeFile(Launcher.picture().getPath());
		EraseActivity erase = Launcher.pick(Activity.RESULT_OK, Uri.fromFile(Launcher.picture()));
		Launcher.strokeAcross(erase);
		Launcher.screenshot(erase, "erase-screen");

		Echo echo = Launcher.done(erase);
		Launcher.screenshot(echo, "echo-screen");

		Bitmap shown = Launcher.shown(echo.findViewById(R.id.imagef1_1));
		// Checks identity, not equality: the view must show the very Bitmap object held in
		// Const.bmp_view.
		assertSame(Const.bmp_view, shown);
		int w = picked.getWidth(), h = picked.getHeight();
		// The stroke must have cleared the centre pixel to transparent, while the pixel a tenth of
		// the way down must still equal the original's.
		assertEquals(Color.TRANSPARENT, shown.getPixel(w / 2, h / 2));
		assertEquals(picked.getPixel(w / 2, h / 10), shown.getPixel(w / 2, h / 10));
		assertEquals(View.VISIBLE, echo.findViewById(R.id.First_Frame).getVisibility());
	}

	@Test
	public void aCancelledGalleryClosesTheLauncher() {
		// With RESULT_CANCELED and a null Uri, the activity handed back must already be finishing.
		assertTrue(Launcher.pick(Activity.RESULT_CANCELED, null).isFinishing());
	}
}
