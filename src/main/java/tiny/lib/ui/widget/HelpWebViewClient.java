package tiny.lib.ui.widget;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class HelpWebViewClient extends WebViewClient {
    final ExHelpActivity activity;

    HelpWebViewClient(final ExHelpActivity activity) {
        super();
        this.activity = activity;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(final WebView webView, final String str) {
        super.onPageFinished(webView, str);
        // Once the page has loaded, its title becomes the activity subtitle.
        this.activity.setSubtitle(webView.getTitle());
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(final WebView webView, final String str) {
        if (str.startsWith("help://")) {
            this.activity.loadUri(Uri.parse(str));
        } else {
            final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
            this.activity.startActivity(Intent.createChooser(intent, null));
        }
        return true;
    }
}
