package androidx.databinding;

/**
 * The app's binding component. The layouts use only static binding adapters, so it needs no
 * adapter instances.
 */
public interface DataBindingComponent {
}
