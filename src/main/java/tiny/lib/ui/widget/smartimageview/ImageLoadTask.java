/*
 * Loads one bitmap from an ImageSource and posts it to a BitmapHandler unless the task was
 * cancelled. The cancel flag is checked before and after the load, so a cancel skips delivery but
 * cannot stop a load already running.
 */
package tiny.lib.ui.widget.smartimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;

public final class ImageLoadTask implements Runnable {
    private ImageSource source;
    private Context context;
    private BitmapHandler handler;
    private boolean cancelled;

    public ImageLoadTask(Context context, ImageSource source) {
        this.cancelled = false;
        this.source = source;
        this.context = context;
    }

    public final void run() {
        if (this.source != null && !this.cancelled) {
            Bitmap bitmap = this.source.loadBitmap(this.context);
            // The context is dropped after loading, so the finished task keeps no reference to it.
            this.context = null;
            if (this.handler != null && !this.cancelled) {
                Message message = handler.obtainMessage(0, bitmap);
                handler.sendMessage(message);
            }
        }

    }

    public final void setHandler(BitmapHandler handler) {
        this.handler = handler;
    }

    public final void cancel() {
        this.cancelled = true;
    }
}
