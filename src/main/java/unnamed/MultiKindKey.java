/*
 * Extends KindKey with a second schema, so a pair of schemas can serve as one hash key.
 */
package unnamed;

import org.apache.avro.Schema;

/**
 * Key made of two schemas, compared by reference identity.
 */
final class MultiKindKey extends KindKey {
    public Schema secondKey;

    public MultiKindKey(Schema firstKey, Schema secondKey) {
        super(firstKey);
        this.secondKey = secondKey;
    }

    public final boolean equals(Object other) {
        boolean equals = false;
        // The instanceof check keeps a plain KindKey from ever equalling this class.
        if(other instanceof MultiKindKey) {
            MultiKindKey multiTypeKey = (MultiKindKey)other;
            // With ==, two Schema objects that are equal but separate give different keys.
            equals = this.kind == multiTypeKey.kind && this.secondKey == multiTypeKey.secondKey;
        }

        return equals;
    }

    public final int hashCode() {
        // Adds the parent's hash to the second schema's hash; a null secondKey throws
        // NullPointerException here.
        return super.hashCode() + this.secondKey.hashCode();
    }
}
