/*
 * Composite editor for a regular expression and its replacement, with a live preview of applying
 * them to a sample text. setupViews inflates the layout, builds the token grids inside popups and
 * routes every field edit and the source checkbox into updatePreview. updatePreview reads both
 * fields, clears old error marks, and either joins all matches (empty replacement) or runs
 * replaceAll, colouring the failing field red when a step throws. formatText then renders the
 * result and the sample either as raw source, through a custom HtmlFormatter, or with
 * Html.fromHtml.
 */
package tiny.lib.ui.preference.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tiny.lib.misc.app.ExArrayAdapter;
import tiny.lib.misc.app.InflaterProvider;
import tiny.lib.misc.utils.StrUtils;
import tiny.lib.ui.widget.ExPopupWindow;

import unnamed.BackgroundComponent;
import unnamed.LayoutResIds;
import unnamed.ViewIds;

/**
 * The editor is its own listener for both fields, all six buttons, both grids and the checkbox, so
 * callbacks tell sources apart by comparing view references.
 */
public class RegexEditor extends LinearLayout implements TextWatcher, View.OnClickListener,
        AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {

    private Button insertReplaceButton;
    private ExPopupWindow replacePopup;
    private HtmlFormatter htmlFormatter;
    private Button editLeftButton;
    private TextView originalText;
    private GridView patternGrid;
    private EditText replaceEdit;
    private Button editRightButton;
    private String pattern;
    private GridView replaceGrid;
    private Button insertPatternButton;
    private PatternTokens patternTokens;
    /**
     * One span instance serves both fields; updatePreview removes it from both before recomputing,
     * so only the latest error is red.
     */
    private ForegroundColorSpan errorSpan;
    private ExArrayAdapter<String> replaceAdapter;
    private String preview;
    private ExPopupWindow patternPopup;
    private Button replaceLeftButton;
    private ReplaceTokens replaceTokens;
    private View rootView;
    private String replace;
    private TextView previewText;
    private CheckBox showSource;
    private Button replaceRightButton;
    private ViewGroup previewPanel;
    private EditText patternEdit;
    private ExArrayAdapter<String> patternAdapter;

    public RegexEditor(final Context context) {
        super(context);
        this.setupViews();
    }

    public RegexEditor(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.setupViews();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public RegexEditor(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.setupViews();
    }

    private void setupViews() {
        this.errorSpan = new ForegroundColorSpan(Color.RED);
        // With attachToRoot true, inflate returns this view itself, so rootView.findViewById and
        // this.findViewById search the same children.
        this.rootView = LayoutInflater.from(this.getContext()).inflate(LayoutResIds.preference_regex_editor, this, true);

        this.patternTokens = new PatternTokens(this);
        this.replaceTokens = new ReplaceTokens(this);
        // The token lists back the adapters directly, so list order is display order and
        // onItemClick's position indexes that same list.
        this.patternAdapter = new ExArrayAdapter<String>(this.getContext(), this.patternTokens.tokens, 1, new SimpleTextRenderer());
        this.replaceAdapter = new ExArrayAdapter<String>(this.getContext(), this.replaceTokens.tokens, 1, new SimpleTextRenderer());

        this.patternGrid = new GridView(this.getContext());
        this.patternGrid.setNumColumns(6);
        this.patternGrid.setAdapter(this.patternAdapter);
        this.patternGrid.setOnItemClickListener(this);

        this.replaceGrid = new GridView(this.getContext());
        this.replaceGrid.setNumColumns(6);
        this.replaceGrid.setAdapter(this.replaceAdapter);
        this.replaceGrid.setOnItemClickListener(this);

        // Each grid sits in its own popup, opened below the matching insert button in onClick.
        this.patternPopup = ExPopupWindow.createWithContent(this.patternGrid);
        this.replacePopup = ExPopupWindow.createWithContent(this.replaceGrid);

        this.patternEdit = (EditText) this.rootView.findViewById(ViewIds.pattern_edit_text);
        this.replaceEdit = (EditText) this.rootView.findViewById(ViewIds.replace_edit_text);
        this.editLeftButton = (Button) this.rootView.findViewById(ViewIds.button_edit_left);
        this.editRightButton = (Button) this.rootView.findViewById(ViewIds.button_edit_right);
        this.insertPatternButton = (Button) this.rootView.findViewById(ViewIds.button_insert_pattern);
        this.replaceLeftButton = (Button) this.rootView.findViewById(ViewIds.button_replace_left);
        this.replaceRightButton = (Button) this.rootView.findViewById(ViewIds.button_replace_right);
        this.insertReplaceButton = (Button) this.rootView.findViewById(ViewIds.button_insert_replace);
        this.previewText = (TextView) this.rootView.findViewById(ViewIds.preview_text);
        this.originalText = (TextView) this.rootView.findViewById(ViewIds.original_text);
        this.previewPanel = (ViewGroup) this.rootView.findViewById(ViewIds.preview_panel);
        this.showSource = (CheckBox) this.findViewById(ViewIds.show_source);

        this.editLeftButton.setOnClickListener(this);
        this.editRightButton.setOnClickListener(this);
        this.insertPatternButton.setOnClickListener(this);
        this.replaceLeftButton.setOnClickListener(this);
        this.replaceRightButton.setOnClickListener(this);
        this.insertReplaceButton.setOnClickListener(this);
        this.patternEdit.addTextChangedListener(this);
        this.replaceEdit.addTextChangedListener(this);
        this.showSource.setOnCheckedChangeListener(this);
    }

    public String getPattern() {
        return this.pattern;
    }

    /**
     * setText fires afterTextChanged, so the preview refreshes and updatePreview reads the pattern
     * back from the field.
     */
    public void setPattern(final String pattern) {
        this.pattern = pattern;
        this.patternEdit.setText(this.pattern);
    }

    public String getPreview() {
        return this.preview;
    }

    /**
     * The panel is hidden when StrUtils.isEmpty reports the sample empty; the preview is
     * recomputed here because no field change would trigger it.
     */
    public void setPreview(final String preview) {
        this.preview = preview;

        final int vis = StrUtils.isEmpty(preview) ? View.GONE : View.VISIBLE;
        this.previewPanel.setVisibility(vis);

        this.updatePreview();
    }

    public String getReplace() {
        return this.replace;
    }

    public void setReplace(final String replace) {
        this.replace = replace;
        this.replaceEdit.setText(this.replace);
    }

    /**
     * The formatter replaces Html.fromHtml for both the result and the sample, except while the
     * source checkbox is ticked.
     */
    public void setOnFormatHtmlListener(final HtmlFormatter formatter) {
        this.htmlFormatter = formatter;
    }

    // ---------------------- TextWatcher ----------------------

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        this.updatePreview();
    }

    // ---------------------- Listeners ----------------------

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        this.updatePreview();
    }

    @Override
    public void onClick(final View v) {
        if (this.insertPatternButton == v) {
            this.patternPopup.showAsDropDown(this.insertPatternButton);
        } else if (this.insertReplaceButton == v) {
            this.replacePopup.showAsDropDown(this.insertReplaceButton);
        } else if (this.editLeftButton == v) {
            moveCursorLeft(this.patternEdit);
        } else if (this.editRightButton == v) {
            moveCursorRight(this.patternEdit);
        } else if (this.replaceLeftButton == v) {
            moveCursorLeft(this.replaceEdit);
        } else if (this.replaceRightButton == v) {
            moveCursorRight(this.replaceEdit);
        }
    }

    /**
     * The inserted token fires afterTextChanged, refreshing the preview; the popup then closes and
     * focus returns to the field so typing continues there.
     */
    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        if (this.patternGrid == adapterView) {
            if (this.patternEdit.getText() != null) {
                this.patternEdit.getText().insert(this.patternEdit.getSelectionStart(), this.patternAdapter.getItem(position));
            } else {
                this.patternEdit.setText(this.patternAdapter.getItem(position));
            }

            this.patternPopup.dismiss();
            this.patternEdit.requestFocus();
        } else if (this.replaceGrid == adapterView) {
            if (this.replaceEdit.getText() != null) {
                this.replaceEdit.getText().insert(this.replaceEdit.getSelectionStart(), this.replaceAdapter.getItem(position));
            } else {
                this.replaceEdit.setText(this.replaceAdapter.getItem(position));
            }

            this.replacePopup.dismiss();
            this.replaceEdit.requestFocus();
        }
    }

    /**
     * Does nothing in an empty field or at position 0; paired tokens such as "[]" are inserted
     * whole, and these one-step moves let the user reach the space between them.
     */
    private static void moveCursorLeft(final EditText edit) {
        if ((edit.getText() != null) && (edit.getText().length() > 0)) {
            try {
                if (edit.getSelectionStart() > 0) {
                    edit.setSelection(edit.getSelectionStart() - 1);
                }
            } catch (final Exception e) {
                // Just ignore
            }
        }
    }

    private static void moveCursorRight(final EditText edit) {
        if ((edit.getText() != null) && (edit.getText().length() > 0)) {
            try {
                // Moves only while the cursor is before the end: with length 3 and cursor 3, 3 >=
                // 4 fails and the cursor stays.
                if (edit.getText().length() >= (edit.getSelectionStart() + 1)) {
                    edit.setSelection(edit.getSelectionStart() + 1);
                }
            } catch (final Exception e) {
                // Just ignore
            }
        }
    }

    /**
     * Priority order: empty text gives an empty span, a ticked checkbox shows raw text, then the
     * custom formatter, then Html.fromHtml, which is where HTML tags from the replace tokens take
     * effect.
     */
    private Spanned formatText(final String text) {
        if (StrUtils.isEmpty(text)) {
            return new SpannableString("");
        } else if (this.showSource.isChecked()) {
            return new SpannableString(text);
        } else if (this.htmlFormatter != null) {
            return this.htmlFormatter.formatHtml(text);
        } else {
            return Html.fromHtml(text);
        }
    }

    private void updatePreview() {
        // Refreshes the cached strings from the fields, so the getters return the text seen by the
        // last preview update.
        this.pattern = this.patternEdit.getText() != null ? this.patternEdit.getText().toString() : "";
        this.replace = this.replaceEdit.getText() != null ? this.replaceEdit.getText().toString() : "";
        this.patternEdit.getText().removeSpan(this.errorSpan);
        this.replaceEdit.getText().removeSpan(this.errorSpan);

        // Starts from the unchanged sample, so with both fields empty, or when the pattern or
        // replacement fails, the preview shows the original text.
        String res = this.preview;
        if (!StrUtils.isEmpty(this.pattern) || !StrUtils.isEmpty(this.replace)) {
            if (!StrUtils.isEmpty(this.preview)) {

                // With no replacement the result is every match joined: pattern \d+ on a12b3 gives
                // 123.
                if (StrUtils.isEmpty(this.replace)) {
                    try {
                        final StringBuilder builder = new StringBuilder();
                        final Pattern patt = Pattern.compile(this.pattern);
                        final Matcher matcher = patt.matcher(this.preview);
                        while (matcher.find()) {
                            builder.append(matcher.group());
                        }

                        res = builder.toString();
                    } catch (final Exception e) {
                        this.patternEdit.getText().setSpan(this.errorSpan, 0, this.patternEdit.getText().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                } else {
                    try {
                        // Compiling and searching on their own first makes a syntax error mark the
                        // pattern field; only exceptions from replaceAll itself, such as "$2" when
                        // the pattern has one group or a trailing lone "$", reach the inner catch
                        // and mark the replacement.
                        Pattern.compile(this.pattern).matcher(this.preview).find();

                        try {
                            // Example: pattern (\d+) with replacement <b>$1</b> on a12 gives
                            // a<b>12</b>, shown bold unless source is shown.
                            res = this.preview.replaceAll(this.pattern, this.replace);
                        } catch (final Exception e) {
                            this.replaceEdit.getText().setSpan(this.errorSpan, 0, this.replaceEdit.getText().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }

                    } catch (final Exception e) {
                        this.patternEdit.getText().setSpan(this.errorSpan, 0, this.patternEdit.getText().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
            }
        }

        this.previewText.setText(this.formatText(res));
        this.originalText.setText(this.formatText(this.preview));
    }

    /**
     * Grid cell renderer for both token adapters: createView inflates a cell wrapped by a new
     * ViewHolder, and bindView finds that holder from the view and puts the token string into its
     * text line.
     */
    private final class SimpleTextRenderer extends BackgroundComponent {

        @Override
        public final View createView(final InflaterProvider source, final ViewGroup parent) {
            final LayoutInflater inflater = source.inflaterFor(parent);
            return new ViewHolder(inflater.inflate(LayoutResIds.preference_regex_dialog_item, parent, false)).itemView;
        }

        @Override
        public final void bindView(final Object obj, final int position, final View view) {
            final String value = (String) obj;
            final ViewHolder vh = ViewHolder.from(view);

            ViewHolder.setTextOrHide(vh.textView, value);
        }

        private class ViewHolder extends tiny.lib.misc.app.ViewHolder {
            TextView textView;

            public ViewHolder(final View itemView) {
                super(itemView);

                this.textView = (TextView) this.findView(ViewIds.text_line);
            }
        }
    }

}
