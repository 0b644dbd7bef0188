/*
 * Converts between Base64 strings and bitmaps. Decoding goes from string to bytes to Bitmap, and
 * encoding first compresses the bitmap as JPEG at the highest quality, 100, then Base64-encodes
 * the bytes.
 */
package com.example.rsr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Images travel and are stored as Base64 strings of a JPEG.
 */
class ImageUtils {

	static byte[] decodeImage(Context context, String image) {
		return Base64.decode(image, Base64.DEFAULT);
	}

	static Bitmap toBitmap(byte[] bytes) {
		// BitmapFactory returns null when the bytes are not a decodable image, so callers get null
		// rather than an exception.
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	static Bitmap toBitmap(Context context, String image) {
		return toBitmap(decodeImage(context, image));
	}

	static String encodeBitmap(Bitmap bitmap) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
		// DEFAULT flags insert line breaks into long output, and decoding with DEFAULT accepts
		// them.
		return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
	}
}
