package unnamed;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A root shell kept open between commands: {@code su -c sh}, fed through its stdin, read through its
 * stdout. The screenshot service and the start screen's root check share one session, so the
 * methods that use the shell are synchronized.
 */
public final class RootSession {
    /** How long create() waits for the answer to its id probe (su may ask the user first). */
    private static final long PROBE_TIMEOUT_MS = 20000;
    private static final String CHARSET = "UTF-8";
    /** Queued after the last stdout line; compared by identity. */
    private static final String END = new String("<end of stdout>");

    private final Process process;
    private final Writer stdin;
    private final BlockingQueue<String> stdoutLines = new LinkedBlockingQueue<String>();
    /** Echoed with the exit code after every command; no command prints it. */
    private final String marker = "--RootSession-end-" + Long.toHexString(System.nanoTime());
    /**
     * Set once END has been taken from the queue; nothing follows it, so nothing may wait on the
     * queue again.
     */
    private boolean ended;
    private boolean closed;
    private boolean root;
    private boolean rootDenied;

    private RootSession(Process process) throws UnsupportedEncodingException {
        this.process = process;
        this.stdin = new OutputStreamWriter(process.getOutputStream(), CHARSET);
        // Stderr is drained and dropped, so the shell never blocks on a full stderr pipe.
        new LineReader(process.getInputStream(), stdoutLines).start();
        new LineReader(process.getErrorStream(), null).start();
    }

    /**
     * Starts {@code su -c sh} and asks it for {@code id}: root when it answers uid 0. Root refused
     * (su exits, gives no answer in time, or the shell is not uid 0) leaves a closed session that
     * reports {@link #isRootDenied()}. Null when su can't be started at all. Never throws.
     */
    public static RootSession create() {
        Process process = null;
        try {
            process = new ProcessBuilder("su", "-c", "sh").start();
            final RootSession session = new RootSession(process);
            session.probe();
            return session;
        } catch (IOException e) {
            if (process != null)
                process.destroy();
            return null;
        } catch (RuntimeException e) {
            if (process != null)
                process.destroy();
            return null;
        }
    }

    /**
     * Matches "uid=0" alone or "uid=0" followed by a non-digit: "uid=0(root) gid=0(root)" is root,
     * "uid=2000(shell)" and "uid=00" are not.
     */
    private synchronized void probe() {
        final List<String> lines = new ArrayList<String>();
        // If send fails it has already called exit; lines stay empty and the session counts as
        // denied.
        if (send("id"))
            readToMarker(lines, PROBE_TIMEOUT_MS);
        for (String line: lines)
            if (line.trim().matches("uid=0(\\D.*)?"))
                root = true;
        // A timeout, an ended stdout and a non-root answer all end up here.
        if (!root) {
            rootDenied = true;
            exit();
        }
    }

    /**
     * True while the shell runs as root and has not been closed.
     */
    public synchronized boolean isAlive() {
        if (!root || closed || ended)
            return false;
        try {
            // exitValue throws while the process still runs; getting a value means the shell has
            // ended.
            process.exitValue();
            return false;
        } catch (IllegalThreadStateException e) {
            return true;
        }
    }

    /**
     * True when the probe found the shell running as root (uid 0).
     */
    public synchronized boolean hasRoot() {
        return root;
    }

    /**
     * True when su started but root was not granted.
     */
    public synchronized boolean isRootDenied() {
        return rootDenied;
    }

    /**
     * Ends the shell: writes {@code exit}, closes its stdin and destroys the process. May be called
     * more than once.
     */
    public synchronized void exit() {
        // The closed flag makes repeated calls return at once, including the calls from send and
        // probe.
        if (closed)
            return;
        closed = true;
        try {
            stdin.write("exit\n");
            stdin.flush();
        } catch (IOException ignored) {
            // the shell is already gone
        }
        try {
            stdin.close();
        } catch (IOException ignored) {
            // same
        }
        // Destroyed even after a clean exit is written, so a shell that ignores it still ends.
        process.destroy();
    }

    /**
     * Runs a command in the shell and returns its stdout lines and exit code. Stderr is not kept.
     * A closed or ended shell gives an error result.
     */
    public synchronized CommandResult exec(String cmd) {
        final List<String> lines = new ArrayList<String>();
        // Nothing is written to a closed or ended shell.
        if (closed || ended || !send(cmd))
            return new CommandResult(lines, -1);
        // Waits with no time limit while holding the lock, so every other synchronized call on
        // this session waits as well.
        final Integer exitCode = readToMarker(lines, 0);
        if (exitCode == null) { // the shell ended (or the wait was interrupted): it is of no more use
            exit();
            return new CommandResult(lines, -1);
        }
        return new CommandResult(lines, exitCode);
    }

