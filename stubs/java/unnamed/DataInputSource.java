package unnamed;

/**
 * Stand-in for the source a DataReader reads from.
 */
public interface DataInputSource {
}
