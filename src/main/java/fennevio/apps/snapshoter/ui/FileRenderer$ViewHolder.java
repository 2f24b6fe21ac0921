package fennevio.apps.snapshoter.ui;

import android.view.View;
import android.widget.ImageView;

import fennevio.apps.snapshoter.Ids;

import tiny.lib.misc.app.ExViewHolder;

/**
 * Holds the image view of a grid cell; it is looked up once when the holder is created.
 */
class FileRenderer$ViewHolder extends ExViewHolder {
    ImageView imageView = (ImageView) findView(Ids.image);

    public FileRenderer$ViewHolder(View itemView) {
        super(itemView);
    }
}
