/*
 * Runs after a failed capture: it releases the shared preview overlay, then finishes the current
 * preview activity through PreviewActivity.
 */
package unnamed;

import fennevio.apps.snapshoter.ui.PreviewActivity;

final class FailureRunnable
    implements Runnable
{

    FailureRunnable(ScreenshotPreview owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        owner.release();
        PreviewActivity.finishCurrent();
    }

    final ScreenshotPreview owner;
}
