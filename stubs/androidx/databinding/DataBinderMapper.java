// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no
// registry here serves: the type of the layout-to-binding map that the app's build generates.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /** The binding for the root view of layout layoutId, or null if the layout has none. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
