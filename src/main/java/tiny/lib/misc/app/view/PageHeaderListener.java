package tiny.lib.misc.app.view;

/**
 * Told by a page header which page the user picked.
 */
public interface PageHeaderListener {
    /**
     * currentPage is the index of the page picked in the header.
     */
    void setCurrentPage(int currentPage);
}
