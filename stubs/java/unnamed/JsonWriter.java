package unnamed;

import java.io.IOException;

/**
 * Stand-in for the JSON writer a schema writes itself to: the calls ArraySchema makes.
 */
interface JsonWriter {
    void beginObject() throws IOException;

    void writeField(String name, String value) throws IOException;

    void name(String name) throws IOException;

    void endObject() throws IOException;
}
