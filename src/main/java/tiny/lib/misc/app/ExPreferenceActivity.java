/*
 * PreferenceActivity base that keeps an instance id across recreation, registers the activity in
 * ActivityStack, and injects annotated views and preferences. onCreate restores or draws the id,
 * pushes the activity, then applies content layouts and preferences XML. Each later setContentView
 * re-injects views, and each preference load re-injects preferences. The two listener callbacks
 * answer false by default, and bindChangeListeners attaches one change listener to the loaded
 * tree.
 */
package tiny.lib.misc.app;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;
import android.view.View;
import android.view.ViewGroup;

import tiny.lib.misc.app.helpers.ViewInjector;
import unnamed.ToolbarView;
import unnamed.ViewBinding;
import unnamed.ViewType;

@SuppressWarnings("UnusedDeclaration")
public class ExPreferenceActivity extends PreferenceActivity implements Preference.OnPreferenceChangeListener,
        Preference.OnPreferenceClickListener, View.OnClickListener, Identifiable {

    /**
     * -1 means unassigned; onCreate draws a new id for any negative value.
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
        // Restored before the push so ActivityStack can match this instance to its earlier record
        // by class and id.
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
        // Runs after content layouts are applied, so preferences are loaded into the activity's
        // final layout.
        ViewInjector.applyPreferencesXml(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key onCreate reads, so the id and stack record carry over to the
        // recreated instance.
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
        // Uses this class's own flag, which turns true at the start of onDestroy.
        return destroyed;
    }

    @Override
    public void finish() {
        // Removed before super.finish, so top stops returning this activity once it is finishing.
        ActivityStack.remove(this);
        super.finish();
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Re-injected after each content change so view fields match the current layout.
        ViewInjector.injectViews(this, null, ExPreferenceActivity.class);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ViewInjector.injectViews(this, null, ExPreferenceActivity.class);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ViewInjector.injectViews(this, null, ExPreferenceActivity.class);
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
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    @Override
    public void onClick(View view) {
    }

    /** {@link ViewInjector} */
    @Override
    public void addPreferencesFromResource(int preferencesResId) {
        super.addPreferencesFromResource(preferencesResId);
        // Each load re-runs preference injection, so annotated fields can bind to the preferences
        // just added.
        ViewInjector.injectPreferences(this, ExPreferenceActivity.class);
    }

    /** {@link ViewInjector} */
    @Override
    public void addPreferencesFromIntent(Intent intent) {
        super.addPreferencesFromIntent(intent);
        ViewInjector.injectPreferences(this, ExPreferenceActivity.class);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Returning false tells the framework not to store the new value, so a subclass must
        // override this to accept changes.
        return false;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Returning false reports the click as not handled, so the framework goes on with its
        // default handling.
        return false;
    }

    /**
     * Reaches the top-level preferences and the direct children of top-level groups; preferences
     * nested deeper get no listener. Needs preferences to be loaded first, since root is used
     * without a null check.
     */
    public final void bindChangeListeners(Preference.OnPreferenceChangeListener listener) {
        PreferenceScreen root = getPreferenceScreen();
        int count = root.getPreferenceCount();
        for (int i = 0; i < count; i++) {
            Preference preference = root.getPreference(i);
            if (preference instanceof PreferenceGroup) {
                PreferenceGroup group = (PreferenceGroup) preference;
                for (int j = 0, groupCount = group.getPreferenceCount(); j < groupCount; j++) {
                    group.getPreference(j).setOnPreferenceChangeListener(listener);
                }
            }
            // The group itself also gets the listener, after its children.
            preference.setOnPreferenceChangeListener(listener);
        }
    }
}
