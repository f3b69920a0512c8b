/*
 * Bitmap helpers for memory-saving decoding of large files, centre cropping, corner rounding and
 * saving as PNG. Each drawing method returns a new ARGB_8888 bitmap and only reads its input.
 */
package com.selrelin.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.FileOutputStream;
import java.io.OutputStream;

public class GraphUtils {

	private static final String TAG = GraphUtils.class.getSimpleName();

	private GraphUtils() {
	}

	/**
	 * Decodes the image file, halving its size while both sides stay at least width x height.
	 */
	public static Bitmap decodeLargeImage(final String path, final int width, final int height) {
		final BitmapFactory.Options opts = new BitmapFactory.Options();
		// The first pass reads only the image size, without allocating pixels.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		int sampleSize = 1;
		// The sample size doubles while the halved image still meets both bounds. Example: a
		// 4000x3000 file for 1000x700 goes 1, 2, 4 and stops because 4000/8 is below 1000, so it
		// decodes at 1000x750.
		while (opts.outWidth / (sampleSize * 2) >= width
				&& opts.outHeight / (sampleSize * 2) >= height) {
			sampleSize *= 2;
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, opts);
	}

	/**
	 * Scales the bitmap to cover width x height and crops the middle.
	 */
	public static Bitmap scaleFitCropBitmap(final Bitmap bitmap, final int width, final int height) {
		// The larger ratio makes the scaled image cover both sides. Example: 400x300 into 100x100
		// uses 1/3, so the centred 300x300 source square at left 50, top 0 fills the output.
		final float scale = Math.max((float) width / bitmap.getWidth(),
				(float) height / bitmap.getHeight());
		final int srcW = Math.round(width / scale);
		final int srcH = Math.round(height / scale);
		final int left = (bitmap.getWidth() - srcW) / 2;
		final int top = (bitmap.getHeight() - srcH) / 2;
		final Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(out);
		canvas.drawBitmap(bitmap, new Rect(left, top, left + srcW, top + srcH), new Rect(0, 0,
				width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
		return out;
	}

	public static Bitmap getRoundedCornerBitmap(final Bitmap bitmap, final float radius) {
		final Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
				Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(out);
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		// The canvas starts fully transparent, so everything outside the rounded rect stays
		// transparent.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(Color.BLACK);
		canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
		// SRC_IN keeps the bitmap's pixels only where the opaque rounded rect was drawn, cutting
		// off the corners.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return out;
	}

	/**
	 * Writes the bitmap as PNG; false when that fails.
	 */
	public static boolean saveImage(final Bitmap bitmap, final String path, final int quality) {
		OutputStream out = null;
		try {
			out = new FileOutputStream(path);
			// PNG is lossless, so Bitmap.compress ignores quality for this format.
			return bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
		} catch (Exception e) {
			LogUtils.e(TAG, "", e);
			return false;
		} finally {
			IOUtils.closeQuietly(out);
		}
	}
}
