/*
 * Binds the cashier desk sheet's existing view tree to typed fields: bind looks up the close icon,
 * the payment-method list, the pay text and the feedback text in that order, then hands them to
 * the constructor with the root cast to LinearLayout. With no inflate method, the caller supplies
 * a root that is already inflated. A missing view ends binding with a NullPointerException that
 * names the first one absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.overseapo.rubmanga.R;

/**
 * Cashier desk bottom sheet: the payment methods, the pay button, the feedback link and close.
 */
public final class DialogCashierDeskBinding implements ViewBinding {
    /**
     * bind casts its argument to this type only after all four lookups succeed, so a missing child
     * is reported before a root of the wrong type.
     */
    public final LinearLayout rootView;

    public final ImageView ivClose;

    public final RecyclerView rvCashierDesk;

    public final TextView tvPay;

    public final TextView tvFeedback;

    public DialogCashierDeskBinding(LinearLayout rootView, ImageView ivClose, RecyclerView rvCashierDesk,
            TextView tvPay, TextView tvFeedback) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvCashierDesk = rvCashierDesk;
        this.tvPay = tvPay;
        this.tvFeedback = tvFeedback;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogCashierDeskBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_cashier_desk_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rv_cashier_desk;
            RecyclerView rvCashierDesk = ViewBindings.findChildViewById(rootView, id);
            if (rvCashierDesk == null) {
                break missingId;
            }

            id = R.id.tv_cashier_desk_pay;
            TextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tv_cashier_desk_feedback;
            TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedback == null) {
                break missingId;
            }

            return new DialogCashierDeskBinding((LinearLayout) rootView, ivClose, rvCashierDesk, tvPay, tvFeedback);
        }
        // Example: if rv_cashier_desk is missing, id was last set to it, so the message names it
        // and the two later lookups are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
