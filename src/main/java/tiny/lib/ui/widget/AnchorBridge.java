package tiny.lib.ui.widget;

import android.webkit.JavascriptInterface;

final class AnchorBridge {
    final ExHelpActivity activity;

    AnchorBridge(final ExHelpActivity activity) {
        this.activity = activity;
    }

    /** Called by the help page's script to learn the anchor to jump to. */
    @JavascriptInterface
    public String getAnchorName() {
        return activity.anchor;
    }
}
