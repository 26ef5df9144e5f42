/*
 * Holds a root layout and an image view passed in by the caller, along with a type value; no views
 * are inflated or looked up here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MultiTypeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    public final int type;

    public MultiTypeBinding(@NonNull ConstraintLayout rootLayout,
        @NonNull ImageView imageView, @NonNull View startTitleView, int type){
        this.type = type;
        this.rootLayout = rootLayout;
        this.imageView = imageView;

    }

    @NonNull
    @Override
    public View getRoot() {
        // The switch has only a default branch, so every type value, including 0, returns
        // rootLayout unchanged.
        switch (this.type){
            default:
                return rootLayout;
        }
    }
}
