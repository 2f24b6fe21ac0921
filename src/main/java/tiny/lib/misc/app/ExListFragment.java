/*
 * ExListFragmentBase exposed as a click listener, with no members of its own.
 */
package tiny.lib.misc.app;

import android.view.View;

import tiny.lib.misc.app.helpers.ExListFragmentBase;

public class ExListFragment extends ExListFragmentBase implements View.OnClickListener {
}
