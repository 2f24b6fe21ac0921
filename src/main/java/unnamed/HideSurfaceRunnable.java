/*
 * Hides the shared preview overlay if one exists. The static field keeps its reference, so the
 * same overlay can be reused later.
 */
package unnamed;

final class HideSurfaceRunnable
    implements Runnable {

    @Override
    public final void run() {
        OverlayWindow surface = ScreenshotPreview.preview;
        if (surface != null) {
            surface.hide();
        }
    }

    HideSurfaceRunnable(ScreenshotPreview owner) {
        this.owner = owner;
    }

    final ScreenshotPreview owner;
}
