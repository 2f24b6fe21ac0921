/*
 * Forwards a single tap on the decrement button to NumberPicker.decrement, which wraps from below
 * the minimum to the maximum.
 */
package tiny.lib.ui.preference.widgets;

import android.view.View;

final class DecrementClickListener implements View.OnClickListener {
     final NumberPicker picker;

     DecrementClickListener(final NumberPicker picker) {
          this.picker = picker;
     }

     @Override
     public final void onClick(final View v) {
          this.picker.decrement();
     }
}
