/*
 * Runnable that shows the loader fragment's bitmap in that fragment's image view and silently
 * discards any exception the call throws.
 */
package fennevio.apps.snapshoter.ui;

final class BitmapUpdater implements Runnable {

	final LoadBitmapRunnable loader;

	BitmapUpdater (LoadBitmapRunnable bitmapLoadTask) {
		super ();
		loader = bitmapLoadTask;
	}

	@Override
	public final void run () {
		try {
			loader.fragment.imageView
					.setImageBitmap (loader.fragment.bitmap);
		} catch (Exception nvm) {}
	}

}
