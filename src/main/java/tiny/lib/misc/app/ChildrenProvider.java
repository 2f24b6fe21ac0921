/*
 * Declares one source of a list of child views.
 */
package tiny.lib.misc.app;

import android.view.View;

import java.util.List;

public interface ChildrenProvider {

	public List<View> getChildren();
}
