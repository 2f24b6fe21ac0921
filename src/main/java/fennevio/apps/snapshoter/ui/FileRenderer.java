/*
 * Binds gallery grid cells to screenshot files, showing a cached thumbnail when one exists and
 * otherwise a placeholder while a loader is posted to build it. Thumbnails are looked up by the
 * item's file in the cache passed to the constructor. The loaders receive this renderer, the item
 * and its cell position. createView inflates the list item layout through a ViewHolder, which
 * bindView later recovers with ViewHolder.from.
 */
package fennevio.apps.snapshoter.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import fennevio.apps.snapshoter.Drawables;
import fennevio.apps.snapshoter.Id;
import fennevio.apps.snapshoter.Layout;
import fennevio.apps.snapshoter.ui.widget.FileItem;

import tiny.lib.misc.app.InflaterProvider;
import tiny.lib.misc.app.ViewBinder;

import unnamed.CachingPresenter;
import unnamed.Cache;

public final class FileRenderer extends CachingPresenter implements ViewBinder {

    @Override
    public View createView(final InflaterProvider inflater, final ViewGroup parent) {
        return new ViewHolder(inflater.inflaterFor(parent)
                .inflate(Layout.list_item, parent, false)).itemView;
    }

    @Override
    public void bindView(final Object item, final int position, final View view) {
        final FileItem fileItem = (FileItem) item;
        final ViewHolder holder = ViewHolder.from(view);

        // The cache is keyed by the item's File, so two items for the same file share one
        // thumbnail.
        final Bitmap cached = (Bitmap) get(fileItem.file);

        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        if (cached != null) {
            holder.imageView.setImageBitmap(cached);
        } else if (fileItem.loaded) {
            final Bitmap b = (Bitmap) get(fileItem.file);

            if (b != null) {
                holder.imageView.setImageBitmap(b);
            } else {
                holder.imageView.setImageResource(Drawables.ic_picture_unknown);

                if (!fileItem.failed) {
                    holder.imageView.setImageResource(Drawables.ic_picture_loading);
                    post(new ThumbnailLoader(this, fileItem, position));
                } else {
                    holder.imageView.setImageResource(Drawables.ic_picture_unknown);
                }
            }
        } else {
            // Items not yet loaded post ThumbnailLoadRunnable without setting an image, so a
            // recycled cell keeps its previous picture until the load completes.
            post(new ThumbnailLoadRunnable(this, fileItem, position));
        }
    }

    public FileRenderer(final Cache cache) {
        super(cache);
    }

    static class ViewHolder extends tiny.lib.misc.app.ViewHolder {
        /**
         * Resolved once when the holder is created, so binding does not search the layout again.
         */
        ImageView imageView = findView(Id.image);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
