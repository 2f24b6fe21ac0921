/*
 * A support Fragment base that runs subclass view and activity setup either inline or as a
 * background task. In non-lazy mode, onViewCreated injects views and calls onLazyViewCreated, and
 * onActivityCreated calls onLazyActivityCreated directly. In lazy mode, a LazyViewTask is handed
 * to TaskExecutor. onActivityCreated then only stores its bundle and sets and notifies
 * activityCreated, so a waiting task knows the activity is ready. The loading view is toggled by
 * posting a FragmentLazyViewToggle.
 */
package tiny.lib.misc.app.helpers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
 * Common Fragment implementation.
 * - View injection after the view is created
 * - onLazyActivityCreated, onLazyViewCreated instead of onActivityCreated and onViewCreated,
 *   optionally executed in the background when the fragment is lazy
 */
public class ExFragmentBase extends Fragment implements View.OnClickListener, LazyViewHost {

	/**
	 * Set and notified under its own monitor in lazy mode, so a background task can wait on it.
	 */
	final AtomicBoolean activityCreated = new AtomicBoolean(false);
	/**
	 * Written before the flag is set, so a thread that sees the flag through the monitor also sees
	 * this bundle.
	 */
	Bundle activityCreatedBundle;
	
	ViewGroup containerView;

	boolean isLazy;
	int realViewResId;
	
	public ExFragmentBase() {}
	
	public ExFragmentBase(Bundle args) {
        this();
        setArguments(args);
    }

	
	protected Animation getFadeAnimation(float from, float to, long duration){
		AlphaAnimation animation = new AlphaAnimation(from, to);
		animation.setInterpolator(new AccelerateDecelerateInterpolator());
		animation.setDuration(duration);
		return animation;
	}
	
	/**
	 * Shows/hides loading with given alpha
	 * @param show
	 * @param alpha
	 */
	protected void setLoading(boolean show, float alpha){
		ExFactory.post(new FragmentLazyViewToggle(this, show, alpha));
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
		
		// Runs on the calling thread before either path, and so before any view injection.
		onBeforeApplyContent(savedInstanceState);
		
		// Lazy loading this content
		if(isLazy){
			// The task gets the view and saved state, so injection and onLazyViewCreated happen
			// inside it rather than here.
			TaskExecutor.execute(new LazyViewTask(this, view, savedInstanceState));
		} else {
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
		// Returns null while the fragment has no view, instead of throwing.
		return getView() != null ? (T) getView().findViewById(resId) : null;
	}
	
	@SuppressWarnings("unchecked")
	public <T extends View> T findViewByIdEx(View parent, int resId){
		return parent != null ? (T) parent.findViewById(resId) : null;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// FragmentViewInjector gets the first chance to build the view. Only when it returns null
		// does the Fragment default run, and its result becomes the main view.
		View view = FragmentViewInjector.createView(this, inflater, container);
		if(view == null) {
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
