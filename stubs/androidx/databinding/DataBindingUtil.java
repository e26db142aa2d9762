// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no
// registry here serves: only the member that the generated bindings call.
package androidx.databinding;

public class DataBindingUtil {
    /** The component used when none is given; the app sets none. */
    public static DataBindingComponent getDefaultComponent() {
        // Always null in this stub; the library's method returns whatever setDefaultComponent last
        // set.
        return null;
    }
}
