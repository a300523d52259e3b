/*
 * Returns the content URI of the MediaStore Downloads collection on the primary external storage
 * volume.
 */
package app.repository;

import android.net.Uri;
import android.provider.MediaStore;

public final class DownloadsUriProvider {
    public static Uri getDownloadsUri() {
        Uri contentUri = MediaStore.Downloads.getContentUri("external_primary");
        return contentUri;
    }
}
