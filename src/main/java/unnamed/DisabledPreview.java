package unnamed;

import fennevio.apps.snapshoter.utils.CaptureListener;
import fennevio.apps.snapshoter.utils.CaptureStage;

/**
 * The "disable" preview type: nothing is shown after a capture.
 */
public final class DisabledPreview implements CaptureListener {
    /**
     * Left empty: every stage and file path is ignored.
     */
    @Override
    public void onResult(CaptureStage stage, String filePath) {
    }
}
