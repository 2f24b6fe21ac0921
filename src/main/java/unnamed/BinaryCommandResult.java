package unnamed;

import java.util.List;

/**
 * Result of {@link RootSession#execBinary}: the first stdout line as text (a header such as
 * {@code SCREEN:<format> <width> <height>}), the rest of stdout as raw bytes.
 */
public class BinaryCommandResult extends CommandResult {
    /** Stdout after its first line; null when there was nothing after it. */
    public final byte[] binaryData;

    BinaryCommandResult(List<String> stdout, byte[] binaryData, int exitCode) {
        super(stdout, exitCode);
        this.binaryData = binaryData;
    }

    /**
     * True when the command exited with 0 and wrote data after its text line.
     */
    public boolean isSuccess() {
        // A zero exit with nothing after the text line still counts as a failure.
        return exitCode == 0 && binaryData != null;
    }
}
