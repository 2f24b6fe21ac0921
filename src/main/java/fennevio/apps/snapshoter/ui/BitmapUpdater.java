package fennevio.apps.snapshoter.ui;

final class BitmapUpdater implements Runnable {

	final LoadBitmapRunnable loader;

	BitmapUpdater (LoadBitmapRunnable bitmapLoadTask) {
		super ();
		loader = bitmapLoadTask;
	}

	@Override
	public final void run () {
		// Any error, such as a missing view or bitmap, is ignored.
		try {
			loader.target.imageView
					.setImageBitmap (loader.target.bitmap);
		} catch (Exception nvm) {}
	}

}
