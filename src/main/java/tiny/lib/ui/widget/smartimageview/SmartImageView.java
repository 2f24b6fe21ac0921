/*
 * An ImageView that fills itself from an ImageSource. It shows a cached bitmap at once when the
 * source has one, and otherwise loads the bitmap on a shared pool of four threads. setImageUrl and
 * setImageContact wrap a URL or contact id in the matching source.
 */
package tiny.lib.ui.widget.smartimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SmartImageView extends ImageView {
    private static ExecutorService executor =
        Executors.newFixedThreadPool(4);
    private ImageLoadTask currentTask;

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageUrl(String url) {
        setImage(new WebImageSource(url));
    }

    public void setImageContact(long contactId) {
        setImage(new ContactImageSource(contactId));
    }

    public void setImage(ImageSource source) {
        // Cancelling keeps an earlier load that has not yet posted its result from overwriting
        // this image.
        if (currentTask != null) {
            currentTask.cancel();
            currentTask = null;
        }

        Bitmap bitmap = source.getCachedBitmap();

        if (bitmap != null) {
            setImageBitmap(bitmap);
        } else {
            currentTask = new ImageLoadTask(getContext(), source);
            // Handler() binds to the calling thread's Looper, so results arrive on the thread that
            // called setImage, normally the UI thread.
            currentTask.setHandler(new ImageViewHandler(this));
            executor.execute(currentTask);
        }
    }
}
