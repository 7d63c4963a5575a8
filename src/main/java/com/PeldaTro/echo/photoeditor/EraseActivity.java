package com.PeldaTro.echo.photoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * The start of the app: a picture from the gallery, where a finger erases what it covers. Done
 * hands the result to the echo editor. Opened from the editor's erase tool (Const.cutok 1), it
 * starts from the editor's photo and Done goes back to it.
 */
public class EraseActivity extends AppCompatActivity {
	private static final int PICK_IMAGE = 1;
	private ImageView eraseImage;
	private Bitmap bitmap;
	private Canvas canvas;
	private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float[] last = new float[2];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.erase);
		eraseImage = (ImageView) findViewById(R.id.erase_image);
		// CLEAR turns the pixels under the stroke transparent instead of painting over them.
		eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		eraser.setStyle(Paint.Style.STROKE);
		// A round cap lets the single drawPoint of a tap erase a round dot.
		eraser.setStrokeCap(Paint.Cap.ROUND);
		eraser.setStrokeJoin(Paint.Join.ROUND);
		eraseImage.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return erase(event);
			}
		});
		// From the editor, start from its photo; from the launcher, ask the gallery for one.
		if (Const.cutok == 1) {
			show(Const.bmp_view);
		} else {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			startActivityForResult(intent, PICK_IMAGE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != PICK_IMAGE) {
			return;
		}
		Bitmap picked = null;
		// A cancelled pick, a reply without data or an unreadable picture all leave picked null.
		if (resultCode == RESULT_OK && data != null && data.getData() != null) {
			try (InputStream in = getContentResolver().openInputStream(data.getData())) {
				picked = BitmapFactory.decodeStream(in);
			} catch (IOException e) {
				Log.e("EraseActivity", "cannot read the picture", e);
			}
		}
		// With no picture there is nothing to erase, so the screen closes.
		if (picked == null) {
			finish();
		} else {
			show(picked);
		}
	}

	// The picture is copied so that erasing never changes the one it came from.
	private void show(Bitmap picture) {
		// A mutable ARGB_8888 copy: Canvas needs a mutable bitmap, and erased pixels need an alpha
		// channel.
		bitmap = picture.copy(Bitmap.Config.ARGB_8888, true);
		canvas = new Canvas(bitmap);
		// A twelfth of the longer side: a 1200 by 800 picture erases 100 pixels wide, a 40 by 40
		// one about 3.3.
		eraser.setStrokeWidth(Math.max(bitmap.getWidth(), bitmap.getHeight()) / 12f);
		eraseImage.setImageBitmap(bitmap);
	}

	// Touches come in the view's pixels; the image matrix maps them onto the bitmap.
	private boolean erase(MotionEvent event) {
		// Before the gallery answers there is no bitmap; false lets the touch go on to other
		// handlers.
		if (bitmap == null) {
			return false;
		}
		Matrix toBitmap = new Matrix();
		// If the image matrix cannot be inverted, toBitmap stays the identity and touches are used
		// as they are.
		eraseImage.getImageMatrix().invert(toBitmap);
		float[] point = {event.getX(), event.getY()};
		toBitmap.mapPoints(point);
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			canvas.drawPoint(point[0], point[1], eraser);
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			// Each move erases the segment from the previous touch; every other action only moves
			// that point.
			canvas.drawLine(last[0], last[1], point[0], point[1], eraser);
		}
		last[0] = point[0];
		last[1] = point[1];
		eraseImage.invalidate();
		return true;
	}

	public void onClickDone(View view) {
		if (bitmap == null) {
			return;
		}
		// A read-only copy, so later erasing on this screen cannot change the photo the editor
		// shows.
		Const.bmp_view = bitmap.copy(Bitmap.Config.ARGB_8888, false);
		// Back to the editor: refresh its copies, and reset cutok so the next launcher start asks
		// the gallery again.
		if (Const.cutok == 1) {
			Echo.setimagebitmap();
			Const.cutok = 0;
			finish();
		} else {
			// The launcher screen stays open under the editor.
			startActivity(new Intent(this, Echo.class));
		}
	}
}
