/*
 * Upper-cases a view's displayed text in the device's default locale as a transformation method,
 * leaving the stored text as it is; focus changes are ignored.
 */
package tiny.lib.ui.widget;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

final class CapsTransformation implements TransformationMethod {

  final TextCapsView textView;
  
  CapsTransformation(final TextCapsView textView){
    this.textView = textView;
  }
  
  @Override
  public CharSequence getTransformation(CharSequence source, View view) {
    // A null source stays null, and case mapping follows the default locale, so the same text can
    // come out differently on devices set to different locales.
    return source != null ? source.toString().toUpperCase(Locale.getDefault()) : null;
  }

  @Override
  public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
  }
}
