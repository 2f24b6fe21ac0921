package tiny.lib.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Locale;

import tiny.lib.misc.app.ExActivity;
import tiny.lib.misc.utils.IntentUtils;
import tiny.lib.misc.utils.ResourceHelper;
import tiny.lib.misc.utils.StrUtils;

import unnamed.FieldOption;
import unnamed.HelpTextResIds;
import unnamed.StringResIds;
import unnamed.TinyLog;
import unnamed.TypeConfig;

@TypeConfig(value = "R.layout.help_activity")
public class ExHelpActivity extends ExActivity {
  
  /**
   * Registered as anchorGetter in onCreate; the onload handler that loadUri inserts calls its
   * getAnchorName().
   */
  private AnchorBridge anchorBridge = new AnchorBridge(this);
  private String headAppendix;
  /**
   * Set from the URI fragment or from an alias on each load, and reset to null first.
   */
  String anchor;
  
  @FieldOption(value="R.id.content") protected WebView mContent;
  
  /**
   * Maps names that have no raw resource to ones that do; a value may end in '#anchor', which
   * replaces the URI's fragment.
   */
  protected static final HashMap<String, String> aliases = new HashMap<String, String>();
  static{
    aliases.put("license", "license_text");
  }
  
  public static Intent createIntent(Class<? extends Activity> parent) {
    Uri uri = Uri.parse("help://"+parent.getSimpleName());
    Intent intent = IntentUtils.newActivityIntent(ExHelpActivity.class);
    intent.setData(uri);
    return intent;
  }

  protected final void setSubtitle(String subTitle){
    actionBar.setSubTitle(subTitle);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final String title = getString(StringResIds.help_browser_title);
    actionBar.setTitle(title);

    // Read once and reused for every page; it replaces each page's closing head tag, so it has to
    // supply that tag itself.
    headAppendix = ResourceHelper.readRawResource(this, HelpTextResIds.head_appendix);

    mContent.getSettings().setBuiltInZoomControls(true);
    mContent.getSettings().setJavaScriptEnabled(true);
    mContent.addJavascriptInterface(anchorBridge, "anchorGetter");
    mContent.setWebViewClient(new HelpWebViewClient(this));

    // The WebView is configured above because the first page is loaded here.
    loadFromIntent(getIntent());
  }

  @Override
  public void onBackPressed() {
    if (mContent.canGoBack()) {
      mContent.goBack();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    loadFromIntent(intent);
  }

  void loadUri(final Uri uri) {
    TinyLog.logDebugFormat("loadUri(%s)", uri);
    anchor = null;
    String name;
    if (uri != null) {
      String host = uri.getHost();
      anchor = uri.getFragment();
      // camelCase host names map to snake_case resource names
      String lower = host.toLowerCase(Locale.US);
      if (!lower.equals(host)) {
        int length = host.length();
        StringBuilder sb = new StringBuilder(length * 2);
        for (int i = 0; i < length; ++i) {
          // Example: 'helpMain' becomes 'help_main', while an upper-case first letter is only
          // lowered, so 'About' becomes 'about'.
          if (host.charAt(i) != lower.charAt(i) && i > 0) {
            sb.append('_');
          }
          sb.append(lower.charAt(i));
        }
        host = sb.toString();
      }
      name = host;
    } else {
      name = null;
    }
    TinyLog.logDebugFormat("loading help resource %s", name);
    // A null or empty name skips the lookup; 0 means no such resource.
    int helpId = StrUtils.isEmpty(name) ? 0 : ResourceHelper.getResourceId(this, "raw", name);
    if (helpId == 0) {
      if (!StrUtils.isEmpty(name)) {
        // A name with no alias becomes null, which leads to the not-found page.
        name = aliases.get(name);
        if (!StrUtils.isEmpty(name)) {
          int tocIdx = name.indexOf('#');
          if (tocIdx >= 0) {
            anchor = name.substring(tocIdx + 1);
            name = name.substring(0, tocIdx);
          }

          helpId = ResourceHelper.getResourceId(this, "raw", name);
        }
      }

      if (helpId == 0) {
        helpId = HelpTextResIds.help_not_found;
        // Example: a null URI leaves the name null, skips both lookups, and ends here.
        name = "help_not_found";
      }
    }

    String source = ResourceHelper.readRawResource(this, helpId);

    String data;
    if (source == null) {
      data = "";
    } else {
      // Every body tag gets a handler that calls goto_anchor once the page loads; goto_anchor is
      // not defined in this class, so the page or the head appendix has to provide it.
      data = source.replace("<body>", "<body onload=\"goto_anchor(anchorGetter.getAnchorName())\">")
      .replace("</head>", headAppendix);
      // Only the about and license pages are passed through StrUtils.formatText.
      final boolean insertNbsp =
        "about".equals(name) || "license_text".equals(name);
      if (insertNbsp) {
        data = StrUtils.formatText(data);
      }
    }
    // A missing resource loads an empty page rather than failing. The page goes in as it is, not
    // as a data URL, where '#' and '%' would cut it short or be decoded.
    mContent.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
  }

  private void loadFromIntent(final Intent intent) {
    // getData() may be null, in which case loadUri shows the not-found page.
    loadUri(intent.getData());
  }
}
