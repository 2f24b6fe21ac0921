/*
 * Starts auto-repeat on a long press: clears the increment flag, sets the decrement flag and posts
 * the picker's shared repeater.
 */
package tiny.lib.ui.preference.widgets;

import android.view.View;

final class DecrementLongClickListener implements View.OnLongClickListener {
     final NumberPicker picker;

     DecrementLongClickListener(final NumberPicker picker) {
          this.picker = picker;
     }

     @Override
     public final boolean onLongClick(final View view) {
         this.picker.incrementing = false;
         this.picker.decrementing = true;
         this.picker.handler.post(this.picker.repeater);

         // Returning true consumes the long press, so the single-step click does not also fire on
         // release.
         return true;
     }
}
