package unnamed;

/**
 * Stand-in for the serialization library's key made of one kind, hashed by the kind's identity.
 */
class KindKey {
    public Kind kind;

    KindKey(Kind kind) {
        this.kind = kind;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(kind);
    }
}
