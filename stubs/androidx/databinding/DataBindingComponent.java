// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no
// registry here serves. The generated code passes this type around; the app defines no adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
