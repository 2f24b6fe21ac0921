/*
 * Plain JUnit check, with no Android runtime, that MapBackedSet survives Java serialization. An
 * element written through ObjectOutputStream can still be found, iterated and printed after the
 * set is read back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

import org.junit.Test;

/** The set over a map that old platforms get from SetFactory. */
public class MapBackedSetTest {

    @Test
    public void aSetReadBackFromItsSerialFormKeepsItsElements() throws Exception {
        MapBackedSet<String> set = new MapBackedSet<>(new HashMap<String, Boolean>());
        set.add("shot.png");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream flushes its buffered data before the bytes are taken.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(set);
        }
        // readObject returns Object, and the cast to a generic type can't be checked at run time,
        // hence the suppression.
        @SuppressWarnings("unchecked")
        MapBackedSet<String> read = (MapBackedSet<String>) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

        assertTrue(read.contains("shot.png"));
        assertFalse(read.contains("other.png"));
        assertEquals("shot.png", read.iterator().next());
        // toString prints the elements in brackets, like the standard collections.
        assertEquals("[shot.png]", read.toString());
    }
}
