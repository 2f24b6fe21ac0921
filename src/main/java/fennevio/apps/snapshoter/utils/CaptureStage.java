package fennevio.apps.snapshoter.utils;

/**
 * Stages passed to CaptureListener.onResult during a capture.
 */
public enum CaptureStage {

	/**
	 * Capture is about to start
	 */
	Before,

	/**
	 * Screen data has been received
	 */
	Prepared,

	/**
	 * Not sent by Screenshoter.
	 */
	Done,

	/**
	 * Capture screenshots failed
	 */
	Failed,

	/**
	 * Task was canceled due timeout
	 */
	CancelTimeout;

}
