package fennevio.apps.snapshoter.ui;

import android.view.View;
import android.widget.ImageView;

import fennevio.apps.snapshoter.Id;

import tiny.lib.misc.app.ViewHolder;

/**
 * Holds the image view of a grid cell; it is looked up once when the holder is created.
 */
class FileViewHolder extends ViewHolder {
    ImageView imageView = findView(Id.image);

    public FileViewHolder(View itemView) {
        super(itemView);
    }
}
