/*
 * Row state for one gallery file: loaded and failed record the thumbnail outcome, and
 * ThumbnailLoadRunnable uses selected to mark a decode in progress.
 */
package fennevio.apps.snapshoter.ui.widget;

import java.io.File;

public final class FileItem {
	public File file;
	public boolean loaded;
	public boolean failed;
	public boolean selected;
	
	public FileItem(File f) {
		file = f;
	}
}
