package unnamed;

/**
 * Interface for storing objects by id
 */
public interface ObjectStore extends Store {
    /**
     * An existing value stored under the same id is expected to be overwritten.
     */
    void put(int id, Object o);
    Object get(int id);
}
