/*
 * Click listener that steps its NumberPicker up by one increment() call on each click.
 */
package tiny.lib.ui.preference.widgets;

import android.view.View;

final class IncrementClickListener implements View.OnClickListener
{
    final NumberPicker picker;

    IncrementClickListener( final NumberPicker picker )
    {
        super();
        this.picker = picker;
    }

    @Override public final void onClick( final View v )
    {
        picker.increment();
    }
}
