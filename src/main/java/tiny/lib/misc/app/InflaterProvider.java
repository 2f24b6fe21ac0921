/*
 * Supplies the LayoutInflater to use for a given layout view.
 */
package tiny.lib.misc.app;

import android.view.LayoutInflater;
import android.view.View;

public interface InflaterProvider<T> {

	LayoutInflater inflaterFor(View layout);
}
