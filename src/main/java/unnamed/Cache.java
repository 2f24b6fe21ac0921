/*
 * Minimal key-value store contract in which put reports success and get casts the value to the
 * caller's type.
 */
package unnamed;

public interface Cache {
    boolean put(Object key, Object value);

    <T> T get(Object key);
}
