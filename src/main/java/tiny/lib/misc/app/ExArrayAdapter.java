package tiny.lib.misc.app;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

import unnamed.TinyLog;

/**
 * <p>Общее назначение адаптера массивов:
 * <ul type="bullet">
 * <li>Отображать элементы массива в списках.</li>
 * <li>Возвращать отдельное представление для элемента.</li>
 * </ul></p>
 * <p>{@link ExArrayAdapter} предоставляет {@link #inflaterFor(View)} для получения {@link LayoutInflater}.</p>
 * <h2>Управление выбором элементов</h2>
 * <p>Реализуется на основе {@link DerivedCollection}. Если источник данных является реализацией {@link IdCollection}, то
 * создается экземпляр {@link IdFilterCollection}, в противном случае - экземпляр {@link FlagSet}.</p>
 * <p>Механизм выбора при возможности использует стабильные идентификаторы с целью идентификации индексов
 * элементов при изменении их нумерации.</p>
 * @param <T>
 * @see #getFilter()
 */
public final class ExArrayAdapter<T> extends BaseAdapter implements Filterable, InflaterProvider<T>
{
	// 0. Fields

	private boolean useStableViews;
	ViewBinder<T> viewBinder;
	private int layoutId;
	private ArrayFilter filter;
	private boolean dataSetDirty = true;
	private Context context;
	private DerivedCollection<T> selection;
	private Context overrideContext;
	private LayoutInflater inflater;

	final Object lock = new Object();

	protected List<T> items = new ArrayList<T>();
	protected List<T> backupItems;

	/** Список всех выбранных. */
	private List<T> checkedItems;

	/** Список всех активированных. */
	private List<T> activatedItems;

	CharSequence filterText = null;

	// 1. Constructors

	/**
	 * Создает экземпляр.
	 * @param context контекст
	 * @param objects список объектов
	 * @param layoutId (неиспользуемый)
	 * @param binder связыватель представлений
	 * @see #getView(int, View, ViewGroup)
	 */
	public ExArrayAdapter(Context context, List<T> objects, int layoutId, ViewBinder<T> binder)
	{
		this.context = context;
		this.useStableViews = false;
		inflater = LayoutInflater.from(context);

		if(objects != null)
			items = objects;

		viewBinder = binder;
		this.layoutId = layoutId;

		// The kind of selection set depends on whether the item list itself is a IdCollection.
		if(hasStableIds())
			selection = new IdFilterCollection<T>(items);
		else
			selection = new FlagSet<T>(items);

		checkedItems = new ArrayList<T>();
		activatedItems = new ArrayList<T>();
	}

	/**
	 * Приводит набор выбранных элементов в соответствие текущему источнику данных.
	 */
	protected final void updateSelectionSource()
	{
		// Swaps the set type when the list's stable-id support has changed; otherwise it only
		// points the set at the new list.
		if(hasStableIds() && !(selection instanceof IdFilterCollection<?>))
		{
			selection = new IdFilterCollection<T>(items);
		}
		else if(!hasStableIds() && selection instanceof IdFilterCollection<?>)
		{
			selection = new FlagSet<T>(items);
		}
		else
			selection.setContents(items);
	}

	// 2. Internal

	private View getViewInternal(int position, View convertView, ViewGroup parent)
	{
		return useStableViews
			? getStableViewInternal(position, convertView, parent)
			: getViewInternalUs(position, convertView, parent);
	}

	/* UNSTABLE */

	private View getViewInternalUs(int position, View convertView, ViewGroup parent)
	{
		T item = getItem(position);
		View view;

		if(item != null)
		{
			view = convertView != null ? convertView : viewBinder.createView(this, parent);

			if((filterText == null || filterText.equals(""))
				&& viewBinder instanceof ItemMatcher)
				try
				{
					ViewBinder<T> matchable = viewBinder;
					MatchMode matchType = MatchMode.ANY;
				}
				catch(Exception e)
				{
					TinyLog.logWarnWithThrowable("ExArrayAdapter", "getViewInternalUS(): match", e);
				}

			applySelectionFlags(view, getSelectionFlags(item));
			viewBinder.bindView(item, position, view);
		}
		else
			view = null;

		return view;
	}

	/* STABLE */

