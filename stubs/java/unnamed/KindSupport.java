package unnamed;

/**
 * Stand-in for the serialization library's generic compare/hash/describe support, which is not
 * rebuilt here: objects are told apart by identity.
 */
public final class KindSupport {
    private static final KindSupport INSTANCE = new KindSupport();

    private KindSupport() {
    }

    public static KindSupport getInstance() {
        return INSTANCE;
    }

    public int hash(Object o, Kind kind) {
        return System.identityHashCode(o);
    }

    public int compare(Object o1, Object o2, Kind kind) {
        return o1 == o2 ? 0 : Integer.compare(System.identityHashCode(o1), System.identityHashCode(o2));
    }

    public String describe(Object o) {
        return o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
    }
}
