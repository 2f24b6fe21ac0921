/*
 * Fragment with one image view and a bitmap field. Once its view exists, it starts
 * LoadBitmapRunnable on the background executor, passing itself so the runnable can reach both
 * fields.
 */
package fennevio.apps.snapshoter.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import tiny.lib.misc.app.ExFragment;
import tiny.lib.misc.utils.TaskExecutor;

import unnamed.FieldOption;
import unnamed.TypeConfig;

@TypeConfig(value = "R.layout.screen")
public class ImageFragment extends ExFragment {

    @FieldOption(value = "R.id.imageView1")
    ImageView imageView;
    Bitmap bitmap;

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TaskExecutor.execute(new LoadBitmapRunnable(this));

        if (getActivity() != null) {
            getArguments();
        }
    }
}
