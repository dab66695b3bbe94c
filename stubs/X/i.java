package X;

import androidx.datastore.core.DataStore;

/** Stands for androidx.datastore.core.DataStore: a is the store, b its data. */
public final class i {
    public final DataStore a;

    public i(DataStore store) {
        this.a = store;
    }

    public R4.b_2 b() {
        return new R4.b_2(a.getData());
    }
}
