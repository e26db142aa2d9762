/*
 * Accepts only the new_main_activity layout, and binds a root view only when it carries that
 * layout's tag; the runtime's bind and inflate calls reach bindings through here.
 */
package androidx.databinding;

import android.view.View;

import com.fenroria.vpn.R;
import com.fenroria.vpn.databinding.NewMainActivityBindingImpl;

/** The app's map from a layout id to its binding class, as the data-binding build generates it. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.new_main_activity) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Any other tag string means the view is not this layout's root, so it is refused; the
            // binding test sets layout/other_0 to reach the throw below.
            if ("layout/new_main_activity_0".equals(tag)) {
                return new NewMainActivityBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for new_main_activity is invalid. Received: " + tag);
        }
        // Every other layout id gives null rather than an exception.
        return null;
    }
}
