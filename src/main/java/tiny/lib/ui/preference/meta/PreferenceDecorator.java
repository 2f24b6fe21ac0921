package tiny.lib.ui.preference.meta;

/**
 * Интерфейс изменителя свойств настроечного элемента.
 */
public interface PreferenceDecorator {
	/**
	 * Вызывается для добавления или изменения дополнительных элементов
	 * к представлению настройки.
	 * @param pref Настроечный элемент
	 */
	void apply(MetaPreference pref);
}
