package unnamed;

import com.google.android.gms.common.data.DataHolder;

public final class StringDataHolderBuilder extends DataHolder.Builder {
    public StringDataHolderBuilder(String[] keys, String column) {
        super(keys, null, null);

    }
}
