package unnamed;

import android.content.Context;

/**
 * Basic shell superclass for any object needing to store an Android context.
 */
public class ContextHolder {
    // protected so it is still accessible from extending classes
    protected Context context;

    /**
     * Stores the context exactly as passed; subclasses read the field directly.
     */
    public ContextHolder(Context context)
    {
        this.context = context;
    }

}
