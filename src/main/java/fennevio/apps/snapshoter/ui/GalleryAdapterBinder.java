/*
 * Runnable that attaches the fragment's adapter to its grid view, then installs a gallery item
 * click listener built around this binder; it reaches the fragment only through the LoadFilesTask
 * given to the constructor.
 */
package fennevio.apps.snapshoter.ui;

final class GalleryAdapterBinder
    implements Runnable
{
// ------------------------------ FIELDS ------------------------------

    final LoadFilesTask owner;

// --------------------------- CONSTRUCTORS ---------------------------

    GalleryAdapterBinder(final LoadFilesTask task) {
        owner = task;
    }

// ------------------------ INTERFACE METHODS ------------------------

// --------------------- Interface Runnable ---------------------

    @Override
    public final void run() {
        owner.fragment.gridView.setAdapter(owner.fragment.adapter);
        owner.fragment.gridView.setOnItemClickListener(new GalleryItemClickListener(this));
    }
}
