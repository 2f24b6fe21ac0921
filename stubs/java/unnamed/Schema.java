package unnamed;

import java.io.IOException;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema.Type;

import com.fasterxml.jackson.core.JsonGenerator;

/**
 * Stand-in for the serialization library's schema base, whose constructor is not reachable from
 * this package, with only what ArraySchema calls. Only an array schema has items.
 */
abstract class Schema {
    final Type type;
    final Attributes attributes = new Attributes();

    Schema(Type type) {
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

    abstract void writeTo(WriteState state, JsonGenerator out) throws IOException;

    /**
     * Stand-in for a schema's extra attributes: there are none, so nothing is written.
     */
    static final class Attributes {
        void writeTo(JsonGenerator out) throws IOException {
        }
    }
}
