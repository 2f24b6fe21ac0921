/*
 * Switch preference that drives the expanded state of the MetaExpandGroupPreference two levels up
 * its view tree, when there is one.
 */
package tiny.lib.ui.preference.meta;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

public class MetaExpandSwitchPreference extends MetaSwitchPreference {

    public MetaExpandSwitchPreference(final Context context) {
        super(context);
    }

    public MetaExpandSwitchPreference(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public MetaExpandSwitchPreference(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setValue(final Object v) {
        super.setValue(v);

        // Only the grandparent is checked; any other ancestor layout leaves expansion untouched.
        final ViewParent parentParent = getParent().getParent();

        if (parentParent instanceof MetaExpandGroupPreference) {
            ((MetaExpandGroupPreference) parentParent).setExpanded(((Boolean) v).booleanValue());
        }
    }

    @Override
    protected final void onViewClicked(final View v) {
        super.onViewClicked(v);

        final ViewParent parentParent = getParent().getParent();
        // Expansion toggles only when the switch is checked after the base click handling.
        if (isChecked() && (parentParent instanceof MetaExpandGroupPreference)) {
            ((MetaExpandGroupPreference) parentParent).toggleExpanded();
        }
    }

}
