package unnamed;

/**
 * Stand-in for the serialization library's record-builder base, which is not rebuilt here. A
 * record's schema is reduced to its fields' default values; a field's key is its index. The
 * subclass keeps the values it is given and marks them in flags(); get() gives the default.
 */
public abstract class Builder<T> {
    private final Object[] defaults;
    private final Object[] keys;
    private final boolean[] flags;

    protected Builder(Object[] defaults) {
        this.defaults = defaults;
        this.keys = new Object[defaults.length];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = Integer.valueOf(i);
        }
        this.flags = new boolean[defaults.length];
    }

    protected final Object[] keys() {
        return keys;
    }

    protected final boolean[] flags() {
        return flags;
    }

    /**
     * Nothing is checked or kept here.
     */
    protected final void set(Object key, Object value) {
    }

    protected final Object get(Object key) {
        return defaults[((Integer) key).intValue()];
    }

    public abstract T build();
}
