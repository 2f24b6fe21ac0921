/*
 * Fragment that shows files from the configured screenshot directory in a grid, backed by a
 * thumbnail cache and a file observer on that directory. Both are created in onActivityCreated
 * before the first load. Each resume empties the cache, reloads the file list through TaskExecutor
 * and restarts watching, and each pause stops watching. As a retry policy it returns 2 to worker
 * and main messages; the main one first invalidates the grid so visible cells rebind.
 */
package fennevio.apps.snapshoter.ui;

import android.os.Bundle;
import android.os.FileObserver;
import android.widget.GridView;

import fennevio.apps.snapshoter.ui.widget.FileItem;
import fennevio.apps.snapshoter.utils.AppPreferences;

import tiny.lib.misc.app.ExArrayAdapter;
import tiny.lib.misc.app.ExFragment;
import tiny.lib.misc.utils.TaskExecutor;

import unnamed.FieldOption;
import unnamed.RetryPolicy;
import unnamed.TypeConfig;

@TypeConfig(value = "R.layout.gallery_fragment")
public class GalleryFragment extends ExFragment implements RetryPolicy {

    public ThumbnailCache bitmapCache;

    @FieldOption(value = "R.id.gridview")
    GridView gridView;

    ExArrayAdapter<FileItem> adapter;
    public FileObserver fileObserver;

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.bitmapCache = new ThumbnailCache();
        this.fileObserver = new GalleryFileObserver(this, AppPreferences.getScreenshotDir());

        loadImages();
    }

    public final void clearCache() {
        this.bitmapCache.clearCache();
    }

    @Override
    public void onPause() {
        // The observer is only assigned in onActivityCreated, hence the null checks here and in
        // onResume.
        if (this.fileObserver != null) {
            this.fileObserver.stopWatching();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Emptying the cache before reloading makes every visible cell rebuild its thumbnail after
        // the fragment returns.
        clearCache();
        loadImages();

        if (this.fileObserver != null) {
            this.fileObserver.startWatching();
        }
    }

    boolean dirty = false;

    final void loadImages() {
        TaskExecutor.execute(new LoadFilesTask(this));
    }

    @Override
    public final int onWorkerMessage(final int cause) {
        return 2;
    }

    @Override
    public final int onMainMessage(final int cause) {
        // Runs on the main thread, where views may be touched; it makes each visible cell call
        // bindView again.
        gridView.invalidateViews();
        return 2;
    }
}
