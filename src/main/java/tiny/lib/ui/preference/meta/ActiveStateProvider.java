package tiny.lib.ui.preference.meta;

/**
 * Интерфейс оболочки настроечного элемента,
 * предоставляющего статус активности.
 */
public interface ActiveStateProvider {
	/**
	 * Reports whether the item is currently active.
	 */
	boolean isActive();
}
