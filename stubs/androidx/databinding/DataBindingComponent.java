// Stand-in for the AndroidX Data Binding runtime (databinding-runtime is not served here): the
// component handed to bindings; the app's bindings use none.
package androidx.databinding;

public interface DataBindingComponent {
}
