/*
 * ListActivity base that keeps an instance id across recreation in the saved state bundle and
 * registers the activity in ActivityStack. It injects annotated views whenever the content view is
 * set. The id is restored or drawn in onCreate before the push, so a recreated instance reuses its
 * earlier stack record, and finish takes that record out. Pause and destroy state are tracked in
 * local flags, and titles are mirrored onto the injected toolbar.
 */
package tiny.lib.misc.app;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import tiny.lib.misc.app.helpers.ViewInjector;
import unnamed.ToolbarView;
import unnamed.ViewBinding;
import unnamed.ViewType;

public class ExListActivity extends ListActivity implements View.OnClickListener, Identifiable {

    /**
     * Negative means unassigned; onCreate replaces it with ViewInjector.nextId when no saved id
     * exists.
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
        // A missing key yields -1, which the next check treats as unassigned.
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
        // The key matches the one onCreate reads, so a recreated instance gets the same id and
        // stack record.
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
        // Reflects this class's flag, set at the start of onDestroy rather than the platform's own
        // state.
        return destroyed;
    }

    @Override
    public void finish() {
        // Taken off the stack before super.finish, so top skips this activity from then on.
        ActivityStack.remove(this);
        super.finish();
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Injection follows every layout change so bound fields match the current view tree.
        ViewInjector.injectViews(this, null, ExListActivity.class);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ViewInjector.injectViews(this, null, ExListActivity.class);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ViewInjector.injectViews(this, null, ExListActivity.class);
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
        // Null until injection binds a toolbar; until then the title only reaches the window.
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }
}
