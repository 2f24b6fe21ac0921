/*
 * Static wrappers that forward resource, string, service, broadcast, receiver and activity calls
 * to one shared Android Context. The field is protected and static, and nothing here assigns it.
 * Subclass or same-package code must set it before any wrapper runs; until then getContext returns
 * null and every other wrapper throws NullPointerException.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;

/**
 * Static access to a shared context and thin wrappers around its methods.
 */
public class ReceiverRegistry {

    // The shared context.
    protected static Context context;

    /**
     * Returns the shared context.
     *
     * @return The shared context.
     */
    public static Context getContext()
    {
        return context;
    }

    public static Resources getResources()
    {
        return context.getResources();
    }

    public static <T> T getSystemService(String name)
    {
        // The cast is unchecked; a wrong T fails with ClassCastException where the caller assigns
        // the result.
        return (T) context.getSystemService(name);
    }

    public static ComponentName startService(Intent intent)
    {
        return context.startService(intent);
    }

    public static void unregisterReceiver(BroadcastReceiver receiver)
    {
        context.unregisterReceiver(receiver);
    }

    public static void startActivity(Intent intent)
    {
        context.startActivity(intent);
    }

    public static void sendBroadcast(Intent intent)
    {
        context.sendBroadcast(intent);
    }

    public static Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter)
    {
        return context.registerReceiver(receiver, filter);
    }

    public static String getString(int resId)
    {
        return context.getString(resId);
    }

    public static String getFormattedString(int resId, Object... formatArgs)
    {
        // Formats the resource string with the given arguments, as String.format does.
        return context.getString(resId, formatArgs);
    }

    public static String getPackageName()
    {
        return context.getPackageName();
    }

}
