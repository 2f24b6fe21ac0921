package fennevio.apps.snapshoter.utils;

/**
 * Told of each stage of a screenshot capture, with the file the picture goes to.
 */
public interface CaptureListener {
    /**
     * stage says how far the capture has got, and filePath names its picture file.
     */
    void onResult(CaptureStage stage, String filePath);
}
