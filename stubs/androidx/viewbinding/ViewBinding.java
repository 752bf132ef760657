/* Stand-in for AndroidX view binding's runtime (not served at any version): a binding's root view. */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
