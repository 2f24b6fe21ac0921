/*
 * Holds process-wide UI helpers and a small instance registry. init stores the application context
 * and a layout inflater, and createUiHandler binds a Handler to the main looper for post,
 * postDelayed and removeCallbacks. get resolves a class through bindings made by bindClass or
 * bindInstance, then returns a cached instance or creates one by reflection. Every map access
 * holds one lock, but construction runs outside it.
 */
package tiny.lib.misc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.ReceiverRegistry;
import unnamed.TinyLog;

/**
 * Фабрика экземпляров некоторых объектов, связанных с UI и прочими вспомогательными объектами.
 */
public final class ExFactory extends ReceiverRegistry
{
	/**
	 * Guards both implementations and instances.
	 */
	private static final Object lock = new Object();
	private static Looper uiLooper;
	private static Handler uiHandler;
	private static Thread uiThread;
	private static LayoutInflater layoutInflater;
	
	public static void init(Context ctx)
	{
		// context is a static field inherited from ReceiverRegistry; get passes it to the
		// constructors it calls.
		context = ctx.getApplicationContext();
		layoutInflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public static void createUiHandler()
	{
		// Calls after the first one do nothing.
		if(uiHandler == null)
		{
			uiThread = Looper.getMainLooper().getThread();
			TinyLog.logInfoFormat("ExFactory.createUiHandler(threadId=%s)",
					Long.valueOf(uiThread.getId())
					);
			uiHandler = new Handler(Looper.getMainLooper());
			uiLooper = Looper.getMainLooper();
		}
	}
	
	public static boolean isUiThread()
	{
		// Returns false until createUiHandler has set uiThread.
		return Thread.currentThread() == uiThread;
	}
	
	public static void post(Runnable r)
	{
		TinyLog.assertTrue(uiHandler != null, "ExFactory does not initialized");
		uiHandler.post(r);
	}

	public static Looper getUiLooper()
	{
		return uiLooper;
	}

	public static void postDelayed(Runnable r, long delay)
	{
		TinyLog.assertTrue(uiHandler != null, "ExFactory does not initialized");
		uiHandler.postDelayed(r, delay);
	}
	
	public static void removeCallbacks(Runnable r)
	{
		TinyLog.assertTrue(uiHandler != null, "ExFactory does not initialized");
		uiHandler.removeCallbacks(r);
	}
	
	/**
	 * Maps a requested class to its bound implementation class.
	 */
	private static HashMap<Class<?>, Class<?>> implementations = new HashMap<Class<?>, Class<?>>();
	/**
	 * One cached object per implementation class.
	 */
	private static HashMap<Class<?>, Object> instances = new HashMap<Class<?>, Object>();
	
	/**
	 * Only looks up the binding and never creates an instance; an unbound class maps to itself.
	 */
	public static <T> Class<T> resolveClass(Class<T> superClazz)
	{
		Class<T> implClazz = superClazz;
		
		synchronized(lock)
		{
			Class<?> impl = implementations.get(superClazz);
			implClazz = impl != null ? (Class<T>)impl : superClazz;
		}
		
		return implClazz;
	}
	
	public static <T> T get(Class<T> clazz)
	{
		return instantiate(clazz, context);
	}
	
	private static <T> T instantiate(Class<T> clazz, Context ctx)
	{
		Class<T> implClazz;
		Object instance;
		
		synchronized(lock)
		{
			Class<?> implClass = implementations.get(clazz);
			implClazz = implClass != null ? (Class<T>)implClass : clazz;
			instance = instances.get(implClazz);
		}
		
		// Three ways are tried in turn: a constructor taking Context, a static
		// createInstance(Context), then a no-argument constructor. Each failure is swallowed. For
		// example, a class with only a private no-argument constructor fails the first two and is
		// built by the third through setAccessible.
		if(instance == null)
		{
			if(instance == null)
				try
				{
					Constructor<T> c = implClazz.getDeclaredConstructor(Context.class);
					
					if(c != null)
					{
						c.setAccessible(true);
						instance = c.newInstance(ctx);
					}
				}
				catch(Exception e)
				{
					// nop
				}
			
			if(instance == null)
				try
				{
					Method m = implClazz.getDeclaredMethod("createInstance", Context.class);
					
					if(m != null)
					{
						m.setAccessible(true);
						instance = m.invoke(null, ctx);
					}
				}
				catch(Exception e)
				{
					// nop
				}
			
			if(instance == null)
				try
				{
					Constructor<T> c = implClazz.getDeclaredConstructor();
					
					if(c != null)
					{
						c.setAccessible(true);
						instance = c.newInstance();
					}
				}
				catch(Exception e)
				{
					// nop
				}
			
			// Reached only when all three ways failed.
			if(instance == null)
				throw new InstantiationError("Instantiation of " + implClazz.getName() + " failed");
			
			// Two threads can both construct an instance; the first one stored wins, and the other
			// thread returns the stored object, so all callers share one instance.
			synchronized(lock)
			{
				Object newInstance = instances.get(implClazz);
				
				if(newInstance == null)
				{
					instances.put(implClazz, instance);
				}
				else instance = newInstance;
			}
		}
		
		return (T)instance;
	}

	/**
	 * Drops the cached instances of the old implementation and of clazz itself, so the next get
	 * builds implClass. For example, after bindClass(A, B) and then bindClass(A, C), get(A)
	 * creates a C.
	 */
	public static <T> void bindClass(Class<T> clazz, Class<? extends T> implClass)
	{
		synchronized(lock)
		{
			if(implementations.containsKey(clazz))
			{
				Class<?> impl = implementations.get(clazz);
				implementations.remove(clazz);
				instances.remove(impl);
			}

			instances.remove(clazz);
			implementations.put(clazz, implClass);
		}
	}
	
	public static <T> void bindInstance(Class<T> clazz, T instance)
	{
		synchronized(lock)
		{
			if(implementations.containsKey(clazz))
			{
				Class<?> impl = implementations.get(clazz);
				implementations.remove(clazz);
				instances.remove(impl);
			}
			
			instances.remove(clazz);
			// The binding uses the instance's runtime class, and the instance is cached under it,
			// so get returns it without constructing anything. instance must be non-null because
			// getClass is called on it.
			implementations.put(clazz, instance.getClass());
			instances.put(instance.getClass(), instance);
		}
	}
}
