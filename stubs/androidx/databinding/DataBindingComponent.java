/*
 * Stand-in for androidx.databinding.DataBindingComponent, which the Android build generates and
 * no served artifact holds. Written for this project: an empty component, as the app declares
 * no binding adapters.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
