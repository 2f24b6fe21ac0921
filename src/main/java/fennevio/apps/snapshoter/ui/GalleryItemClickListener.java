/*
 * Opens a tapped gallery image in a preview screen: the tapped position becomes the only
 * selection, then a readable item launches GalleryPreviewActivity with its absolute path, while an
 * item marked failed only shows a short toast.
 */
package fennevio.apps.snapshoter.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import fennevio.apps.snapshoter.ui.widget.FileItem;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	final GalleryAdapterBinder owner;

	GalleryItemClickListener (GalleryAdapterBinder listSetup) {
		super ();
		owner = listSetup;
	}

	@Override
	public final void onItemClick (AdapterView<?> parent, View view, int position, long id) {

		try {
			owner.owner.fragment.adapter.clearSelection ();
			owner.owner.fragment.adapter.select (position);

			if (!((FileItem) owner.owner.fragment.adapter.getItem (position)).failed) {

				Intent intent = new Intent (owner.owner.fragment.getActivity (), GalleryPreviewActivity.class);
				// The preview screen receives the file under the extra key "filename" as an
				// absolute path.
				intent.putExtra ("filename", ((FileItem) owner.owner.fragment.adapter.getItem (position)).file
						.getAbsolutePath ());
				owner.owner.fragment.startActivity (intent);

			} else {
				Toast.makeText (owner.owner.fragment.getActivity (), "Can't open this image, sorry",
						Toast.LENGTH_SHORT).show ();
			}
		} catch (Error nvm) {
			// An Error thrown while selecting or launching, such as running out of memory, lands
			// here; the user is told and the bitmap cache is emptied to free room.
			Toast.makeText (owner.owner.fragment.getActivity (), "Not enough memory for this operation, sorry",
					Toast.LENGTH_SHORT).show ();
			owner.owner.fragment.bitmapCache.clearCache ();
		}
	}

}
