/*
 * Binds views, layouts and preferences to annotated fields and classes by reflection, resolving
 * resource names to integer ids first. Each injector walks the class chain upward from the
 * concrete class until a stop class, gathers annotated fields and resolves their names in one
 * batch. It then looks up each view or preference and stores it in its field. Resolved ids go into
 * a static name-to-id cache shared by all calls, so a name reaches LicenseHelper.resolveResources
 * only on a cache miss.
 */
package tiny.lib.misc.app.helpers;

import android.app.Activity;
import android.content.res.Resources;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import tiny.lib.misc.ExFactory;
import tiny.lib.misc.app.ChildrenProvider;
import tiny.lib.misc.licensing.LicenseHelper;
import tiny.lib.misc.utils.LibraryBase;
import tiny.lib.misc.utils.NativeLibraryLoader;
import tiny.lib.misc.utils.StrUtils;

import unnamed.FieldBinding;
import unnamed.FieldOption;
import unnamed.HashBiMap;
import unnamed.ToolbarView;
import unnamed.BiMap;
import unnamed.ViewBinding;

public class ViewInjector {
	/**
	 * Source for nextId. It starts at 1 and is only ever incremented.
	 */
	private static int idCounter = 1;

	/**
	 * Name-to-id cache shared by every resolver here. Entries are added and never removed, so
	 * after its first resolution a name is served from here.
	 */
	private static HashMap<String, Integer> resourceIdCache = new HashMap<String, Integer>();

	/**
	 * Fills every value of ids, using the cache where it can. Callers pass keys with null values.
	 */
	private static void resolveAllIds(Map<String, Integer> ids) {
		resolveIdsInto(ids, true);
	}

    /**
     * Writes a resolved id into ids for each key. With mapAll true, cached names are filled
     * directly and only misses are resolved natively. With mapAll false, every key is resolved
     * natively without consulting the cache. A native result of 0 throws
     * Resources.NotFoundException, and a false return from resolveResources throws
     * RuntimeException.
     */
    private static void resolveIdsInto(Map<String, Integer> ids, boolean mapAll) {
        NativeLibraryLoader.loadLibrary(LibraryBase.class);
        ArrayList<String> nativeIds = new ArrayList<String>();
        if (mapAll) {
            for (String name : ids.keySet()) {
                if (StrUtils.isEmpty(name)) {
                    throw new RuntimeException("Can't resolve resource " + name);
                }
                Integer id = resourceIdCache.get(name);
                if (id != null) {
				    ids.put(name, id);
                } else {
                    nativeIds.add(name);
                }
            }
        } else {
            // Only getResourceId takes this path, and it has already missed the cache itself.
            nativeIds.addAll(ids.keySet());
        }
		if (nativeIds.size() > 0) {
			String[] names = nativeIds.toArray(new String[nativeIds.size()]);
			// Output array that resolveResources fills, index for index with names.
			int[] nativeRes = new int[names.length];
			if (!LicenseHelper.resolveResources(ExFactory.getContext(), names, nativeRes)) {
				throw new RuntimeException("General error in resources!");
			}
			for (int i = 0, len = names.length; i < len; ++i) {
                if (nativeRes[i] == 0) {
                    throw new Resources.NotFoundException(names[i]);
                }
				// Every resolved id is cached, so later calls skip the native lookup for this
				// name.
				resourceIdCache.put(names[i], nativeRes[i]);
				ids.put(names[i], nativeRes[i]);
			}
		}
	}

	/**
	 * Returns the cached id for idName, or resolves that name alone and caches it. For example,
	 * the first call for a name goes through resolveIdsInto and stores, say, 0x7f0a0001. A second
	 * call returns that value straight from the cache. An empty name throws.
	 */
	static int getResourceId(String idName) {
		if (StrUtils.isEmpty(idName)) {
			throw new RuntimeException("Can't resolve resource " + idName);
		}
		Integer id = resourceIdCache.get(idName);
		if (id != null) {
			return id;
		}
		// A single null-valued entry, which resolveIdsInto fills in place.
		Map<String, Integer> resIds = new HashMap<String, Integer>();
		resIds.put(idName, null);
		resolveIdsInto(resIds, false);
		return resIds.get(idName);
	}

