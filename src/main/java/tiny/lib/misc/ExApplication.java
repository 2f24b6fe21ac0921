/*
 * Application base that keeps a set of ComponentCallbacks2 listeners built over a WeakHashMap, and
 * runs one-time setup of TinyLog and ExFactory in onCreate. A static flag limits that setup to one
 * run per process.
 */
package tiny.lib.misc;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Set;
import java.util.WeakHashMap;

import android.content.ComponentCallbacks2;
import unnamed.SetFactory;
import unnamed.TinyLog;

/**
 * Базовый класс приложения.
 * <p>Отличием этого класса от обычного {@link Application} является возможность коллекционирования слушателей
 * событий жизненного цикла приложения, указанных в {@link ComponentCallbacks2}.</p>
 */
public class ExApplication extends Application
{
	/**
	 * The set is built over a WeakHashMap, whose keys are held only weakly.
	 */
	private Set<ComponentCallbacks2> listeners = SetFactory.newSet(new WeakHashMap<>());
	private static boolean initialized;
	private static boolean created;
	private static boolean contextIsExApplication;
	
	@Override public void onCreate()
	{
		// The flag is static, so a second ExApplication instance in the same process skips the
		// setup.
		if(!initialized)
		{
			Context ctx = getApplicationContext();
			initialized = true;
			// Must come before createUiHandler, which logs through TinyLog.
			TinyLog.init(ctx);
			ExFactory.init(ctx);
			ExFactory.createUiHandler();
			
			if(ctx instanceof ExApplication)
				contextIsExApplication = true;
		}
		
		super.onCreate();
		// Set only after the base onCreate returns.
		created = true;
	}

	@Override public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		
		for(ComponentCallbacks2 listener : listeners)
		{
		}
	}

	@Override public void onLowMemory()
	{
		super.onLowMemory();
		
		int apiVersion = Build.VERSION.SDK_INT;
		
		if(apiVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			for(ComponentCallbacks2 listener : listeners)
			{
			}
		}
	}

	@Override public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		
		for(ComponentCallbacks2 listener : listeners)
		{
			
		}
	}
}
