/*
 * Robolectric tests that drive the echo editor end to end. Before each test, openEditor writes a
 * four-colour 40x40 PNG, picks it in the launcher's EraseActivity through Launcher, and opens Echo
 * from Done. The tests cover the twelve frames and their photo copies, and the mirror, flip,
 * colour, backgrounds, erase and save tools. They also cover dragging and pinching the picture and
 * the empty ad banner. The photo and background travel between screens in static fields of Const
 * and Echo, so the assertions read them there after each click.
 */
package com.PeldaTro.echo.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The echo editor's jobs, from the launcher on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EchoTest {
	/**
	 * COPIES[f - 1] is how many imagef<f>_<n> views frame f holds; assertEveryCopyShows walks
	 * exactly these.
	 */
	private static final int[] COPIES = {6, 6, 5, 5, 9, 3, 3, 9, 6, 6, 9, 9};
	/**
	 * Space-separated frame_copy:alpha pairs, each giving the image alpha a faded copy must have
	 * when the editor opens.
	 */
	private static final String ALPHAS = "1_3:210 1_4:167 1_5:127 1_6:100 2_3:210 2_4:167 2_5:127 2_6:127 3_3:210 3_4:127 "
			+ "3_5:100 4_3:210 4_4:127 4_5:100 5_1:127 5_2:180 5_3:180 5_4:210 5_5:210 8_4:220 8_5:220 8_6:180 8_7:180 8_8:127 8_9:127";
	/**
	 * View ids of the twelve frames in order, resolved by name in view().
	 */
	private static final String[] FRAMES = {"First_Frame", "Second_Frame", "Third_Frame", "Fourth_Frame", "Five_Frame",
			"Sixth_Frame", "Seven_Frame", "Eight_Frame", "Nine_Frame", "Ten_Frame", "Leven_Frame", "Twelve_Frame"};
	private EraseActivity launcher;
	private Echo echo;

	/** Opens the editor with a picture whose quarters are red, blue (top) and green, yellow (bottom). */
	@Before
	public void openEditor() throws Exception {
		// Each pixel takes colours[x / 20 + 2 * (y / 20)]; for example (25, 5) gives index 1,
		// blue, and (5, 30) gives index 2, green.
		Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		int[] colours = {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW};
		for (int x = 0; x < 40; x++) {
			for (int y = 0; y < 40; y++) {
				picture.setPixel(x, y, colours[x / 20 + 2 * (y / 20)]);
			}
		}
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "quarters.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// pick resets Const.cutok to 0 and answers the gallery request with this file, so the
		// erase screen starts as the launcher opens it.
		launcher = Launcher.pick(Activity.RESULT_OK, Uri.fromFile(file));
		echo = Launcher.done(launcher);
	}

	private View view(String name) {
		// Ids are looked up by name at run time so loops can build names such as imagef3_2 or
		// cat5.
		return echo.findViewById(echo.getResources().getIdentifier(name, "id", echo.getPackageName()));
	}

	private void assertEveryCopyShows(Bitmap photo) {
		for (int frame = 1; frame <= 12; frame++) {
			for (int copy = 1; copy <= COPIES[frame - 1]; copy++) {
				// assertSame requires the very same Bitmap object, not just equal pixels.
				assertSame("imagef" + frame + "_" + copy, photo, Launcher.shown(view("imagef" + frame + "_" + copy)));
			}
		}
	}

	private void assertOnlyFrameShows(int shownFrame) {
		for (int frame = 1; frame <= 12; frame++) {
			// Every frame except the chosen one must be INVISIBLE, not GONE.
			assertEquals(FRAMES[frame - 1], frame == shownFrame ? View.VISIBLE : View.INVISIBLE, view(FRAMES[frame - 1]).getVisibility());
		}
	}

	@Test
	public void openShowsFrameOneAndThePhotoInEveryCopyWithItsFades() {
		assertOnlyFrameShows(1);
		assertEveryCopyShows(Const.bmp_view);
		for (String alpha : ALPHAS.split(" ")) {
			String[] copyAndAlpha = alpha.split(":");
			// Each pair is split at the colon into the view suffix and the expected alpha.
			assertEquals(alpha, Integer.parseInt(copyAndAlpha[1]), ((ImageView) view("imagef" + copyAndAlpha[0])).getImageAlpha());
		}
		// imagef1_2 is not in ALPHAS and must stay at full alpha, 255.
		assertEquals(255, ((ImageView) view("imagef1_2")).getImageAlpha());
	}

	@Test
	public void theMirrorToolOpensTheFramesAndAFrameShowsAlone() {
		View mirror = view("mirror");
		mirror.performClick();
		assertEquals(View.VISIBLE, view("Frames_Scroll").getVisibility());
		// A selected tool gets a bitmap background whose corner pixel is amber, rgb(255, 193, 7);
		// a second click hides the strip and clears the background.
		assertEquals(Color.rgb(255, 193, 7), ((BitmapDrawable) mirror.getBackground()).getBitmap().getPixel(0, 0));
		mirror.performClick();
		assertEquals(View.GONE, view("Frames_Scroll").getVisibility());
		assertNull(mirror.getBackground());

		// Clicking each frame item in turn shows that frame alone and leaves only that item with a
		// background.
		for (int chosen = 1; chosen <= 12; chosen++) {
			view("frame" + chosen).performClick();
			assertOnlyFrameShows(chosen);
			for (int item = 1; item <= 12; item++) {
				assertEquals("frame" + item, item == chosen, view("frame" + item).getBackground() != null);
			}
		}
	}

	@Test
	public void flipMirrorsThePhotoLeftToRightInEveryCopy() {
		echo.findViewById(R.id.flip).performClick();
		Bitmap flipped = Const.bmp_view;
		// Mirroring x maps 5 to 34, so (5, 5) takes the blue top-right quarter, (35, 5) the red
		// one and (5, 35) the yellow bottom-right one.
		assertEquals(Color.BLUE, flipped.getPixel(5, 5));
		assertEquals(Color.RED, flipped.getPixel(35, 5));
		assertEquals(Color.YELLOW, flipped.getPixel(5, 35));
		assertEveryCopyShows(flipped);
	}

	@Test
	public void flip2MirrorsTopToBottom() {
		// Mirroring y maps (5, 5) to (5, 34), which is green, and (35, 35) to (35, 4), which is
		// blue.
		Bitmap flipped = echo.flip2(Const.bmp_view);
		assertEquals(Color.GREEN, flipped.getPixel(5, 5));
		assertEquals(Color.BLUE, flipped.getPixel(35, 35));
	}

	@Test
	public void theColourDialogOpensAtTheGivenColourAndOkPutsItBehindThePhoto() {
		// Set before the click, so the dialog must open at red.
		Const.tcolor = Color.RED;
		View background = Echo.background;
		echo.findViewById(R.id.bgcolor).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		View oldColour = dialog.findViewById(yuku.ambilwarna.R.id.ambilwarna_oldColor);
		assertEquals(Color.RED, ((ColorDrawable) oldColour.getBackground()).getColor());
		// Cancelling must leave the background at its white default with no drawable.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs callbacks posted to the main looper before the background is read.
		Launcher.idle();
		assertEquals(Color.WHITE, ((ColorDrawable) background.getBackground()).getColor());
		assertNull(Echo.background.getDrawable());

		echo.findViewById(R.id.bgcolor).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Launcher.idle();
		assertEquals(Color.RED, ((ColorDrawable) background.getBackground()).getColor());
		// After OK, the colour sits in the view's background while the drawable it shows is
		// transparent, so the colour shows through.
		assertEquals(Color.TRANSPARENT, Launcher.shown(background).getPixel(0, 0));
	}

	@Test
	public void theBackgroundsToolOpensTheCategoriesAndEachOpensThePicker() {
		// The frame strip is opened first to show that the backgrounds tool hides it.
		view("mirror").performClick();
		view("bgs").performClick();
		assertEquals(View.VISIBLE, view("bglayout").getVisibility());
		assertEquals(View.GONE, view("Frames_Scroll").getVisibility());
		view("bgs").performClick();
		assertEquals(View.GONE, view("bglayout").getVisibility());

		// Buttons cat1 to cat8 must each send bgcatId 0 to 7 with the matching name from
		// Launcher.CATEGORY_NAMES.
		for (int category = 0; category < 8; category++) {
			view("cat" + (category + 1)).performClick();
			Intent intent = shadowOf(echo).getNextStartedActivity();
			assertEquals(echoinneroffbgActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(100, intent.getIntExtra("bgid", 0));
			assertEquals(category, intent.getIntExtra("bgcatId", -1));
			assertEquals(Launcher.CATEGORY_NAMES[category], intent.getStringExtra("bgcatname"));
		}
	}

	/**
	 * Builds an event with one pointer per (x, y) pair, with pointer ids 0, 1 and so on.
	 */
	private static MotionEvent touch(long time, int action, float... xy) {
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Meta and button state are 0, precision is 1 in both axes, and device id, edge flags,
		// source and flags are all 0.
		return MotionEvent.obtain(time, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void aDragOnThePictureMovesTheBackgroundAndAPinchScalesIt() {
		View zoomPan = view("ZoomPan_Layout");
		// A drag from (100, 100) to (130, 80) moves the background by 30 and -20.
		Launcher.drag(zoomPan, 100, 100, 130, 80);
		assertEquals(30, Echo.background.getTranslationX(), 0.01);
		assertEquals(-20, Echo.background.getTranslationY(), 0.01);

		long t = SystemClock.uptimeMillis();
		zoomPan.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 100, 100));
		// The pointer index 1 is packed into the action bits; the fingers start 50 pixels apart.
		zoomPan.dispatchTouchEvent(touch(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 150, 100));
		// The span grows from 50 to 100, so the scale goes from 1 to 1 * 100 / 50 = 2.
		zoomPan.dispatchTouchEvent(touch(t, MotionEvent.ACTION_MOVE, 100, 100, 200, 100));
		assertEquals(2, Echo.background.getScaleX(), 0.01);
		assertEquals(2, Echo.background.getScaleY(), 0.01);
	}

	@Test
	public void saveWritesTheDatedJpegOfThePictureAndTheCaptureBecomesThePhoto() {
		Bitmap photo = Const.bmp_view;
		View main = view("main");
		echo.findViewById(R.id.save).performClick();
		// Save writes under external storage in AppUtility.photodir, and exactly one file must
		// appear.
		File[] saved = new File(Environment.getExternalStorageDirectory(), AppUtility.photodir).listFiles();
		assertEquals(1, saved.length);
		// The name must be IMG_, then eight digits, an underscore, six digits and .jpg.
		assertTrue(saved[0].getName(), saved[0].getName().matches("IMG_\\d{8}_\\d{6}\\.jpg"));
		Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
		// The JPEG is a capture of the main view, so its size must match that view.
		assertEquals(main.getWidth(), jpeg.getWidth());
		assertEquals(main.getHeight(), jpeg.getHeight());
		assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
		// After saving, the capture becomes the photo, replacing the earlier Bitmap.
		assertNotSame(photo, Const.bmp_view);
		assertEquals(main.getWidth(), Const.bmp_view.getWidth());
	}

	@Test
	public void theEraseToolErasesThePhotoAndBringsTheEditorBack() {
		// The erase tool sets cutok to 1, so the EraseActivity built from its intent starts from
		// Const.bmp_view.
		echo.findViewById(R.id.erase).performClick();
		assertEquals(1, Const.cutok);
		Intent intent = shadowOf(echo).getNextStartedActivity();
		EraseActivity erase = Robolectric.buildActivity(EraseActivity.class, intent).setup().get();
		Launcher.strokeAcross(erase);
		erase.findViewById(R.id.done).performClick();
		assertTrue(erase.isFinishing());
		// The stroke crosses the middle, so the centre pixel is cleared while the corner keeps its
		// red.
		assertEquals(Color.TRANSPARENT, Const.bmp_view.getPixel(20, 20));
		assertEquals(Color.RED, Const.bmp_view.getPixel(1, 1));
		assertEveryCopyShows(Const.bmp_view);
		// cutok is back at 0 after the editor's erase, so the launcher's Done starts Echo again
		// and does not finish.
		launcher.findViewById(R.id.done).performClick();
		assertEquals(new ComponentName(launcher, Echo.class), shadowOf(launcher).getNextStartedActivity().getComponent());
		assertFalse(launcher.isFinishing());
	}

	@Test
	public void theBannerStaysEmptyWithoutAnAd() {
		ViewGroup banner = (ViewGroup) view("buttonads");
		Launcher.idle();
		// With no ad delivered after the looper idles, the banner container has no children.
		assertEquals(0, banner.getChildCount());
	}

	@Test
	public void frameVisibilityGoneHidesAllTwelveFrames() {
		echo.FrameVisibilityGone();
		// No frame number is 0, so all twelve frames must be INVISIBLE.
		assertOnlyFrameShows(0);
	}
}
