package tiny.lib.ui.widget;

import android.webkit.JavascriptInterface;

final class AnchorBridge {
    final ExHelpActivity activity;

    private AnchorBridge(final ExHelpActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is unused. It only separates this package-visible constructor from the
     * private one.
     */
    AnchorBridge(final ExHelpActivity activity, final byte unused) {
        this(activity);
    }

    /** Called by the help page's script to learn the anchor to jump to. */
    @JavascriptInterface
    public String getAnchorName() {
        return activity.anchor;
    }
}
