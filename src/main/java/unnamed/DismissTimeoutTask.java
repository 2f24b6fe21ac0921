/*
 * Releases the shared preview overlay when run; it is posted with a delay so the preview times
 * out.
 */
package unnamed;

final class DismissTimeoutTask implements Runnable {
    final ScreenshotPreview owner;

    DismissTimeoutTask(ScreenshotPreview owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.release();
    }
}
