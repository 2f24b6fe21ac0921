/*
 * A support ListFragment base with the same two setup modes as ExFragmentBase. In non-lazy mode,
 * views are injected and onLazyViewCreated and onLazyActivityCreated are called inline from the
 * lifecycle callbacks. In lazy mode, a ListLazyViewTask does the injection and onLazyViewCreated
 * on TaskExecutor. That task then waits on activityCreated, which onActivityCreated sets and
 * notifies after storing its bundle, before it calls onLazyActivityCreated. Loading is toggled by
 * posting a ListLazyViewToggle.
 */
package tiny.lib.misc.app.helpers;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.util.concurrent.atomic.AtomicBoolean;

import tiny.lib.misc.ExFactory;
import tiny.lib.misc.utils.TaskExecutor;

/**
 * Common ListFragment implementation
 * - View injection after the view is created
 * - onLazyActivityCreated, onLazyViewCreated instead of onActivityCreated and onViewCreated,
 *   optionally executed in the background when the fragment is lazy
 */
public class ExListFragmentBase extends ListFragment implements View.OnClickListener, LazyViewHost {

	/**
	 * The monitor ListLazyViewTask waits on; it stays true once set for this fragment instance.
	 */
	final AtomicBoolean activityCreated = new AtomicBoolean(false);
	Bundle activityCreatedBundle;
	
	ViewGroup containerView;

	boolean isLazy;
	int realViewResId;
	
	public ExListFragmentBase() {}
	
	public ExListFragmentBase(Bundle args) {
		this();
		setArguments(args);
	}

	protected Animation getFadeAnimation(float from, float to, long duration){
		AlphaAnimation animation = new AlphaAnimation(from, to);
		animation.setInterpolator(new AccelerateDecelerateInterpolator());
		animation.setDuration(duration);
		// Fill before and after keeps the view at the start alpha until the animation begins and
		// at the end alpha afterwards. For example, a fade from 1 to 0 leaves the view invisible.
		animation.setFillEnabled(true);
		animation.setFillAfter(true);
		animation.setFillBefore(true);
		return animation;
	}
	
	/**
	 * Shows/hides loading with given alpha
	 * @param show
	 * @param alpha
	 */
	protected void setLoading(boolean show, float alpha){
		ExFactory.post(new ListLazyViewToggle(this, show, alpha));
	}

	/**
	 * Shows/hides loading
	 * @param show
	 */
	protected void setLoading(boolean show){
		setLoading(show, 1f);
	}
	
	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		onBeforeApplyContent(savedInstanceState);
		
		// Lazy loading this content
		if(isLazy){
			TaskExecutor.execute(new ListLazyViewTask(this, view, savedInstanceState));
		} else {
			// The same class argument is used here and in ListLazyViewTask, so both paths inject
			// views alike.
			FragmentViewInjector.injectFragmentViews(this, view, ExFragmentBase.class);
			onLazyViewCreated(view, savedInstanceState);
		}
	}
	
	/**
	 * Called before the content is applied
	 * @param savedInstanceState
	 */
	protected void onBeforeApplyContent(Bundle savedInstanceState){
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if(isLazy){
			// Stored before the flag so ListLazyViewTask, which reads it after waking, gets this
			// bundle.
			activityCreatedBundle = savedInstanceState;
			synchronized(activityCreated){
				activityCreated.set(true);
				activityCreated.notify();
			}			
		} else {
			onLazyActivityCreated(savedInstanceState);
		}
	}
	
	protected void onLazyActivityCreated(Bundle savedInstanceState){
	}
	protected void onLazyViewCreated(View view, final Bundle savedInstanceState){
	}
	
	public void post(Runnable runnable){
		ExFactory.post(runnable);
	}
	
	public void postDelayed(Runnable runnable, long time){
		ExFactory.postDelayed(runnable, time);
	}
	
	@Override
	public void onClick(View v) {
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findViewByIdEx(int resId){
		return getView() != null ? (T) getView().findViewById(resId) : null;
	}
	
	@SuppressWarnings("unchecked")
	public <T extends View> T findViewByIdEx(View parent, int resId){
		return parent != null ? (T) parent.findViewById(resId) : null;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = FragmentViewInjector.createView(this, inflater, container);
		if(view == null) {
			// When the injector returns no view, ListFragment's own view is used and stored as the
			// container, so that view must be a ViewGroup.
			view = super.onCreateView(inflater, container, savedInstanceState);
			setMainView(view);
		}
		return view;
	}
	
	View lazyView;
		
	@Override
	public void setLoadingView(View view) {
		lazyView = view;
	}

	public void setErrorView(View view) {
	}

	public void setMainView(View view) {
		containerView = (ViewGroup) view;
	}
	
	@Override
	public void setLazy(boolean lazy) {
		this.isLazy = lazy;
	}
	
	@Override
	public void setRealViewResId(int layoutId) {
		this.realViewResId = layoutId;
	}
}
