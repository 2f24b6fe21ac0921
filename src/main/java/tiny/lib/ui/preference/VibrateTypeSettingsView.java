/*
 * Edits a VibrateType through a checkbox and three seek bars for pulse length, pause length and
 * repeat count, mapping each bar's progress to a value by a fixed step. setValue copies a type
 * into the widgets, user changes write back into that same object through saveValue, and
 * updateLabels shows the mapped numbers. Unchecking the box disables every view under the seek
 * group. With preview on, releasing a bar plays the edited pattern.
 */
package tiny.lib.ui.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import tiny.lib.misc.preference.VibrateMode;
import tiny.lib.misc.preference.VibrateType;

import unnamed.LayoutResIds;
import unnamed.StringResIds;
import unnamed.ViewIds;

public class VibrateTypeSettingsView extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private CheckBox enableCheck;
    private ViewGroup seeksGroup;
    private SeekBar pulseLengthSeek;
    private SeekBar pauseLengthSeek;
    private SeekBar repeatCountSeek;
    private TextView pulseLengthText;
    private TextView pauseLengthText;
    private TextView repeatCountText;

    private boolean previewOnChange;
    /**
     * Starts as a new VibrateType, then becomes the object passed to setValue; saveValue writes
     * into it in place, so the caller's object sees every edit.
     */
    private VibrateType vibrateType;

    public VibrateTypeSettingsView(final Context c) {
        super(c);

        initViews(c);
    }

    public VibrateTypeSettingsView(final Context c, final AttributeSet attrs) {
        super(c, attrs);

        initViews(c);
    }

    private void initViews(final Context c) {
        vibrateType = new VibrateType();

        // Inflated with attachToRoot true, so the lookups below search this view's own children.
        LayoutInflater.from(c).inflate(LayoutResIds.vibratetype_settings, this, true);

        enableCheck = (CheckBox) findViewById(ViewIds.check_enable);
        seeksGroup = (ViewGroup) findViewById(ViewIds.seeks_group);
        pulseLengthSeek = (SeekBar) findViewById(ViewIds.seek_pulse_length);
        pauseLengthSeek = (SeekBar) findViewById(ViewIds.seek_pause_length);
        repeatCountSeek = (SeekBar) findViewById(ViewIds.seek_repeat_count);
        pulseLengthText = (TextView) findViewById(ViewIds.text_pulse_length);
        pauseLengthText = (TextView) findViewById(ViewIds.text_pause_length);
        repeatCountText = (TextView) findViewById(ViewIds.text_repeat_count);

        pulseLengthSeek.setOnSeekBarChangeListener(this);
        pauseLengthSeek.setOnSeekBarChangeListener(this);
        repeatCountSeek.setOnSeekBarChangeListener(this);
        enableCheck.setOnClickListener(this);
    }

    public VibrateType getValue() {
        return vibrateType;
    }

    /**
     * type must be non-null. This is the inverse of saveValue's mapping with integer division:
     * onDuration 50 gives progress 4, while 55 also gives 4 and reads back as 50.
     */
    public void setValue(final VibrateType type) {
        vibrateType = type;
        pulseLengthSeek.setProgress(vibrateType.onDuration / 10 - 1);
        pauseLengthSeek.setProgress(vibrateType.offDuration / 20 - 1);
        repeatCountSeek.setProgress(vibrateType.repeatCount - 1);
        enableCheck.setChecked(vibrateType.enabled);

        // Syncs the seek group's enabled state with the checkbox. This also runs saveValue, which
        // sets mode to Simple and rounds the durations onto the bar steps.
        onClick(enableCheck);
        updateLabels();
    }

    public void setPreviewOnChange(final boolean previewOnChange) {
        this.previewOnChange = previewOnChange;
    }

    public void setEnabledVisible(final boolean visible) {
        enableCheck.setVisibility(visible ? VISIBLE : GONE);
    }

    private void saveValue() {
        final VibrateType t = vibrateType;

        // Every save forces Simple mode, whatever mode the type held before.
        t.mode = VibrateMode.Simple;

        t.enabled = enableCheck.isChecked();
        // Progress p maps to (p+1)*10 for pulse, (p+1)*20 for pause and p+1 repeats, so progress 0
        // never yields zero; progress 4 gives 50, 100 and 5.
        t.onDuration = (pulseLengthSeek.getProgress() + 1) * 10;
        t.offDuration = (pauseLengthSeek.getProgress() + 1) * 20;
        t.repeatCount = repeatCountSeek.getProgress() + 1;
    }

    /**
     * Uses the same mapping as saveValue, so the labels match what would be saved.
     */
    private void updateLabels() {
        final Context c = getContext();

        int value = (pulseLengthSeek.getProgress() + 1) * 10;
        pulseLengthText.setText(c.getString(StringResIds.vibrate_type_label_pulse_length, value));

        value = (pauseLengthSeek.getProgress() + 1) * 20;
        pauseLengthText.setText(c.getString(StringResIds.vibrate_type_label_pause_length, value));

        value = repeatCountSeek.getProgress() + 1;
        repeatCountText.setText(c.getString(StringResIds.vibrate_type_label_repeat_count, value));
    }

    /**
     * Walks nested groups depth-first, setting each leaf view to the given state and then each
     * group itself.
     */
    private void setGroupEnabled(final ViewGroup group, final boolean enabled) {
        final int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                setGroupEnabled((ViewGroup) child, enabled);
            } else {
                child.setEnabled(enabled);
            }
        }
        group.setEnabled(enabled);
    }

    @Override
    public void onClick(final View v) {
        if (v == enableCheck) {
            final boolean checked = enableCheck.isChecked();
            setGroupEnabled(seeksGroup, checked);
            saveValue();
        }
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // Changes made by the program do not refresh the labels or the value here, so setValue
        // calls updateLabels itself.
        if (fromUser) {
            saveValue();
            updateLabels();
        }
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
        // Nothing to do
    }

    /**
     * With preview on, the value is played once the user lets go of the bar.
     */
    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        if (previewOnChange) {
            saveValue();
            // A disabled type is saved but not played.
            if (vibrateType.enabled) {
                vibrateType.vibrate();
            }
        }
    }
}
