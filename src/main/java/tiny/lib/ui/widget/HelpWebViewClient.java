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

    @Override
    public final void onPageFinished(final WebView webView, final String url) {
        super.onPageFinished(webView, url);
        // Once the page has loaded, its title becomes the activity subtitle.
        this.activity.setSubtitle(webView.getTitle());
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
        if (url.startsWith("help://")) {
            this.activity.loadUri(Uri.parse(url));
        } else {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            this.activity.startActivity(Intent.createChooser(intent, null));
        }
        return true;
    }
}
