/*
 * Declares a source of a Uri that also accepts a UriCallback.
 */
package unnamed;

import android.net.Uri;

public interface UriProvider {
    public Uri getUri();
    public void setCallback(UriCallback callback);
}
