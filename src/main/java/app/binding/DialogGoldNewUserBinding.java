/*
 * Holds a root layout, a second view and a text view, all supplied by the caller, since nothing
 * here inflates or looks up views; type decides how getRoot hands back the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;

public final class DialogGoldNewUserBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View extraView;

    @NonNull
    public final TextView textView;
    public final int type;

    public DialogGoldNewUserBinding(@NonNull ConstraintLayout rootLayout,
        @NonNull ImageView imageView, @NonNull View startTitleView, @NonNull TextView textView,
        int type
    ){
        this.type = type;
        this.rootLayout = rootLayout;
        this.extraView = startTitleView;
        this.textView = textView;

    }

    @NonNull
    @Override
    public View getRoot() {
        switch (this.type){
            case 0:
                return rootLayout;
            default:
                // Any type other than 0 casts the root to ShapeConstraintLayout, which throws
                // ClassCastException unless the layout passed in really is one.
                return (ShapeConstraintLayout)rootLayout;
        }
    }
}