	private View getStableViewInternal(int position, View convertView, ViewGroup parent)
	{
		View view;

		try
		{
			T item = getItem(position);

			if(item != null)
			{
				// A DummyView is never reused, so a real item always gets a view built by the
				// binder.
				view = convertView != null
						&& !(convertView instanceof DummyView)
					? convertView
					: viewBinder.createView(this, parent);

				if((filterText == null || filterText.equals(""))
						&& viewBinder instanceof ItemMatcher)
					try
					{
						ViewBinder<T> matchable = viewBinder;
						MatchMode matchType = MatchMode.ANY;
					}
					catch(Exception e) { TinyLog.logWarnWithThrowable("ExArrayAdapter", "getStableViewInternal()", e); }
				applySelectionFlags(view, getSelectionFlags(item));
				viewBinder.bindView(item, position, view);
			}
			else
				view = new DummyView(currentContext());
		}
		catch(Exception e)
		{
			// Any error while binding gives a placeholder rather than crashing the list.
			TinyLog.logWarnWithThrowable("ExArrayAdapter", "Exception in getStableViewInternal(): position: %s", e, position);
			view = new DummyView(currentContext());
		}

		return view;
	}

	/* Base */

	@Override public final boolean hasStableIds()
	{
		// Stable ids come from the list object itself, not from its items.
		return items instanceof IdCollection;
	}

	@Override public final int getCount()
	{
		return items.size();
	}

	@Override public final T getItem(int position)
	{
		T item;

		try
		{
			// An out-of-range position gives null, with a logged warning, rather than an
			// exception.
			item = items.get(position);
		}
		catch(Exception e)
		{
			TinyLog.logWarnWithThrowable("ExArrayAdapter", "getItem()", e);
			item = null;
		}

		return item;
	}

	@Override public final long getItemId(int position)
	{
		long id;

		if(hasStableIds())
		{
			// The id comes from the list's getId for the item at this position.
			IdCollection idItems = (IdCollection)items;
			id = idItems.getId(getItem(position));
		}
		else id = position;

		return id;
	}

	@Override public final int getItemViewType(int position)
	{
		int viewType;

		if(useStableViews)
		{
			T item = getItem(position);

			if(item == null)
			{
				TinyLog.logWarnWithArgs("ExArrayAdapter", "item = null in getItemViewType(): position: %s", position);
				// Type 1 stands for the DummyView placeholder; getViewTypeCount reports 2 types in
				// stable mode to match.
				viewType = 1;
			}
			else
				try
				{
					ViewBinder<T> viewBinder = this.viewBinder;
					viewType = 0;
				}
				catch(Exception e)
				{
					TinyLog.logWarnWithThrowable("ExArrayAdapter", "Exception in getItemViewType(): position: %s", e, position);
					viewType = 1;
				}
		}
		else
		{
			getItem(position);
			viewType = 0;
		}

		return viewType;
	}

	@Override public final void notifyDataSetChanged()
	{
		super.notifyDataSetChanged();
		dataSetDirty = true;
	}

	/* Inflater */

	private Context currentContext()
	{
		return overrideContext != null ? overrideContext : context;
	}

	@Override public final LayoutInflater inflaterFor(View view)
	{
		// With a view given, its own context is used, so the inflater follows that view's theme.
		return view == null ? inflater : LayoutInflater.from(view.getContext());
	}

	/* Selection */

	/**
	 * Флаги состояния элемента: 1 - выбран, 2 - активирован, 4 - отмечен.
	 */
	private int getSelectionFlags(T item)
	{
		int flags = 0;

		// Bit values: selected 1, activated 2, checked 4; e.g. selected and checked gives 5.
		if(selection.contains(item))
			flags |= 1;

		if(checkedItems.contains(item))
			flags |= 4;

		if(activatedItems.contains(item))
			flags |= 2;

		return flags;
	}

	/**
	 * Shows the state flags on the item view: selected, activated (from Android 3.0) and, for a
	 * Checkable view, checked.
	 */
	private static void applySelectionFlags(View view, int flags)
	{
		view.setSelected((flags & 1) != 0);

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			view.setActivated((flags & 2) != 0);

		if(view instanceof Checkable)
			((Checkable)view).setChecked((flags & 4) != 0);
	}

	// 3. Public overrides

	@Override public final View getView(int position, View convertView, ViewGroup parent)
	{
		return getViewInternal(position, convertView, parent);
	}

	@Override public final int getViewTypeCount()
	{
		// Must cover every value getItemViewType can return, which is 0 or 1.
		return useStableViews ? 2 : 1;
	}

	// 4. Public extended

	@Override public final Filter getFilter()
	{
		if(filter == null)
			filter = new ArrayFilter(this);

		return filter;
	}

	public final void select(int position)
	{
		// An out-of-range position adds null to the selection.
		T item = getItem(position);
		selection.add(item);

		notifyDataSetChanged();
	}

	public final void clearSelection()
	{
		selection.clear();
		notifyDataSetChanged();
	}

	public final <S extends ViewBinder<T>> S getViewBinder()
	{
		return (S)viewBinder;
	}

	@Override public final View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		return getViewInternal(position, convertView, parent);
	}

	/**
	 * The empty row ExArrayAdapter shows where it has no item to bind.
	 */
	static final class DummyView extends View {
		DummyView(Context context) {
			super(context);
		}
	}
}
