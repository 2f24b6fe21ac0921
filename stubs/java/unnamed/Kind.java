package unnamed;

/**
 * Stand-in for the serialization library's kind (type description) of an object.
 */
public abstract class Kind {
}
