/*
 * FragmentActivity base that gives each instance an id that survives recreation through the saved
 * state bundle. It registers the activity in ActivityStack and injects annotated views after each
 * setContentView. onCreate restores or draws the id before pushing, so a recreated activity
 * matches its earlier stack record, and finish removes that record. It also keeps its own paused
 * and destroyed flags and forwards setTitle to the injected toolbar.
 */
package tiny.lib.misc.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import tiny.lib.misc.app.helpers.ViewInjector;
import unnamed.ToolbarView;
import unnamed.ViewBinding;
import unnamed.ViewType;

public class ExFragmentActivity extends FragmentActivity implements View.OnClickListener, Identifiable {

    /**
     * -1 means no id yet; any negative value makes onCreate draw a new one from
     * ViewInjector.nextId.
     */
    protected int instId = -1;
    private boolean destroyed;
    /** {@link ViewInjector} */
    @ViewBinding(viewType = ViewType.ExActionBar)
    protected ToolbarView actionBar;
    /** {@link ViewInjector} */
    @ViewBinding(viewType = ViewType.ContentView)
    protected View contentView;
    private boolean paused = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before ActivityStack.push, which matches records by class and this id.
        if (savedInstanceState != null) {
            instId = savedInstanceState.getInt("__exInstId__", -1);
        }
        if (instId < 0) {
            instId = ViewInjector.nextId();
        }
        ActivityStack.push(this);
        super.onCreate(savedInstanceState);
        DialogUtils.setActivity(this);
        ViewInjector.applyContentLayouts(this);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key onCreate reads back, so the id survives recreation.
        outState.putInt("__exInstId__", instId);
    }

    @Override
    public final int getId() {
        return instId;
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public boolean isDestroyed() {
        // Answers from this class's own flag, which turns true as soon as onDestroy begins, before
        // super.onDestroy runs.
        return destroyed;
    }

    @Override
    public void finish() {
        // Removed before super.finish, so top no longer returns this activity once finishing
        // begins.
        ActivityStack.remove(this);
        super.finish();
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Runs after every content change, so annotated fields point at views of the new layout.
        ViewInjector.injectViews(this, null, ExActivity.class);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ViewInjector.injectViews(this, null, ExActivity.class);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ViewInjector.injectViews(this, null, ExActivity.class);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onPause() {
        paused = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        paused = false;
        super.onResume();
        DialogUtils.setActivity(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // actionBar stays null until view injection fills it, so a title set before any
        // setContentView reaches only the window.
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }
}
