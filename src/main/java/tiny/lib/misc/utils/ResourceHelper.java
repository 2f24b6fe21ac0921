package tiny.lib.misc.utils;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;

/**
 * Helper class for working with resources
 */
public final class ResourceHelper
{
	/**
	 * Read file from raw resources as string
	 */
	public static String readRawResource(Context context, int resId)
	{
		InputStream inputStream = context.getResources().openRawResource(resId);
		InputStreamReader in = new InputStreamReader(inputStream, Charset.forName("UTF8"));

		StringBuilder text = null;
		try
		{
			// available() only sizes the builder up front; reading continues until read() returns
			// -1.
			text = new StringBuilder(inputStream.available());
			char[] buffer = new char[0x200];

			int read;
			do
			{
				read = in.read(buffer);
				if (read > 0) text.append(buffer, 0, read);
			} while (read > 0);
		}
		catch (IOException e)
		{
			// On a read error the text read so far is still returned.
			e.printStackTrace();
		}
		finally
		{
			try
			{
				in.close();
			}
			catch (IOException e)
			{
			}
		}

		// After the try block starts, text is never null, so this returns null only if the
		// StringBuilder was never created.
		return text != null ? text.toString() : null;
	}

	/**
	 * Resolve resource id by name
	 */
	public static int getResourceId(Context context, String type, String name)
	{
		int result = 0;

		if (context != null)
		{
			Resources resources = context.getResources();
			String packageName = context.getPackageName();

			if (resources != null)
			{
				result = resources.getIdentifier(name, type, packageName);
			}
		}

		return result;
	}

	/**
	 * Get string resource by name or return default string
	 */
	public static String getStringOr(Context context, String name, String defaultString)
	{
		int stringId = getResourceId(context, "string", name);
		if (stringId != 0)
		{
			try
			{
				return context.getString(stringId);
			}
			catch (Resources.NotFoundException f)
			{
			}
		}

		return defaultString;
	}

	/**
	 * Get formatted string resource by name; the fallback is formatted only
	 * when the found id can't be loaded, otherwise returned as is
	 */
	public static String getStringFormatted(Context context, String name, String formatString, Object... args)
	{
		int stringId = getResourceId(context, "string", name);
		if (stringId != 0)
		{
			try
			{
				// A non-zero id can still fail to load; then the fallback is formatted with args.
				return context.getString(stringId, args);
			}
			catch (Resources.NotFoundException f)
			{
				return String.format(formatString, args);
			}
		}

		// When the name resolves to no id, the fallback is returned unformatted.
		return formatString;
	}

	/**
	 * Resolve resource id from a name like R.type.name or package.R.type.name
	 */
	public static int resolveResourceId(Context context, String resourceName)
	{
		int resId = 0;

		try
		{
			// "R.string.x" uses the context package; "pkg.R.string.x" uses "pkg". A package name
			// containing dots is split into more parts and resolves wrong.
			String[] element = resourceName.split("\\.");

			if (element != null && element.length > 0)
			{
				String packageName = null;
				String resSubtype = null;
				String resName = null;

				int i = 0;
				if (!element[i].equals("R"))
				{
					packageName = element[i++];
				}
				else
				{
					packageName = context.getPackageName();
				}

				// Too few parts throw here; the catch below turns that into 0.
				resSubtype = element[++i];
				resName = element[++i];

				resId = context.getResources().getIdentifier(resName, resSubtype, packageName);
			}
		}
		catch (Exception e)
		{
		}

		return resId;
	}

	/**
	 * Get integer resource by name or -1 if not found
	 */
	public static int getIntegerOr(Context context, String name)
	{
		int intId = getResourceId(context, "integer", name);
		// -1 also comes back when the integer resource itself is -1.
		return intId == 0 ? -1 : context.getResources().getInteger(intId);
	}

	private static HashMap<String, String> stringCache = new HashMap<String, String>();

	/**
	 * Get string resource by name, caching the result
	 */
	public static String getCachedString(Context context, String name, String defaultValue)
	{
		// The cache is keyed only by name, so the first context and default used for a name stick,
		// including a default returned when the lookup failed.
		if (!stringCache.containsKey(name))
			stringCache.put(name, getStringOr(context, name, defaultValue));

		return stringCache.get(name);
	}

	private static HashMap<String, String> secondaryStringCache = new HashMap<String, String>();
}
