package app.task

import androidx.appcompat.app.AppCompatActivity
import app.click.DebouncedClickListener

/**
 * The second coupon's float, with the same countdown as the first coupon's.
 */
class SecondCouponFloatView(owner: AppCompatActivity) : CouponFloatView(owner) {
    init {
        // Kind 19. The countdown and the hide at zero come from CouponFloatView.
        layout.setOnClickListener(DebouncedClickListener(19, this))
    }
}
