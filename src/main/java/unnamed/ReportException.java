/*
 * Checked exception with a message; TinyLog.report passes it to CrashHandler.
 */
package unnamed;

final class ReportException extends Exception {
    public ReportException(String detailMessage) {
        super(detailMessage);
    }
}
