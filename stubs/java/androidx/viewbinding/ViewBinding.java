// Stand-in for the view-binding runtime (androidx.databinding:viewbinding), which is published only outside
// Maven Central: the interface the hand-written *Binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
