package tiny.lib.misc.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import tiny.lib.misc.app.helpers.ViewInjector;

import unnamed.ToolbarView;
import unnamed.ViewBinding;
import unnamed.ViewType;

/**
 * Реализует базовую функциональность стандартного {@link Activity}.
 * <p>В классе переопределены:
 * <ul type="bullet">
 * <li>{@link #setContentView(int)} - дополняет базовый метод функцией {@link ViewInjector#injectViews(Activity, View, Class)}</li>
 * <li>{@link #setContentView(View)} - дополняет базовый метод функцией {@link ViewInjector#injectViews(Activity, View, Class)}</li>
 * <li>{@link #setContentView(View, ViewGroup.LayoutParams)} - дополняет базовый метод функцией {@link ViewInjector#injectViews(Activity, View, Class)}</li>
 * </ul></p>
 * <p>Содержит специальные методы:
 * <ul type="bullet">
 * <li>{@link #getId()} - возвращает идентификатор экземпляра активности, сохраняемый при пересоздании.</li>
 * </ul></p>
 * <p>Методы жизненного цикла активности:
 * <ul type="bullet">
 * <li>{@link #onCreate(Bundle)} - событие создания активности</li>
 * <li>{@link #onPause()} - событие паузы</li>
 * <li>{@link #onResume()} - событие возобновления</li>
 * <li>{@link #onSaveInstanceState(Bundle)} - сохранение состояния активности</li>
 * <li>{@link #onDestroy()} - уничтожение объекта активности</li>
 * </ul></p>
 * <p>Вспомогательные методы:
 * <ul type="bullet">
 * <li>{@link #finish()} - завершает работу активности и убирает ее из стека активностей</li>
 * <li>{@link #getBooleanExtra(String)} - упрощенная версия извлечения дополнительных данных намерения для значений типа {@code boolean}.</li>
 * <li>{@link #getStringExtra(String)} - упрощенная версия извлечения дополнительных данных намерения для строкового значения.</li>
 * <li>{@link #isDestroyed()} - возвращает признак выполнения метода {@link #onDestroy()} и уничтожения активности</li>
 * <li>{@link #setTitle(CharSequence)} - дополнен установкой заголовка на панель действий</li>
 * </ul></p>
 * <p>Обработчики интерфейсных событий:
 * <ul type="bullet">
 * <li>{@link #onClick(View)} - событие нажатия на элемент интерфейса</li>
 * </ul></p>
 * <p>Помимо методов, класс содержит специальные именованные поля для различных операций:
 * <ul type="bullet">
 * <li>{@code actionBar} - {@link ToolbarView}. Идентифицированная панель действий</li>
 * <li>{@code contentView} - {@link View}. Идентифицированное содержимое окна</li>
 * </ul></p>
 */
public class ExActivity extends Activity implements View.OnClickListener, Identifiable
{
	// 0. fields

	/** Панель действий. */
	protected @ViewBinding(viewType= ViewType.ExActionBar) ToolbarView actionBar;

	/** Представление содержимого. */
	protected @ViewBinding(viewType = ViewType.ContentView) View contentView;

	/** Идентификатор экземпляра активности. */
	protected int instanceId = -1;

	/** Признак приостановленности работы активности после паузы. */
	private boolean paused = true;

	/** Признак уничтожения.*/
	private boolean destroyed;

	/* BASE */

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		// Restoring the saved id keeps the same instance id after the activity is recreated, e.g.
		// on rotation.
		if(savedInstanceState != null)
			instanceId = savedInstanceState.getInt("__exInstId__", -1);

		// A fresh id is taken only when none was restored, since -1 means unset.
		if(instanceId < 0)
			instanceId = ViewInjector.nextId();

		// Pushed before super.onCreate, so the stack already holds this activity during base
		// setup.
		ActivityStack.push(this);
		super.onCreate(savedInstanceState);
		// Done again in onResume so the builder follows whichever activity is in front.
		DialogUtils.setActivity(this);
		// Run after super.onCreate because setting layouts needs the window that the base call
		// prepares.
		ViewInjector.applyContentLayouts(this);
	}

	@Override protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// The same key as in onCreate; the two must match for the id to be restored.
		outState.putInt("__exInstId__", instanceId);
	}

	@Override public final int getId()
	{
		return instanceId;
	}

	@Override protected void onDestroy()
	{
		// Set before super.onDestroy, so code running during teardown already sees the activity as
		// destroyed.
		destroyed = true;
		super.onDestroy();
	}

	@Override public boolean isDestroyed()
	{
		return destroyed;
	}

	@Override public void finish()
	{
		// Removed from the stack before the base finish; an activity destroyed without finish
		// stays on the stack.
		ActivityStack.remove(this);
		super.finish();
	}

	/* CONTENT VIEWS */

	@Override public void setContentView(int layoutResId)
	{
		super.setContentView(layoutResId);
		// Injection comes after the base call, because bound views can only be found once the
		// layout is attached.
		ViewInjector.injectViews(this, null, ExActivity.class);
	}

	@Override public void setContentView(View view)
	{
		super.setContentView(view);
		ViewInjector.injectViews(this, null, ExActivity.class);
	}

	@Override public void setContentView(View view, ViewGroup.LayoutParams params)
	{
		super.setContentView(view, params);
		ViewInjector.injectViews(this, null, ExActivity.class);
	}

	/* EVENTS */

	@Override public void onClick(View view)
	{
	}

	@Override protected void onPause()
	{
		paused = true;
		super.onPause();
	}

	@Override protected void onResume()
	{
		paused = false;
		super.onResume();
		DialogUtils.setActivity(this);
	}

	/* MISCELLANEOUS */

	/**
	 * {@inheritDoc}
	 * <p>Переопределен для установки заголовка на панель действий.</p>
	 */
	@Override public void setTitle(CharSequence title)
	{
		super.setTitle(title);
		// Null until ViewInjector binds a toolbar, so titles set earlier only reach the window.
		if(actionBar != null)
			actionBar.setTitle(title);
	}

	/**
	 * Возвращает дополнительное значение {@code boolean} пользовательского намерения.
	 * @param name
	 * @return значение или {@code false}, если намерения нет
	 */
	public final boolean getBooleanExtra(String name)
	{
		// Gives false when there is no intent, and also when the extra is missing.
		return getIntent() != null ? getIntent().getBooleanExtra(name, false) : false;
	}

	public final String getStringExtra(String name)
	{
		return getIntent() != null ? getIntent().getStringExtra(name) : null;
	}
}
