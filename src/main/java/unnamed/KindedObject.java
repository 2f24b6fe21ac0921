package unnamed;

import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificRecord;

public abstract class KindedObject implements Comparable, SpecificRecord {
    /**
     * Throws ClassCastException for an object that is not a SpecificRecord.
     */
    public int compareTo(Object another) {
        return this.compareWith((SpecificRecord)another);
    }

    /**
     * Equal only for the same class when SpecificData compares them as 0, so it agrees with
     * compareTo.
     */
    public boolean equals(Object other) {
        boolean equals = true;
        if(other != this) {
            if(!(other instanceof SpecificRecord)) {
                equals = false;
            } else if(this.getClass() != other.getClass()) {
                equals = false;
            } else {
                int result = this.compareWith((SpecificRecord)other);
                if(result != 0) {
                    equals = false;
                }
            }
        }

        return equals;
    }

    public int hashCode() {
        return SpecificData.get().hashCode(this, this.getSchema());
    }

    private int compareWith(SpecificRecord other) {
        return SpecificData.get().compare(this, other, this.getSchema());
    }

    public String toString() {
        return SpecificData.get().toString(this);
    }

    @Override
    public abstract Schema getSchema();
}