    /**
     * Runs a command in a separate {@code su -c} process and reads all of its stdout: the bytes up
     * to the first newline are the text line ({@code stdout.get(0)}), the rest is the binary data.
     */
    public BinaryCommandResult execBinary(String cmd) {
        final List<String> lines = new ArrayList<String>();
        final Process su;
        try {
            // Not synchronized and not run in the shared shell, so a capture does not hold up
            // other commands.
            su = new ProcessBuilder("su", "-c", cmd).start();
        } catch (IOException e) {
            return new BinaryCommandResult(lines, null, -1);
        }
        byte[] data = null;
        int exitCode = -1;
        try {
            new LineReader(su.getErrorStream(), null).start();
            // Closing stdin gives the command end of input at once.
            su.getOutputStream().close();
            // All of stdout is read before waitFor, so the process never stalls on a full pipe
            // while it is being waited on.
            final byte[] out = readAll(su.getInputStream());
            int newline = 0;
            // Without a newline, newline ends up at out.length: all of the output becomes the text
            // line and data stays null.
            while (newline < out.length && out[newline] != '\n')
                newline++;
            int textEnd = newline;
            if (textEnd > 0 && out[textEnd - 1] == '\r')
                textEnd--;
            // Empty output adds no line, so stdout is then empty and stdout.get(0) fails.
            if (out.length > 0)
                lines.add(new String(out, 0, textEnd, CHARSET));
            // Only when at least one byte follows the newline: 10 bytes with \n at index 4 give 5
            // bytes of data, indexes 5 to 9.
            if (newline + 1 < out.length) {
                data = new byte[out.length - newline - 1];
                System.arraycopy(out, newline + 1, data, 0, data.length);
            }
            exitCode = su.waitFor();
        } catch (IOException e) {
            su.destroy();
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller; the exit code stays -1.
            Thread.currentThread().interrupt();
            su.destroy();
        }
        return new BinaryCommandResult(lines, data, exitCode);
    }

    /**
     * Writes a command and the marker echo (with the command's exit code) on lines of their own.
     */
    private boolean send(String cmd) {
        try {
            stdin.write(cmd);
            // The leading \n ends the command's own line, so the echo runs after it and $? is its
            // exit code.
            stdin.write("\necho " + marker + " $?\n");
            stdin.flush();
            return true;
        } catch (IOException e) {
            exit();
            return false;
        }
    }

    /**
     * Adds stdout lines to {@code lines} up to the marker and returns the exit code echoed with it;
     * null when stdout ended first or the time ran out ({@code timeoutMs} 0 waits without limit).
     */
    private Integer readToMarker(List<String> lines, long timeoutMs) {
        final long deadline = System.currentTimeMillis() + timeoutMs;
        while (!ended) {
            String line;
            try {
                if (timeoutMs > 0) {
                    final long left = deadline - System.currentTimeMillis();
                    // When the time is already used up, this returns without polling.
                    line = left > 0 ? stdoutLines.poll(left, TimeUnit.MILLISECONDS) : null;
                    if (line == null)
                        return null;
                } else {
                    line = stdoutLines.take();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
            // Identity check: only the reader's END object matches.
            if (line == END) {
                ended = true;
                break;
            }
            // The marker can come at the end of a line when the command's output lacked a final
            // newline.
            final int at = line.indexOf(marker);
            if (at < 0) {
                lines.add(line);
                continue;
            }
            if (at > 0) // the command's last line had no newline
                lines.add(line.substring(0, at));
            try {
                // The text after the marker is the exit code: "<marker> 127" gives 127; anything
                // unreadable gives -1.
                return Integer.valueOf(line.substring(at + marker.length()).trim());
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        // Reached when stdout had already ended on entry, or END has just been taken.
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[8192];
        try {
            int n;
            while ((n = in.read(buffer)) >= 0)
                out.write(buffer, 0, n);
        } finally {
            in.close();
        }
        return out.toByteArray();
    }

    /**
     * Reads a process stream line by line into a queue (then {@link #END}), or drains it when the
     * queue is null.
     */
    private static final class LineReader extends Thread {
        private final InputStream in;
        private final BlockingQueue<String> queue;

        LineReader(InputStream in, BlockingQueue<String> queue) {
            super(queue != null ? "RootSession-stdout" : "RootSession-stderr");
            this.in = in;
            this.queue = queue;
            // Daemon threads, so a reader blocked on a pipe never keeps the VM alive.
            setDaemon(true);
        }

        @Override
        public void run() {
            try {
                final BufferedReader reader = new BufferedReader(new InputStreamReader(in, CHARSET));
                String line;
                while ((line = reader.readLine()) != null)
                    if (queue != null)
                        queue.add(line);
            } catch (IOException ignored) {
                // the process is gone
            } finally {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // nothing more to read
                }
                // Queued in finally, on end of stream and on a read error alike, so a take() in
                // readToMarker always wakes.
                if (queue != null)
                    queue.add(END);
            }
        }
    }
}
