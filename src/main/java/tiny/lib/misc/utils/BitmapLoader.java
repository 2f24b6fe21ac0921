package tiny.lib.misc.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

public final class BitmapLoader {
	/**
	 * One shared options instance, reused by every decodeFile call.
	 */
	private static BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
	
	static {
		decodeOptions.inInputShareable = true;
		decodeOptions.inPurgeable = true;

		// inMutable exists only from API 11, hence the version check.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			decodeOptions.inMutable = false;
		}
	}
	
	public static Bitmap decodeFile(String filename) {
		return BitmapFactory.decodeFile(filename, decodeOptions);
	}

	/**
	 * Calculate inSampleSize (decimation ratio) as the largest power of 2 not above the approximate rate. 
	 * @param width
	 * @param height
	 * @param reqSize
	 * @return
	 */
	private static int computeSampleSize(int width, int height, int reqSize) {
		// reqSize must be non-zero, since 0 throws ArithmeticException. Example: 1000x600 with
		// reqSize 200 gives rate 4, the loop stops at power 3, and the result is 2^2 = 4. A rate
		// of 0 or 1 gives 1.
		int approximateRate = ((width + height) / 2 / reqSize);
		int power;
		for (power = 0; (int) Math.pow(2, power) <= approximateRate; power++) {
		}
		double exponent;
		if (power > 0) {
			power--;
			exponent = power;
		} else {
			exponent = 0;
		}
		return (int) Math.pow(2, exponent);
	}
	
	/**
	 * Decodes a bitmap file. inSampleSize is used to preserve memory using maximum value. 
	 * @param filename
	 * @param reqWidth
	 * @param reqHeight
	 * @return
	 */
	public static Bitmap decodeSampledFile(String filename, int reqWidth, int reqHeight) {
		Bitmap bitmap = null;
		
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		
		options.inJustDecodeBounds = true;
		
		// A bounds-only decode returns no bitmap but fills outWidth and outHeight.
		BitmapFactory.decodeFile(filename, options);

		// Check that bounds was read decoded
		if(options.outWidth > 0 && options.outHeight > 0) {
			
			// Uses the larger requested side, so the sample size is the less aggressive of the
			// two.
			options.inSampleSize = computeSampleSize(options.outWidth, options.outHeight, Math.max(reqHeight, reqWidth));

			// Must be reset, or the second decode would also return only bounds.
			options.inJustDecodeBounds = false;

			options.inInputShareable = true;
			options.inPurgeable = true;
			
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				options.inMutable = false;
			}
			
			bitmap = BitmapFactory.decodeFile(filename, options);
		}
		
		return bitmap;
	}

}
