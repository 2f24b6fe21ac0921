package fennevio.apps.snapshoter.ui.widget;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * LRU cache
 * 
 */
public final class BitmapCache extends LruCache<String, Bitmap> {

	

	/**
	 * Capacity is 7 MiB; sizeOf reports bitmap sizes in bytes.
	 */
	BitmapCache() {
		super(1024 * 1024 * 7);
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return value.getRowBytes() * value.getHeight();
	}
	
	public static BitmapCache getInstance() {
		return BitmapCacheHolder.instance;
	}

}
