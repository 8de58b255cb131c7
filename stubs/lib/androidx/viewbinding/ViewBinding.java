// Stand-in for androidx.databinding:viewbinding (androidx.viewbinding.ViewBinding), not served by any registry.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding class: it holds the views of one layout and hands out its root. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
