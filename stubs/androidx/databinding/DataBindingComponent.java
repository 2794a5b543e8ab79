// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime, not served by the registry).
// The real one is generated per app to carry binding adapters; this app declares none, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
