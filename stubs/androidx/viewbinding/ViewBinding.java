// Stand-in for androidx.viewbinding.ViewBinding (Android Gradle plugin's view binding runtime, not served here).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class generated for a layout: it holds the layout's root view. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
