package com.selrovik.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Decoding, scaling, rotating and saving of photos.
 */
public class ImageUtil {

	/**
	 * Writes a JPEG of src scaled to fit width x height (exactly that size when exact is set) at
	 * the given quality to dest. False when src can't be decoded or dest can't be written.
	 */
	public static boolean createThumb(String src, String dest, int width, int height, boolean exact, int quality) {
		Bitmap bitmap = decodeFile(src, width, height);
		if (bitmap == null) {
			return false;
		}
		Bitmap thumb;
		if (exact) {
			thumb = Bitmap.createScaledBitmap(bitmap, width, height, true);
		} else {
			float scale = Math.min(1f, Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight()));
			thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
					Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
		}
		return writeImage(dest, thumb, Bitmap.CompressFormat.JPEG, quality);
	}

	/**
	 * Downloads the image at url, decoded at no more than about width x height; null when the data
	 * is not an image.
	 */
	public static Bitmap downloadImage(String url, int width, int height) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		byte[] data;
		try {
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			in.close();
			data = out.toByteArray();
		} finally {
			connection.disconnect();
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		options.inSampleSize = sampleSize(options, width, height);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}

	/**
	 * Rotation of the photo at path in degrees, from its EXIF orientation (0 when it has none).
	 */
	public static int getExifOrientation(String path) {
		try {
			int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				return 0;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * Rewrites the photo at path turned by degrees, decoded at no more than about width x height.
	 */
	public static void rotatePhoto(String path, int degrees, int width, int height) {
		Bitmap bitmap = decodeFile(path, width, height);
		if (bitmap == null) {
			return;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		writeImage(path, rotated, Bitmap.CompressFormat.JPEG, 100);
	}

	/**
	 * Saves bitmap to path as "png" or, for any other format name, as JPEG.
	 */
	public static void saveImage2SDcard(String path, Bitmap bitmap, String format) {
		Bitmap.CompressFormat compressFormat = "png".equalsIgnoreCase(format) ? Bitmap.CompressFormat.PNG
				: Bitmap.CompressFormat.JPEG;
		writeImage(path, bitmap, compressFormat, 100);
	}

	private static Bitmap decodeFile(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = sampleSize(options, width, height);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	// The largest power of two that keeps the decoded image at least width x height.
	private static int sampleSize(BitmapFactory.Options options, int width, int height) {
		int sample = 1;
		while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		return sample;
	}

	private static boolean writeImage(String path, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
		FileUtil.parentFolder(path);
		try {
			OutputStream out = new FileOutputStream(path);
			try {
				return bitmap.compress(format, quality, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
