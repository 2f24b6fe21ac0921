package unnamed;

/**
 * Stand-in for the store type ObjectStore extends.
 */
public interface Store {
}
