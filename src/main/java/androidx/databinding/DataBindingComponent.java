package androidx.databinding;

/**
 * What the data-binding compiler writes for this app: the component that carries instance binding
 * adapters. The app's adapters are all static, so it declares none.
 */
public interface DataBindingComponent {
}
