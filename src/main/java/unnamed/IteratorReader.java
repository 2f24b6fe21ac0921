package unnamed;

import java.io.Reader;
import java.util.Iterator;

/**
 * Reads the strings of an iterator one after another as one text; they are taken as they are, so
 * lines must carry their own line ends.
 */
public final class IteratorReader extends Reader {
    private final Iterator<String> strings;
    private String current = "";
    private int position;

    public IteratorReader(Iterator<String> strings) {
        this.strings = strings;
    }

    @Override
    public int read(char[] buffer, int offset, int length) {
        // Skips empty strings, so a read never returns 0 while text is left, and gives -1 only
        // after the last string.
        while (position >= current.length()) {
            if (!strings.hasNext()) {
                return -1;
            }
            current = strings.next();
            position = 0;
        }
        // A read stops at the end of the current string and may return fewer chars than asked:
        // "ab" with length 5 gives 2.
        final int count = Math.min(length, current.length() - position);
        current.getChars(position, position + count, buffer, offset);
        position += count;
        return count;
    }

    @Override
    public void close() {
    }
}
