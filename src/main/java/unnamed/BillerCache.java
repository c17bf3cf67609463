package unnamed;

import com.raltetix.android.model.BillerDenomResponse;
import com.raltetix.android.model.BillerTopupResponse;

/**
 * Keeps the last airtime replies of PulsaBillerFragment: the denomination list its dialog shows and
 * the top-up result its receipt reads.
 */
public class BillerCache {

    /** The last successful denomination list; null until one arrives. */
    public static BillerDenomResponse denomResponse;

    /** The last successful top-up reply; null until one arrives. */
    public static BillerTopupResponse topupResponse;
}