	/**
	 * Sets FieldOption fields to views, and sets ViewBinding fields to the content view or its
	 * first ToolbarView. The walk runs from the activity's class up through tillClass itself.
	 * Views are looked up in rootView, or in the activity when rootView is null.
	 */
	public static void injectViews(Activity activity, View rootView, Class<?> tillClass) {
		Class<?> activityClass = activity.getClass();
		// Unlike the fragment injector, the stop class here is tillClass's superclass, so fields
		// declared on tillClass are injected too. For example, with Sub extends Base extends
		// Activity and tillClass Base, the walk covers Sub and Base and stops at Activity.
		Class<?> till = tillClass != null ? tillClass.getSuperclass() : Activity.class;
		ToolbarView actionBar = null;
		View contentView = null;
		// The content view is the first child of the window's content frame. It stays null when
		// that frame is missing, is not a ViewGroup, or has no children.
		View rootContent = activity.findViewById(android.R.id.content);
		if (rootContent != null) {
			if (rootContent instanceof ViewGroup) {
				ViewGroup contentGroup = (ViewGroup) rootContent;
				if (contentGroup.getChildCount() > 0) {
					contentView = contentGroup.getChildAt(0);
				}
			}
		}
		try {
			ArrayList<String> idStrings = new ArrayList<String>();
			Map<String, AnnotatedField<Field, FieldOption>> idFieldMap = new HashMap<String, AnnotatedField<Field, FieldOption>>();
			// Makes the action bar search run at most once, however many ExActionBar fields exist.
			// Later fields reuse the same result, which may be null.
			boolean searchContentView = true;
			Class<?> currentClass = activityClass;
			for (; currentClass != null; currentClass = currentClass.getSuperclass()) {
				if (currentClass.equals(till)) {
					break;
				}
				Field[] fields = currentClass.getDeclaredFields();
				for (Field field : fields) {
					FieldOption fieldOption = field.getAnnotation(FieldOption.class);
					if (fieldOption != null) {
						field.setAccessible(true);
						String id = fieldOption.value();
						// A later field with the same name replaces the earlier one in the map, so
						// only one of them is injected.
						idFieldMap.put(id, new AnnotatedField<Field, FieldOption>(field, fieldOption));
						idStrings.add(id);
					} else {
						ViewBinding viewDefinition = field.getAnnotation(ViewBinding.class);
						if (viewDefinition != null) {
							field.setAccessible(true);
							switch(viewDefinition.viewType()) {
							case ContentView:
								field.set(activity, contentView);
								break;
							case ExActionBar:
								if (searchContentView) {
									actionBar = findActionBar(contentView);
									searchContentView = false;
								}
								field.set(activity, actionBar);
								break;
							}
						}
					}
				}
			}
			if (idStrings.size() > 0) {
				BiMap<String, Integer> idToNative = resolveIdList(idStrings);
				for (AnnotatedField<Field, FieldOption> idFieldPair : idFieldMap.values()) {
					Integer nativeId = idToNative.get(idFieldPair.annotation.value());
					if (nativeId == null) {
						throw new NullPointerException("Can't resolve resource " + idFieldPair.annotation.value());
					}
					android.view.View resultView;
					if (null == rootView) {
						resultView = activity.findViewById(nativeId);
					} else {
						resultView = rootView.findViewById(nativeId);
					}
					if (resultView != null) {
						Class<? extends View> viewClass = resultView.getClass();
						// ImageButton is checked by exact class because it does not extend Button,
						// so subclasses of ImageButton get no listener unless the field is
						// required. The activity must implement View.OnClickListener whenever this
						// branch runs.
						if (idFieldPair.annotation.isRequired() || Button.class == viewClass ||
								ImageButton.class == viewClass ||
								Button.class.isAssignableFrom(viewClass)) {
							resultView.setOnClickListener((View.OnClickListener)activity);
						}
						idFieldPair.field.set(activity, resultView);
						if (resultView instanceof ChildrenProvider) {
							// Children of a ChildrenProvider are matched back to fields by their
							// native id.
							injectChildViews((ChildrenProvider)resultView, activity, idFieldMap, idToNative);
						}
					}
				}
			}
			//Fix action bar
			if (null != actionBar) {
				// Reached only when an ExActionBar field was present and a ToolbarView was found
				// under the content view.
				actionBar.setTitle(activity.getTitle());
				actionBar.setBackButtonVisible(false);
				actionBar.setIconVisible(false);
			}
		} catch (Exception e) {
			// Checked reflection exceptions are wrapped. Runtime ones, including resolution
			// failures, are rethrown as they are.
			if (e instanceof RuntimeException) {
				throw (RuntimeException)e;
			} else {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Returns a bidirectional name-to-id map for ids. Cached entries are taken directly, and the
	 * rest are resolved in one native batch whose results are also cached. An empty name throws
	 * before any native call, and a native id of 0 throws Resources.NotFoundException.
	 */
	static BiMap<String, Integer> resolveIdList(ArrayList<String> ids) {
		NativeLibraryLoader.loadLibrary(LibraryBase.class);
		BiMap<String, Integer> result = new HashBiMap<>();
		ArrayList<String> nativeIds = new ArrayList<String>();
		for (int i = 0, len = ids.size(); i < len; ++i) {
			String nId = ids.get(i);
			if (StrUtils.isEmpty(nId)) {
				throw new RuntimeException("Can't resolve resource " + nId);
			}
			Integer id = resourceIdCache.get(nId);
			if (id != null) {
				result.put(nId, id);
			} else {
				nativeIds.add(nId);
			}
		}
		if (nativeIds.size() > 0) {
			String[] names = nativeIds.toArray(new String[nativeIds.size()]);
			int[] nativeRes = new int[names.length];
			if (!LicenseHelper.resolveResources(ExFactory.getContext(), names, nativeRes)) {
				throw new RuntimeException("General error in resources!");
			}
			for (int i = 0, len = names.length; i < len; ++i) {
				if (nativeRes[i] == 0) {
					throw new Resources.NotFoundException(names[i]);
				}
				resourceIdCache.put(names[i], nativeRes[i]);
				result.put(names[i], nativeRes[i]);
			}
		}
		return result;
	}

	/**
	 * Walks a ChildrenProvider's children depth-first. Each child's id is mapped back to its name
	 * through idToNative, and the field registered for that name is set on owner. A child with no
	 * matching field is skipped along with its descendants. No click listeners are set here.
	 */
	static void injectChildViews(ChildrenProvider viewGroup, Object owner, Map<String, AnnotatedField<Field, FieldOption>> idFieldMap, BiMap<String, Integer> idToNative) throws IllegalAccessException {
		for (View childView : viewGroup.getChildren()) {
			String id = idToNative.getKeyForValue(childView.getId());
			if (null != id) {
				AnnotatedField<Field, FieldOption> idFieldPair = idFieldMap.get(id);
				if (idFieldPair != null) {
					idFieldPair.field.set(owner, childView);
					if (childView instanceof ChildrenProvider) {
						injectChildViews((ChildrenProvider)childView, owner, idFieldMap, idToNative);
					}
				}
			}
		}
	}

	/**
	 * Depth-first, pre-order search that returns the first ToolbarView found. It returns null for
	 * a null view or when none is found.
	 */
	private static ToolbarView findActionBar(View contentView) {
		ToolbarView result = null;
		if (contentView != null) {
			if (contentView instanceof ToolbarView) {
				result = (ToolbarView)contentView;
			} else if (contentView instanceof ViewGroup) {
				ViewGroup contentGroup = (ViewGroup) contentView;
				int cCount = contentGroup.getChildCount();
				// The loop stops as soon as a child's subtree yields a result.
				for (int i = 0; null == result && i < cCount; ++i) {
					result = findActionBar(contentGroup.getChildAt(i));
				}
			}
		}
		return result;
	}

	/**
	 * Calls setContentView with the layout of each TypeConfig class between the activity's class
	 * and Activity. The stack reverses the walk, so the topmost ancestor's layout is applied first
	 * and the most derived class's last. With two annotated levels, the subclass's layout is the
	 * one left in place.
	 */
	@SuppressWarnings("unchecked")
	public static void applyContentLayouts(Activity activity) {
		Class<?> activityClass = activity.getClass();
		Stack<ContentLayoutInfo> annotations = new Stack<ContentLayoutInfo>();
		for (Class<?> currentClass = activityClass; currentClass != null ; currentClass = currentClass.getSuperclass()) {
			if (currentClass.equals(Activity.class)) {
				break;
			}
			annotations.push(new ContentLayoutInfo(currentClass));
		}
		try {
			while (!annotations.empty()) {
				ContentLayoutInfo annotationPair = annotations.pop();
				if (null != annotationPair.annotation) {
					annotationPair.method.invoke(activity, getResourceId(annotationPair.annotation.value()));
				}
			}
		} catch (Exception e) {
			if (e instanceof RuntimeException) {
				throw (RuntimeException)e;
			} else {
				throw new RuntimeException("Applying ContentLayout failed", e);
			}
		}
	}

	/**
	 * Assigns each FieldBinding field the Preference whose key is the string resource named by its
	 * annotation. The walk runs from the activity's class up to tillClass, which is excluded
	 * (PreferenceActivity when null). Listeners are attached when the annotation asks for them, so
	 * the activity must then implement the matching Preference listener interface.
	 */
	public static void injectPreferences(PreferenceActivity activity, Class<?> tillClass) {
		Class<?> activityClass = activity.getClass();
		AnnotatedField<Field, FieldBinding> currentToken = null;
		try {
			Class<?> till = tillClass != null ? tillClass : PreferenceActivity.class;
			HashMap<String, Integer> idMap = new HashMap<>();
			ArrayList<AnnotatedField<Field, FieldBinding>> prefsToAssign = new ArrayList<>();
			for (Class<?> currentClass = activityClass; currentClass != null; currentClass = currentClass.getSuperclass()) {
				if (currentClass.equals(till)) {
					break;
				}
				Field[] fields = currentClass.getDeclaredFields();
				for (Field field : fields) {
					if (field.getAnnotation(FieldBinding.class) != null) {
						FieldBinding prefField = field.getAnnotation(FieldBinding.class);
						if (null != prefField) {
							field.setAccessible(true);
							// Values start null, and resolveAllIds fills them. Two fields naming
							// the same resource share one map entry, but each field is still
							// assigned.
							idMap.put(prefField.value(), null);
							prefsToAssign.add(new AnnotatedField<>(field, prefField));
						}
					}
				}
			}
			if (idMap.size() > 0) {
				resolveAllIds(idMap);
				for (int i = 0, cSize = prefsToAssign.size(); i < cSize; ++i) {
					// Remembered so that the error message can name the resource in progress when
					// a failure occurs.
					AnnotatedField<Field, FieldBinding> field = currentToken = prefsToAssign.get(i);
					FieldBinding annotation = field.annotation;
					Integer nId = idMap.get(field.annotation.value());
					if (nId == null) {
						throw new NullPointerException("Can't resolve resource " + field.annotation.value());
					}
					// The resolved id names a string resource, and the text of that resource is
					// used as the preference key.
					Preference fieldValue = activity.findPreference(activity.getString(nId));
					// isEnabled makes the preference required. When it is false, a missing
					// preference just sets the field to null.
					if (annotation.isEnabled() && fieldValue == null) {
						throw new NullPointerException("Preference " + field.field.getName() + " requried");
					}
					field.field.set(activity, fieldValue);
					if (fieldValue != null) {
						if (annotation.clickListener()) {
							fieldValue.setOnPreferenceClickListener((Preference.OnPreferenceClickListener)activity);
						}
						if (annotation.changeListener()) {
							fieldValue.setOnPreferenceChangeListener((Preference.OnPreferenceChangeListener)activity);
						}
					}
				}
			}
		} catch (Exception e) {
			// Every exception, runtime ones included, is wrapped with the current resource name,
			// or with "null" when no field had been reached yet.
			String fName = "null";
			if (currentToken != null && currentToken.annotation != null) {
				fName = currentToken.annotation.value();
			}
			throw new RuntimeException("Assigning pref " + fName + " failed", e);
		}
	}

	/**
	 * Loads the preference XML declared by at most one class between the activity's class and
	 * PreferenceActivity, optionally switching the shared preferences file first. More than one
	 * annotated class throws, and none means nothing is done.
	 */
	public static void applyPreferencesXml(PreferenceActivity activity) {
		Class<?> activityClass = activity.getClass();
		Stack<PreferenceBinding> annotations = new Stack<>();
		int annotatedCount = 0;
		for (Class<?> currentClass = activityClass; currentClass != null ; currentClass = currentClass.getSuperclass()) {
			if (currentClass.equals(PreferenceActivity.class)) {
				break;
			}
			PreferenceBinding curAnn = new PreferenceBinding(currentClass);
			if (curAnn.annotation != null) ++annotatedCount;
			annotations.push(curAnn);
		}
		if (annotatedCount > 0) {
			try {
				if (annotatedCount > 1) {
					throw new RuntimeException("PreferenceXml ann defined for more that one class in hierarchy of " + activity.getClass().getName());
				}
				while (!annotations.empty()) {
					PreferenceBinding annotationPair = annotations.pop();
					if (null != annotationPair.annotation) {
						String prefName = null;
						// The file name comes from a literal name first, then a numeric string
						// resource id, then a string resource name. The first non-empty source
						// wins, and with none the default file is kept.
						if (!StrUtils.isEmpty(annotationPair.annotation.sharedPreferencesName())) {
							prefName = annotationPair.annotation.sharedPreferencesName();
						} else if (annotationPair.annotation.sharedPreferencesNameResId() != 0) {
							prefName = activity.getString(annotationPair.annotation.sharedPreferencesNameResId());
						} else  if (!StrUtils.isEmpty(annotationPair.annotation.sharedPreferencesNameRes())) {
							prefName = activity.getString(getResourceId(annotationPair.annotation.sharedPreferencesNameRes()));
						}
						if (!StrUtils.isEmpty(prefName)) {
							PreferenceManager manager = activity.getPreferenceManager();
							if (manager != null) {
								// Set before the XML call below, so the preferences it inflates
								// use the chosen file.
								manager.setSharedPreferencesName(prefName);
							}
						}
						// An empty or unknown XML name throws here, after the shared preferences
						// name may already have been changed.
						int xmlPrefId = getResourceId(annotationPair.annotation.value());
						annotationPair.preferencesMethod.invoke(activity, xmlPrefId);
					}
				}
			} catch (Exception e) {
				if (e instanceof RuntimeException) {
					throw (RuntimeException)e;
				} else {
					throw new RuntimeException("Applying PreferencesXml failed", e);
				}
			}
		}
	}

	/* Returns the next generated id */
	public static int nextId() {
		// Post-increment: the first call returns 1, then 2, and so on, from one static counter
		// shared by all callers.
		return idCounter ++;
	}
}
