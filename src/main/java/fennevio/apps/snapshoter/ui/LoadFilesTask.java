/*
 * Scans the configured screenshot directory and wraps each readable regular file in a FileItem. It
 * then builds an ExArrayAdapter whose rows are drawn by a FileRenderer backed by the fragment's
 * bitmap cache, and stores it on the fragment. Finally it passes a GalleryAdapterBinder to
 * execute.
 */
package fennevio.apps.snapshoter.ui;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tiny.lib.misc.app.ExArrayAdapter;
import tiny.lib.misc.utils.PostableRunnable;

import unnamed.TinyLog;

import fennevio.apps.snapshoter.ui.widget.FileItem;
import fennevio.apps.snapshoter.utils.AppPreferences;

/**
 * Lists readable files in the screenshot folder and builds the gallery adapter off the UI
 * thread.
 */
final class LoadFilesTask extends PostableRunnable {
	final GalleryFragment fragment;

	LoadFilesTask(GalleryFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		final List<FileItem> fItems = new ArrayList<FileItem>();
		final File dir = new File(
				AppPreferences.getScreenshotDir());
		final File[] files = dir.listFiles();
		
		// listFiles returns null when the path is missing or not a readable directory; the task
		// logs and stops without creating an adapter.
		if (files == null) {
			TinyLog.logErrorFormat("Error!!! Can't read the directory!");
			return;
		}
		
		for (File file : files) {
			
			// Subdirectories and files that cannot be read are left out of the list.
			if (file.isFile() && file.canRead()) {
				fItems.add(new FileItem(file));
			}
		}
		
		FileRenderer renderer = new FileRenderer(this.fragment.bitmapCache);
		renderer.setRetryPolicy(fragment);
		
		fragment.adapter = new ExArrayAdapter<FileItem>(fragment.getActivity(), 
				fItems, 5, renderer);
		
		// Runs only after fragment.adapter is assigned, so the binder reads the finished adapter.
		execute(new GalleryAdapterBinder(this));
	}
}
