package com.PeldaTro.echo.photoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Drives the app as a person would: the launcher, the gallery's answer, a finger and Done.
 */
class Launcher {
	/** The category names as the editor's strip passes them to the picker. */
	static final String[] CATEGORY_NAMES = {"Waterfall", "Horse", "Love", "Miss You", "Nature", "Sunset", "Wild Animal", "Garden"};

	/** The picture the gallery hands back: the file named by -Dpicture, else the sample. */
	static File picture() {
		// A relative path, taken from the working directory of the test run.
		return new File(System.getProperty("picture", "stubs/sample.png"));
	}

	/** Opens EraseActivity as the launcher does and answers its gallery request. */
	static EraseActivity pick(int resultCode, Uri picture) {
		// Const is static, so a test that left cutok at 1 would make onCreate skip the gallery.
		Const.cutok = 0;
		Intent start = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		EraseActivity erase = Robolectric.buildActivity(EraseActivity.class, start).setup().get();
		// The gallery request EraseActivity started; a null picture answers it without data, which
		// closes the screen.
		Intent gallery = shadowOf(erase).getNextStartedActivityForResult().intent;
		shadowOf(erase).receiveResult(gallery, resultCode, picture == null ? null : new Intent().setData(picture));
		// Runs the work posted by the result before the caller looks at the screen.
		idle();
		return erase;
	}

	/** The launcher with the picture picked, then Done: the editor it opens. */
	static Echo openEditor(File picture) {
		return done(pick(Activity.RESULT_OK, Uri.fromFile(picture)));
	}

	static Echo done(EraseActivity erase) {
		erase.findViewById(R.id.done).performClick();
		// The editor intent that Done started, used to build the Echo under test.
		Intent next = shadowOf(erase).getNextStartedActivity();
		return Robolectric.buildActivity(Echo.class, next).setup().get();
	}

	/** One finger from (x0, y0) to (x1, y1) on the view, in its own pixels. */
	static void drag(View view, float x0, float y0, float x1, float y1) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		// The move carries the whole distance in one event, 10 ms after the press.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
		idle();
	}

	/** One stroke across the middle of the erase screen's picture. */
	static void strokeAcross(EraseActivity erase) {
		View image = erase.findViewById(R.id.erase_image);
		// Across the full width at half height, in the view's pixels.
		drag(image, 0, image.getHeight() / 2f, image.getWidth(), image.getHeight() / 2f);
	}

	/** The bitmap an ImageView shows. */
	static Bitmap shown(View image) {
		// The view must be an ImageView showing a BitmapDrawable, or the casts fail.
		return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Draws the activity's window into target/NAME.png. */
	static void screenshot(Activity activity, String name) throws IOException {
		View root = activity.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		// The target folder must already exist in the working directory.
		try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
