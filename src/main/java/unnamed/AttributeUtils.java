package unnamed;

import android.util.AttributeSet;

/**
 * Reads android: attributes of a view or preference declared in XML.
 */
public final class AttributeUtils {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * The resource an android: attribute names, such as @integer/x; 0 when it names none.
     */
    public static int getAttributeResourceId(AttributeSet attrs, String name) {
        // A null attribute set gives 0, the same as an attribute that is absent or names no
        // resource.
        return attrs == null ? 0 : attrs.getAttributeResourceValue(ANDROID_NS, name, 0);
    }
}
