package fennevio.apps.snapshoter.utils;

/**
 * How reading the screen through adb failed; its name is the error code the retry dialog reports.
 */
public enum ErrorState {
    /**
     * Renaming a constant changes the code the retry dialog reports.
     */
    None, AdbRestart, ConnectError, WrongAnswerError, WriteError, ReadError, CloseError
}
