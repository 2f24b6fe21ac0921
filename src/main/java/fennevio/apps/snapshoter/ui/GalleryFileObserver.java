/*
 * Watches one directory for created, deleted or modified files and, on each such event, makes the
 * gallery fragment drop its cache, reload its images and mark itself dirty.
 */
package fennevio.apps.snapshoter.ui;

import android.os.FileObserver;

final class GalleryFileObserver extends FileObserver {
	final GalleryFragment fragment;
	
	GalleryFileObserver(GalleryFragment aGalleryFragment, String path) {
		super(path, FileObserver.CREATE | FileObserver.DELETE | FileObserver.MODIFY);
		
		this.fragment = aGalleryFragment;
	}

	@Override
	public final void onEvent(int event, String filePath) {
		// FileObserver calls onEvent on its own background thread, and the event is compared with
		// ==, so only a value equal to exactly one of the three flags triggers the identical
		// reload work.
		if (event == FileObserver.CREATE) {
			this.fragment.clearCache();
			this.fragment.loadImages();
			this.fragment.dirty = true;
		} else if (event == FileObserver.DELETE) {
			this.fragment.clearCache();
			this.fragment.loadImages();
			this.fragment.dirty = true;
		} else if (event == FileObserver.MODIFY) {
			this.fragment.clearCache();
			this.fragment.loadImages();
			this.fragment.dirty = true;
		}
	}
}
