package androidx.databinding;

/**
 * The app's binding component type, which the data-binding runtime names in its signatures. The
 * app declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
