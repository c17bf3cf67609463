/*
 * Orders Scope objects by comparing their scope URI strings lexicographically.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator<Scope> {

    @Override
    public int compare(Scope scope1, Scope scope2) {
        return scope1.getScopeUri().compareTo(scope2.getScopeUri());
    }
}
