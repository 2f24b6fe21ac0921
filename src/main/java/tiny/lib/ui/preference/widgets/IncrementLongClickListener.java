/*
 * Starts auto-repeat on a long press: sets the increment flag, clears the decrement flag and posts
 * the shared repeater.
 */
package tiny.lib.ui.preference.widgets;

import android.view.View;

final class IncrementLongClickListener implements View.OnLongClickListener {
     final NumberPicker picker;

     IncrementLongClickListener(final NumberPicker picker) {
          this.picker = picker;
     }

     @Override
     public final boolean onLongClick(final View view) {
          this.picker.incrementing = true;
          this.picker.decrementing = false;
          this.picker.handler.post(this.picker.repeater);

          // Returning true consumes the long press, so the single-step click does not also fire on
          // release.
          return true;
     }
}
