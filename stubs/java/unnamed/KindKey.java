package unnamed;

import org.apache.avro.Schema;

/**
 * Stand-in for the serialization library's key made of one schema, hashed by the schema's identity.
 */
class KindKey {
    public Schema kind;

    KindKey(Schema kind) {
        this.kind = kind;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(kind);
    }
}
