package unnamed;

import java.util.List;

/**
 * What a command run in a {@link RootSession} gave back: its stdout lines and its exit code.
 */
public class CommandResult {
    /** The command's stdout, line by line. */
    public final List<String> stdout;
    /** The command's exit code; -1 when it could not run or its end was not seen. */
    final int exitCode;

    CommandResult(List<String> stdout, int exitCode) {
        this.stdout = stdout;
        this.exitCode = exitCode;
    }

    /**
     * True when the command failed: a non-zero exit code, or no exit code at all.
     */
    public boolean hasError() {
        // The -1 given when no end was seen is non-zero too, so a shell that died mid-command
        // counts as an error.
        return exitCode != 0;
    }
}
