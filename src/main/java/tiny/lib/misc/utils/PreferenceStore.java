/*
 * Base class for typed access to one private SharedPreferences file, whose name each subclass
 * supplies. Keys and default values are passed as resource ids and resolved through the
 * application context. The preferences open lazily on first use and stay cached until refresh
 * clears them. Every put commits synchronously.
 */
package tiny.lib.misc.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

public abstract class PreferenceStore {
    protected static String separator = ";|;";
    
    protected Context context;
    private SharedPreferences preferences;
    private Resources resources;   
    
    private static float defaultScale = 100f;
    
    protected PreferenceStore(Context context) {
    	// Keeps only the application context, so the store does not hold on to an Activity that
    	// was passed in.
    	this.context = context.getApplicationContext();
    }
    
    /**
     * Get preference name to open (for internal use)
     */
    abstract public String getPreferenceName();
    
    /**
     * Opens the file once and returns this cast to the caller's subclass type for chaining. The
     * cast is unchecked, so a T that is not the real type fails with ClassCastException at the
     * call site.
     */
    public final <T extends PreferenceStore> T openPreferences() {
        if (preferences == null) {
            preferences = context.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE);
        }
        
        @SuppressWarnings("unchecked")
		T rv = (T) this;
        return rv;
    }
    
    /**
     * Get resource {@link String} id from resource int id
     * @param id of resource
     * @return string resource
     */
    private String getKey(int id) {
        return context.getString(id);
    }

    /**
     * Get {@link SharedPreferences}
     * @return Shared preference instance
     */
    private SharedPreferences getPreferences() {
        if (preferences == null) {
            openPreferences();
        }

        return preferences;
    }

    /**
     * Get {@link Resources}
     * @return Resources instance
     */
    private Resources getResources() {
        if (resources == null) {
        	resources = context.getResources();
        }

        return resources;
    }
    
    /**
     * Opens the preferences again on next use, to see what other components wrote.
     */
    public final void refresh() {
        // With the cache cleared, the next getPreferences call opens the file again.
        preferences = null;
    }

    /**
     * commit writes synchronously and blocks the caller until the write finishes.
     */
    public final void putInt(int keyId, int value) {
        getPreferences().edit().putInt(getKey(keyId), value).commit();
    }
    
    /**
     * A defValueId of 0 means no resource default: false here, null in getString and 0 in getInt.
     */
    public final boolean getBoolean(int keyId, int defValueId) {
        return getPreferences().getBoolean(getKey(keyId), defValueId != 0 && getResources().getBoolean(defValueId));
    }
    
    public final void putTrue(int keyId) {
        getPreferences().edit().putBoolean(getKey(keyId), true).commit();
    }

    public final String getString(int keyId, int defValueId) {
        return getPreferences().getString(getKey(keyId), defValueId != 0 ? getResources().getString(defValueId) : null);
    }
    
    public final void putString(int keyId, String value) {
        getPreferences().edit().putString(getKey(keyId), value).commit();
    }

    public final int getInt(int keyId, int defValueId) {
        return getPreferences().getInt(getKey(keyId), defValueId != 0 ? getResources().getInteger(defValueId) : 0);
    }
}
