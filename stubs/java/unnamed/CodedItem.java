package unnamed;

/**
 * Stand-in for the serialization library's coded item base; the code is not kept.
 */
public abstract class CodedItem {
    protected CodedItem(int code) {
    }
}
