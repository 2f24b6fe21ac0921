package unnamed;

import java.io.IOException;

import org.apache.avro.AvroRuntimeException;

/**
 * Stand-in for the serialization library's schema base, with only what ArraySchema calls. Only an
 * array schema has items.
 */
abstract class Schema {
    final SchemaType type;
    final Attributes attributes = new Attributes();

    Schema(SchemaType type) {
        this.type = type;
    }

    public Schema items() {
        throw new AvroRuntimeException("Not an array: " + type);
    }

    boolean canEqual(Schema other) {
        return true;
    }

    int computeHashCode() {
        return type.hashCode();
    }

    abstract void writeTo(WriteState state, JsonWriter out) throws IOException;

    /**
     * Stand-in for a schema's extra attributes: there are none, so nothing is written.
     */
    static final class Attributes {
        void writeTo(JsonWriter out) throws IOException {
        }
    }
}
