/*
 * Represents an Avro array schema that holds the schema of its elements. Equality needs a matching
 * canEqual, equal items and equal attributes. The hash adds the items hash to the inherited one.
 * Output is a JSON object with type "array", the nested items schema, then the attributes.
 */
package unnamed;

import java.io.IOException;

import org.apache.avro.Schema.Type;

import com.fasterxml.jackson.core.JsonGenerator;

final class ArraySchema extends Schema {

    private final Schema items;

    public ArraySchema(Schema items) {
        super(Type.ARRAY);
        this.items = items;
    }

    @Override public final Schema items()
    {
        return items;
    }

    @Override public final boolean equals(Object o)
    {
        boolean result;
        if (o == this) {
            result = true;
        } else if (!(o instanceof ArraySchema)) {
            result = false;
        } else {
            ArraySchema other = (ArraySchema) o;
            if (canEqual(other) && items.equals(other.items) && attributes.equals(other.attributes)) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override final int computeHashCode()
    {
        return super.computeHashCode() + items.computeHashCode();
    }

    @Override final void writeTo(WriteState state, JsonGenerator out) throws IOException
    {
        out.writeStartObject();
        out.writeStringField("type", "array");
        out.writeFieldName("items");
        // Recurses into the element schema with the same write state, so a nested array is written
        // in full inside this object.
        items.writeTo(state, out);
        attributes.writeTo(out);
        out.writeEndObject();
    }

}
