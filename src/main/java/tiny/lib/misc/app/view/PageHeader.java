package tiny.lib.misc.app.view;

/**
 * A header that shows the titles of a pager's pages and follows its scrolling.
 */
public interface PageHeader {
    /**
     * The listener is told which page the user picks in the header.
     */
    void setOnHeaderClickListener(PageHeaderListener listener);

    void addTitle(String title);

    void setScrollOffset(int position, float offset);

    void setDisplayedPage(int position);
}
