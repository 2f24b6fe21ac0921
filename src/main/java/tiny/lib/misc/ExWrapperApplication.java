/*
 * Deprecated application wrapper that records its base context in attachBaseContext and overrides
 * getBaseContext, getResources and getClassLoader. The resource and class loader getters fall back
 * to the base implementations whenever their fields are null.
 */
package tiny.lib.misc;

import android.content.Context;
import android.content.res.Resources;

import java.lang.reflect.Field;

import unnamed.TinyLog;

/**
 * Обертка приложения.
 */
@Deprecated
public class ExWrapperApplication extends ExApplication
{
	private Context baseContext;
	private ExResources resources;
	private ExClassLoader classLoader;
	
	@Override public Context getBaseContext()
	{
		// Returns the recorded context, which is null before attachBaseContext runs.
		return baseContext;
	}
	
	@Override public ClassLoader getClassLoader()
	{
		return classLoader != null ? classLoader : super.getClassLoader();
	}
	
	@Override public Resources getResources()
	{
		return resources != null ? resources : super.getResources();
	}
	
	@Override protected void attachBaseContext(Context base)
	{
		// Recorded before the fixup steps and before super.attachBaseContext.
		baseContext = base;
		fixupResources(base.getResources());
		fixupClassLoader(base.getClassLoader());
		super.attachBaseContext(base);
	}

	private void fixupResources(Resources base)
	{
		resources = null;
		
		if(resources != null)
		{
			ExResources res = resources;
			Class<?> clazz;
			
			try
			{
				clazz = baseContext.getClass();
				Field f = clazz.getDeclaredField("mPackageInfo");
				f.setAccessible(true);
				Object obj = f.get(baseContext);
				clazz = obj.getClass();
				f = clazz.getDeclaredField("mResources");
				f.setAccessible(true);
				f.set(obj, res);
				clazz = baseContext.getClass();
				f = clazz.getDeclaredField("mResources");
				f.setAccessible(true);
				f.set(baseContext, res);
			}
			catch(NoSuchFieldException e)
			{
				TinyLog.logErrorWithThrowable("ExWrapperApplication", e);
			}
			catch(IllegalAccessException e)
			{
				TinyLog.logErrorWithThrowable("ExWrapperApplication", e);
			}
		}
	}
	
	private void fixupClassLoader(ClassLoader base)
	{
		classLoader = null;
	}
}
