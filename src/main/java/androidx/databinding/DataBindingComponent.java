package androidx.databinding;

/**
 * The app's data-binding component, normally generated per app by the data-binding compiler.
 * It would hold a getter for each class with instance binding adapters; this app has none, so
 * it is empty. ViewDataBinding and DataBindingUtil refer to it by this name.
 */
public interface DataBindingComponent {
}
