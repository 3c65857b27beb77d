// Stand-in for androidx.viewbinding.ViewBinding, which no registry serves: the one member the
// project calls, the root view of an inflated binding.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
