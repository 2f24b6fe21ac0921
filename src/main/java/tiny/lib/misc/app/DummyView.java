package tiny.lib.misc.app;

import android.content.Context;
import android.view.View;

/**
 * The empty row ExArrayAdapter shows where it has no item to bind.
 */
final class DummyView extends View {
	DummyView(Context context) {
		super(context);
	}
}
