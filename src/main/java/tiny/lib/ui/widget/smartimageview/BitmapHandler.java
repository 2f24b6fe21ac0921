/*
 * Takes a Bitmap from message.obj on the handler's thread and hands it to onBitmapLoaded, which
 * subclasses override.
 */
package tiny.lib.ui.widget.smartimageview;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

public class BitmapHandler extends Handler {
    @Override
    public void handleMessage(Message message) {
        Bitmap bitmap = (Bitmap) message.obj;
        onBitmapLoaded(bitmap);
    }

    public void onBitmapLoaded(Bitmap bitmap) {
    }
}
