/*
 * Declares two queries: a metadata Bundle and whether a connection exists.
 */
package unnamed;

import android.os.Bundle;

public interface BundleProvider {
    Bundle getMetadata();

    boolean isConnected();
}
