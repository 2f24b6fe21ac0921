/*
 * Decodes the file named by the fragment's "FileName" argument into the fragment's bitmap field,
 * then hands a BitmapUpdater to ExFactory.post.
 */
package fennevio.apps.snapshoter.ui;

import tiny.lib.misc.ExFactory;
import tiny.lib.misc.utils.BitmapLoader;

final class LoadBitmapRunnable implements Runnable {
	final ImageFragment fragment;
	
	LoadBitmapRunnable(ImageFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.bitmap = BitmapLoader.decodeFile(
				fragment.getArguments().getString("FileName"));
		
		// Posted only after the field is assigned, so the updater sees the decoded bitmap.
		ExFactory.post(new BitmapUpdater(this));
	}
}
