/*
 * getCachedBitmap answers at once, while loadBitmap may do slow I/O.
 */
package tiny.lib.ui.widget.smartimageview;

import android.content.Context;
import android.graphics.Bitmap;

public interface ImageSource {
    Bitmap loadBitmap(Context c);

    Bitmap getCachedBitmap();
}
