/*
 * Decodes one gallery file to a bitmap sampled for 150x150 and stores it in the renderer under the
 * file. It records the outcome on the FileItem, then asks the renderer to send a retry message for
 * the row at index.
 */
package fennevio.apps.snapshoter.ui;

import android.graphics.Bitmap;

import fennevio.apps.snapshoter.ui.widget.FileItem;

import tiny.lib.misc.utils.BitmapLoader;

final class ThumbnailLoadRunnable implements Runnable {
	final FileRenderer renderer;
	final FileItem item;
	final int index;
	
	ThumbnailLoadRunnable(FileRenderer renderer, FileItem fileItem, int index) {
		super();
		this.renderer = renderer;
		this.item = fileItem;
		this.index = index;
	}

	@Override
	public final void run() {
		if (item.selected) return; // Already decoding

		// Set before the slow decode, so a second runnable for the same item stops at the check
		// above.
		item.selected = true;
		Bitmap b = BitmapLoader.decodeSampledFile(item.file.getAbsolutePath(), 
				150, 150);
		if (b != null) {
			renderer.put(item.file, b);
			item.failed = false;
		} else {
			item.failed = true;
		}

		// loaded becomes true on success and on failure alike; failed tells the two apart.
		item.loaded = true;
		item.selected = false;
		
		renderer.sendRetryMessage(index);
		
	}
}
