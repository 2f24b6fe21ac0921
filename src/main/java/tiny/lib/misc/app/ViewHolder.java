/*
 * Holds the views of one list item. The constructor tags the item view with the holder. It then
 * uses reflection to fill each FieldOption-annotated field in the subclasses between the runtime
 * class and ViewHolder. Each field gets the view found under the annotation's resolved resource
 * id. from reads the holder back from a view's tag, and setTextOrHide shows a text view only when
 * it has text.
 */
package tiny.lib.misc.app;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tiny.lib.misc.utils.ResourceHelper;
import unnamed.ContextHolder;
import unnamed.FieldOption;
import unnamed.TinyLog;

@SuppressWarnings("UnusedDeclaration")
public class ViewHolder extends ContextHolder {

    public final View itemView;
    private final Context context;

    public ViewHolder(View view) {
        super(view.getContext());
        context = view.getContext();

        itemView = view;
        // Setting the tag here is what lets from(View) recover this holder later.
        view.setTag(this);

        Class<?> klass = getClass();
        List<Field> allFields = new ArrayList<Field>();
        // Collects fields from each subclass down to, but not including, ViewHolder, so its own
        // fields are never injected.
        while (klass != ViewHolder.class) {
            allFields.addAll(Arrays.asList(klass.getDeclaredFields()));
            klass = klass.getSuperclass();
        }
        for (Field f : allFields) {
            FieldOption fd = f.getAnnotation(FieldOption.class);
            if (fd != null) {
                //noinspection ResourceType
                View vw = itemView.findViewById(ResourceHelper.resolveResourceId(itemView.getContext(), fd.value()));
                try {
                    f.setAccessible(true);
                    f.set(this, vw);
                } catch (Exception e) {
                    // A field whose type cannot take the found view fails in set and is logged;
                    // the remaining fields are still filled.
                    TinyLog.logErrorWithThrowable("ExViewHolder.initFields()", e);
                }
            }
        }
    }

    public final <T extends View> T findView(int viewId) {
        return (T) itemView.findViewById(viewId);
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void setTextOrHide(TextView textView, CharSequence text) {
        if (textView != null) {
            // Null or empty text hides the view with GONE, so it takes no layout space; a null
            // textView does nothing.
            if (text != null && text.length() != 0) {
                textView.setText(text);
                setVisible(textView, true);
            } else {
                setVisible(textView, false);
            }
        }
    }

    public static <T extends ViewHolder> T from(View v) {
        Object tag = v.getTag();
        // Thrown when the view was never passed to a ViewHolder constructor; the cast to T is
        // unchecked, so a wrong holder type fails only at the caller.
        if (tag == null)
            throw new NullPointerException("View does not have holder in tag");
        return (T) tag;
    }
}
