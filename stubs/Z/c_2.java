package Z;

import android.content.Context;
import kotlin.properties.ReadOnlyProperty;

/** Stands for the preferencesDataStore delegate: a is getValue. */
public final class c_2 {
    private final ReadOnlyProperty delegate;

    public c_2(ReadOnlyProperty delegate) {
        this.delegate = delegate;
    }

    public X.i a(K4.d_2 property, Context context) {
        return new X.i((androidx.datastore.core.DataStore) delegate.getValue(context, property));
    }
}
