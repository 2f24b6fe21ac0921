/*
 * Runnable whose run calls update on the stored overlay, for deferred relayout.
 */
package unnamed;

final class UpdateLayoutTask implements Runnable {
   final OverlayWindow overlay;

   UpdateLayoutTask(OverlayWindow overlay) {
      this.overlay = overlay;
   }

   public final void run() {
      this.overlay.update();
   }
}
