package unnamed;

public abstract class KindedObject implements Comparable, HasKind {
    /**
     * Throws ClassCastException for an object that is not HasKind.
     */
    public int compareTo(Object another) {
        return this.compareWith((HasKind)another);
    }

    /**
     * Equal only for the same class when KindSupport compares them as 0, so it agrees with
     * compareTo.
     */
    public boolean equals(Object other) {
        boolean equals = true;
        if(other != this) {
            if(!(other instanceof HasKind)) {
                equals = false;
            } else if(this.getClass() != other.getClass()) {
                equals = false;
            } else {
                int result = this.compareWith((HasKind)other);
                if(result != 0) {
                    equals = false;
                }
            }
        }

        return equals;
    }

    public int hashCode() {
        return KindSupport.getInstance().hash(this, this.getKind());
    }

    private int compareWith(HasKind other) {
        return KindSupport.getInstance().compare(this, other, this.getKind());
    }

    public String toString() {
        return KindSupport.getInstance().describe(this);
    }

    @Override
    public abstract Kind getKind();
}
