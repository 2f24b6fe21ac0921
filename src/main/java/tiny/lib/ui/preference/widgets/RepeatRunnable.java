/*
 * Auto-repeat step for NumberPicker long presses: while the flagged button is still pressed it
 * steps once and reposts itself 100 ms later; once released it stops by not reposting.
 */
package tiny.lib.ui.preference.widgets;

 final class RepeatRunnable implements Runnable {
     final NumberPicker picker;

   RepeatRunnable(final NumberPicker picker) {
     this.picker = picker;
   }

   @Override
   public final void run()  {
     if ((this.picker.incrementing) && (this.picker.incrementButton.isPressed())) {
         this.picker.increment();
         this.picker.handler.postDelayed(this, 100L);
     } else if ((this.picker.decrementing) && (this.picker.decrementButton.isPressed())) {
         this.picker.decrement();
         this.picker.handler.postDelayed(this, 100L);
     }
   }
}
