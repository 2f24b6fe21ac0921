/*
 * Runnable holding an overlay and a view, whose run calls setView with them so a view change can
 * be deferred.
 */
package unnamed;

import android.view.View;

final class SetViewTask implements Runnable {
   final OverlayWindow overlay;
   final View view;

   SetViewTask(OverlayWindow overlay, View view) {
      this.overlay = overlay;
      this.view = view;
   }

   public final void run() {
      this.overlay.setView(this.view);
   }
}
