/*
 * Background job that decodes one file, sampled toward 250 by 250, caches the thumbnail in the
 * renderer when decoding succeeds, then marks the item loaded and sends the renderer's retry
 * message for its position.
 */
package fennevio.apps.snapshoter.ui;

import android.graphics.Bitmap;

import fennevio.apps.snapshoter.ui.widget.FileItem;

import tiny.lib.misc.utils.BitmapLoader;

final class ThumbnailLoader implements Runnable {
	final FileRenderer renderer;
	final FileItem item;
	final int position;

	ThumbnailLoader(FileRenderer fileRenderer, FileItem fileItem, int pos) {
		super();
		renderer = fileRenderer;
		item = fileItem;
		position = pos;
	}

	@Override
	public final void run() {
		// selected serves as an in-progress mark, so a job finding it set skips the item; loaded
		// becomes true even when decoding returned null.
		if (!item.selected) {
			item.selected = true;
			String fileName = item.file.getAbsolutePath();
			Bitmap tbImg = BitmapLoader.decodeSampledFile(fileName, 250, 250);
			if (tbImg != null) {
				renderer.put(item.file, tbImg);
			}
			item.loaded = true;
			item.selected = false;
			renderer.sendRetryMessage(position);
		}
	}

}
