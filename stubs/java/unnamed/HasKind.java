package unnamed;

/**
 * Stand-in for the serialization library's "has a kind" interface.
 */
public interface HasKind {
    Kind getKind();
}
