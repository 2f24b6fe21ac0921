/*
 * Contract for a toolbar view: title, subtitle, back and icon visibility, a menu loaded by id, and
 * action click callbacks.
 */
package unnamed;

public interface ToolbarView {
    void setBackButtonVisible(boolean b);
    void setIconVisible(boolean b);
    void setOnActionClickListener(ActionClickListener listener);
    void setTitle(CharSequence title);
    void setSubTitle(CharSequence title);
    void setMenu(int id);
}
