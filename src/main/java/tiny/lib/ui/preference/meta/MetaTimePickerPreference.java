package tiny.lib.ui.preference.meta;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import tiny.lib.ui.preference.widgets.CustomTimePicker;

/**
 * Preference, предоставляющий интерфейс для ввода времени.
 */
public class MetaTimePickerPreference extends MetaDialogPreference {
	private CustomTimePicker timePicker;

	private int mode;
	
	/**
	 * Конструктор. Создает объект настройки.
	 */
	public MetaTimePickerPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Конструктор. Создает объект настройки.
	 */
	public MetaTimePickerPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Конструктор. Создает объект настройки.
	 */
	public MetaTimePickerPreference(Context context) {
		super(context);
	}

	
	/**
	 * Возвращает время.
	 * @return Текущее время как long.
	 */
	public long getTime() {
		// The value must be a Long; the initial value 0L guarantees that until it is changed.
		return (Long) super.getValue();
	}

	/**
	 * Устанавливает время.
	 * @param time Новое время как long.
	 */
	public void setTime(long time){
		super.setValue(time);
	}
	

	/**
	 * Устанавливает режим ввода времени.
	 * @param mode Режим
	 */
	public void setMode(int mode){
		this.mode = mode;
	}

	@Override
	protected final Object createInitialValue() {
		return 0L;
	}

	@Override
	protected final void readAttributes(AttributeSet attrs, int defStyle) {
		super.readAttributes(attrs, defStyle);
		// The mode is reset to 0 on every attribute read, overriding any earlier setMode.
		this.mode = 0;
	}

	@Override
	protected final View createDialogView(Context context) {
		timePicker = new CustomTimePicker(getContext());
		// The picker is seeded from the stored value each time the dialog is built.
		timePicker.setValue(getTime());
		timePicker.setMode(mode);
		return timePicker;
	}

	@Override
	protected final void onDialogResult(boolean positive) {
		if (positive) {
			// A negative result leaves the stored value unchanged.
			changeValue(Long.valueOf(timePicker.getValue()));
		}
	}

	@Override
	protected final void refreshDecorators() {
		// Requires the dialog view to exist; timePicker is null until createDialogView runs.
		timePicker.setValue(getTime());
		timePicker.setMode(mode);
	}
	
	public long getLong(){
		return getTime();
	}


	public void setLong(long time){
		setTime(time);
	}
	
	
}
