package unnamed;

/**
 * Hides the shared surface on the posted thread; does nothing if it was released before this ran.
 */
final class HideSurfaceRunnable
    implements Runnable {

    @Override
    public final void run() {
        OverlayWindow local = ScreenshotPreview.preview;
        if (local != null) {
            local.hide();
        }
    }

    HideSurfaceRunnable(ScreenshotPreview screenshotpreview) {
        owner = screenshotpreview;
    }

    final ScreenshotPreview owner;
}
