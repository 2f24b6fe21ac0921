/*
 * Vertical spinner for a number in a wrapping inclusive range, built in code as a title, an
 * increment button, a numeric field and a decrement button. Taps step once through increment or
 * decrement; long presses set one direction flag and post repeater on handler, which keeps
 * stepping while that button stays pressed. Each step writes the zero-padded value into the field,
 * which fires the text watcher attached in initViews. setCurrent and applyCurrent replace
 * out-of-range values with the minimum.
 */
package tiny.lib.ui.preference.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.StringResIds;
import unnamed.ViewParamsBuilder;

public class NumberPicker extends LinearLayout {

    /**
     * Package-visible, like the flags and handler, because the listeners and RepeatRunnable read
     * and change them directly.
     */
    Button decrementButton, incrementButton;
    EditText editText;
    /**
     * One instance shared by both long-click listeners; the two flags decide which way it steps.
     */
    final Runnable repeater = new RepeatRunnable(this);
    boolean decrementing;
    Handler handler;
    boolean incrementing;
    /**
     * Inclusive bounds; setRange changes the upper one and forces the lower back to 0.
     */
    private int minimum = 0;
    private int maximum = 23;
    /**
     * Starts at 0, but the field stays empty until a step or setCurrent writes it.
     */
    private long current;
    private TextView titleView;

    public NumberPicker(Context context) {
        super(context);
        this.initViews();
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public NumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initViews();
    }

    private void initViews() {

        setOrientation(LinearLayout.VERTICAL);

        titleView = new TextView(getContext());
        titleView.setPadding(0, 0, 0, 0);
        titleView.setGravity(Gravity.CENTER);

        incrementButton = new Button(getContext());
        incrementButton.setText(getContext().getString(StringResIds.number_picker_increment));
        incrementButton.setPadding(0, 0, 0, 0);
        incrementButton.setGravity(Gravity.CENTER);
        incrementButton.setLongClickable(true);

        editText = new EditText(getContext());
        editText.setSingleLine();
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setGravity(Gravity.CENTER);
        editText.setPadding(0, 0, 0, 0);

        decrementButton = new Button(getContext());
        decrementButton.setText(getContext().getString(StringResIds.number_picker_decrement));
        decrementButton.setPadding(0, 0, 0, 0);
        decrementButton.setGravity(Gravity.CENTER);
        decrementButton.setLongClickable(true);

        this.addView(titleView, ViewParamsBuilder.linearParams(ViewParamsBuilder.MATCH_PARENT, ViewParamsBuilder.WRAP_CONTENT).build());
        this.addView(incrementButton, ViewParamsBuilder.linearParams(ViewParamsBuilder.MATCH_PARENT, ViewParamsBuilder.WRAP_CONTENT).setWeight(1.0f).build());
        this.addView(editText, ViewParamsBuilder.linearParams(ViewParamsBuilder.MATCH_PARENT, ViewParamsBuilder.WRAP_CONTENT).setWeight(1.0f).build());
        this.addView(decrementButton, ViewParamsBuilder.linearParams(ViewParamsBuilder.MATCH_PARENT, ViewParamsBuilder.WRAP_CONTENT).setWeight(1.0f).build());

        // Bound to the constructing thread's looper, so repeated steps run on that thread.
        this.handler = new Handler();
        this.incrementButton.setOnClickListener(new IncrementClickListener(this));
        this.incrementButton.setOnLongClickListener(new IncrementLongClickListener(this));

        this.decrementButton.setOnClickListener(new DecrementClickListener(this));
        this.decrementButton.setOnLongClickListener(new DecrementLongClickListener(this));

        this.editText.addTextChangedListener(new NumberPickerTextWatcher(this));
    }

    /**
     * Wraps rather than clamps: with the default range, 0 - 1 = -1 falls below 0 and becomes 23.
     */
    public final void decrement() {
        this.current -= 1L;

        if (this.current < this.minimum) {
            this.current = this.maximum;
        }
        updateText();
    }

    /**
     * With the default range, 23 + 1 = 24 exceeds 23 and wraps to 0.
     */
    public final void increment() {
        this.current += 1L;

        if (this.current > this.maximum) {
            this.current = this.minimum;
        }
        updateText();
    }

    /**
     * Leaves current untouched, so a value above the new maximum stays until setCurrent or
     * increment replaces it.
     */
    public final void setRange(int max) {
        this.minimum = 0;
        this.maximum = max;
    }

    public final void setTitle(String title) {
        if (title != null) {
            this.titleView.setText(title);
        }
    }

    public long getCurrent() {
        return current;
    }

    public void setCurrent(long current) {
        applyCurrent(current);

        updateText();
    }

    /**
     * Out-of-range input becomes the minimum and is shown at once, e.g. 30 with range 0 to 23
     * shows "00"; in-range input is only stored, leaving the field text as it is.
     */
    void applyCurrent(long cur) {
        if ((cur < this.minimum) || (cur > this.maximum)) {
            cur = this.minimum;
            // current is assigned first, so the text shows the value that is kept.
            this.current = cur;
            updateText();
        }

        this.current = cur;
    }

    /**
     * Pads to at least two digits: 5 shows as "05", 123 as "123".
     */
    final void updateText() {
        this.editText.setText(String.format("%02d", current));
    }
}
