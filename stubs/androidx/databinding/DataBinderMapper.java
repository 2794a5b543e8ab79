// Stand-in for androidx.databinding.DataBinderMapper (data binding runtime, not served by the registry).
// Turns a layout id and its inflated view into the binding class made for that layout.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The mappers of the libraries this one depends on; none unless a mapper says so. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
