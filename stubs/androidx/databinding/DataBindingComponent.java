/* Stand-in for AndroidX data binding's runtime (not served at any version). */
package androidx.databinding;

public interface DataBindingComponent {
}
