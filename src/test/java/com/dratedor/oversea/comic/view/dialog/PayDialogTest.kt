/*
 * Builds a PayDialog on a bare AppCompatActivity with three packages, checks the second row, then
 * sends a click through PayClickListener and expects the pay callback to receive package 202.
 */
package com.dratedor.oversea.comic.view.dialog

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.dialog.handlers.PayClickListener
import com.dratedor.oversea.comic.model.ProductDetail
import com.overseapo.rubmanga.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The reader's pay dialog pays the VIP package the user checked, not the first one listed. */
@RunWith(RobolectricTestRunner::class)
class PayDialogTest {

    @Test
    fun payPaysTheCheckedPackage() {
        // setup() takes the activity to resumed, so the dialog has a live window to show in.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var paid: Any? = null
        val dialog = PayDialog(activity).apply {
            productList = listOf(ProductDetail(id = "201"), ProductDetail(id = "202"), ProductDetail(id = "203"))
            onPayResultCallback = { paid = it }
        }
        dialog.show()
        val list = dialog.binding.rvVipPackage
        list.measure(0, 0)
        // A manual layout makes the list bind its rows so the view holder at position 1 exists.
        list.layout(0, 0, 1080, 2000)

        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.item_vip_package_root).performClick()
        PayClickListener(dialog, 1).onClick(dialog.binding.tvPay)
        // Idling the main looper runs work the click posted, so the callback has fired before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("202", (paid as ProductDetail).id)
    }
}
