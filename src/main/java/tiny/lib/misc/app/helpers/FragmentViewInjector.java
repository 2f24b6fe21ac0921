/*
 * Fragment counterpart of ViewInjector. createView builds a fragment's root from the layout named
 * on its most derived TypeConfig class, and injectFragmentViews later fills FieldOption fields
 * with views found under that root. createView wraps the real layout in a FrameLayout and, when a
 * loading layout alias is given, hands the loading view and the real layout id to the fragment
 * through LazyViewHost. Name resolution and the shared id cache come from ViewInjector.
 */
package tiny.lib.misc.app.helpers;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import tiny.lib.misc.app.ChildrenProvider;
import tiny.lib.misc.utils.StrUtils;

import unnamed.FieldOption;
import unnamed.LinkedDeque;
import unnamed.BiMap;
import unnamed.TypeConfig;
import unnamed.ViewParamsBuilder;

public final class FragmentViewInjector extends ViewInjector {
    /**
     * Resolves the layout name held in the annotation's value through the shared cache, and throws
     * when the name is empty or cannot be resolved.
     */
    private static int resolveAnnotationId(TypeConfig annotation) {
        return getResourceId(annotation.value());
    }

    /**
     * Collects every FieldOption field declared from the fragment's class up to tillClass, which
     * is excluded (Fragment when null), resolves all their names in one batch and assigns the
     * matching views. Views are searched under rootView, or under fragment.getView() when rootView
     * is null, so one of the two must be non-null.
     */
    public static void injectFragmentViews(Fragment fragment, View rootView, Class<?> tillClass) {
        Class<?> fragmentClass = fragment.getClass();
        try {
            Class<?> till = tillClass != null ? tillClass : Fragment.class;
            ArrayList<String> idStrings = new ArrayList<>();
            Map<String, AnnotatedField<Field, FieldOption>> idFieldMap = new HashMap<>();
            for (Class<?> currentClass = fragmentClass; currentClass != null; currentClass = currentClass.getSuperclass()) {
                if (currentClass.equals(till)) {
                    break;
                }
                for (Field field : currentClass.getDeclaredFields())  {
                    FieldOption fieldOption = field.getAnnotation(FieldOption.class);
                    if (fieldOption != null) {
                        field.setAccessible(true);
                        AnnotatedField<Field, FieldOption> idFieldPair = new AnnotatedField<>(field, fieldOption);
                        // The map is keyed by id name, so when two fields name the same id, only
                        // the one met later (the superclass field) is kept and injected.
                        idFieldMap.put(idFieldPair.annotation.value(), idFieldPair);
                        idStrings.add(fieldOption.value());
                    }

                }
            }
            View searchContainer = rootView != null ? rootView : fragment.getView();
            if (idStrings.size() > 0) {
                BiMap<String, Integer> idToNative = ViewInjector.resolveIdList(idStrings);
                for (AnnotatedField<Field, FieldOption> idFieldPair : idFieldMap.values()) {
                    Integer nativeId = idToNative.get(idFieldPair.annotation.value());
                    if (nativeId == null) {
                        throw new NullPointerException("Can't resolve resource " + idFieldPair.annotation.value());
                    }
                    // A view that is not found is skipped and its field is left as it was.
                    android.view.View resultView = searchContainer.findViewById(nativeId);
                    if (resultView != null) {
                        // The fragment must implement View.OnClickListener whenever a required
                        // field or any Button subclass is found, or this cast throws.
                        if (idFieldPair.annotation.isRequired() || Button.class.isAssignableFrom(resultView.getClass())) {
                            resultView.setOnClickListener((View.OnClickListener)fragment);
                        }
                        idFieldPair.field.set(fragment, resultView);
                        if (resultView instanceof ChildrenProvider) {
                            // Nested children are matched back to fields by native id. This pass
                            // sets their fields but attaches no click listeners.
                            ViewInjector.injectChildViews((ChildrenProvider)resultView, fragment, idFieldMap, idToNative);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Checked reflection exceptions are wrapped, and runtime ones pass through unchanged.
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            } else {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Returns null when no class between the fragment's class and Fragment carries TypeConfig.
     * Otherwise it returns a new FrameLayout holding the inflated layout and any loading view.
     */
    public static View createView(Fragment fragment, LayoutInflater inflater, ViewGroup container) {
        Class<?> fragmentClass = fragment.getClass();
        LinkedDeque<Class<?>> hierarchy = new LinkedDeque<>();
        for (Class<?> currentClass = fragmentClass; currentClass != null; currentClass = currentClass.getSuperclass()) {
            if (currentClass.equals(Fragment.class)) {
                break;
            }
            hierarchy.add(currentClass);
        }
        TypeConfig annotation = null;
        try {
            // Classes were added most derived first, so the first annotation found wins and
            // annotations on ancestors are ignored.
            while (!hierarchy.isEmpty() && annotation == null) {
                annotation = hierarchy.pollFirst().getAnnotation(TypeConfig.class);
            }
            if (annotation != null) {
                FrameLayout rootView = new FrameLayout(inflater.getContext());
                // A fragment with a TypeConfig annotation must implement LazyViewHost, or this
                // cast throws ClassCastException.
                LazyViewHost lazyHost = (LazyViewHost)fragment;
                lazyHost.setLazy(annotation.lazy());
                View lazyView = null;
                if (!StrUtils.isEmpty(annotation.alias())) {
                    lazyView = inflater.inflate(getResourceId(annotation.alias()), container, false);
                    lazyHost.setLoadingView(lazyView);
                    lazyHost.setRealViewResId(resolveAnnotationId(annotation));
                    // When lazy, the loading view becomes the root's first child and is visible,
                    // and the real layout is inflated after it.
                    if (annotation.lazy()) {
                        rootView.addView(lazyView, ViewParamsBuilder.frameMatchParams().build());
                        lazyView.setVisibility(View.VISIBLE);
                    }
                }
                StrUtils.isEmpty(annotation.definedLayout());
                inflater.inflate(resolveAnnotationId(annotation), rootView, true);
                if (lazyView != null) {
                    // When not lazy, the loading view is still attached, but after the real layout
                    // and set to GONE.
                    if (!annotation.lazy()) {
                        lazyView.setVisibility(View.GONE);
                        rootView.addView(lazyView, ViewParamsBuilder.frameMatchParams().build());
                    }
                }
                return rootView;
            } else {
                return null;
            }
        } catch (Exception cnf) {
            throw (RuntimeException)cnf;
        }
    }
}
