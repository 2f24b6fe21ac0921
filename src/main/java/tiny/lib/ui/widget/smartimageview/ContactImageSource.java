/*
 * Loads a contact's photo from the contacts provider by contact id and decodes the photo stream
 * into a Bitmap.
 */
package tiny.lib.ui.widget.smartimageview;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract.Contacts;

import java.io.InputStream;

public final class ContactImageSource implements ImageSource {
    private long contactId;

    public ContactImageSource(long cid) {
        contactId = cid;
    }

    @Override
    public final Bitmap loadBitmap(Context context) {
        Bitmap bitmap = null;
        ContentResolver resolver = context.getContentResolver();
        // Any exception, such as a decode or provider error, is printed and yields null, as does a
        // contact with no photo stream.
        try {
            Uri contactUri = ContentUris.withAppendedId(Contacts.CONTENT_URI, contactId);
            InputStream in = Contacts.openContactPhotoInputStream(resolver, contactUri);
            if (in != null) {
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return bitmap;
    }

    @Override
    public final Bitmap getCachedBitmap() {
        return null;
    }
}
