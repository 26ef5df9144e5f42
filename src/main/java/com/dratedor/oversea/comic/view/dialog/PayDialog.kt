/*
 * A bottom popup that offers VIP packages, coin payment, ad unlock and an auto-buy toggle, and
 * reports each choice through nullable callbacks the caller assigns. onCreate binds the views,
 * builds the benefit banner and a single-choice package list, and wires the buttons. onShow runs
 * on every showing: it re-applies productList and the coupon and keeps the prior package
 * selection. shouldRefresh is shared state: onShow sets it true, the pay and unlock buttons and
 * AppData.refreshEvent can set it false, and onDismiss fires onDismissCallback only while it is
 * still true.
 */
package com.dratedor.oversea.comic.view.dialog

import android.app.Activity
import android.text.format.DateUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import app.binding.PayDialogBinding
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.BottomPopupView
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.model.ProductDetail
import com.dratedor.oversea.comic.model.adapter.VipBenefitDesc
import com.youth.banner.indicator.RectangleIndicator
import be.AppData
import com.drake.interval.Interval
import app.bitmaploader.ResourceUtils.getString
import hi.Callback
import hi.ClickCallback
import uf.VipBenefitAdapter
import app.catalog.CatalogItemClickHandler
import vip.ItemSetupBlock
import java.util.concurrent.TimeUnit

class PayDialog(activity: Activity) : BottomPopupView(activity) {
    /**
     * The later casts to LifecycleOwner and AppCompatActivity throw ClassCastException unless the
     * activity passed in is an AppCompatActivity.
     */
    private val context = activity
    lateinit var binding: PayDialogBinding
    var productList: List<ProductDetail>? = null
    var coupon: Coupon? = null
    var shouldRefresh = true
    var sourcePage = ""
    var sourceId = ""
    /**
     * Holds the running coupon countdown so a new refreshCoupon or onDismiss can cancel it.
     */
    var countdownTimer: Interval? = null
    var onGoVipCallback: Callback? = null
    var onPayResultCallback: ClickCallback? = null
    var onAutoBuyCallback: Callback? = null
    var onVipPayCallback: Callback? = null
    var onAdUnlockCallback: Callback? = null
    var onCoinPayCallback: Callback? = null
    var onDismissCallback: Callback? = null
    var onCouponExpiredCallback: Callback? = null

    override fun onCreate() {
        binding = PayDialogBinding.bind(popupImplView)
        binding.apply {
            // The observer is tied to the activity's lifecycle, not the popup's, so refresh events
            // keep arriving between showings and can switch off the dismiss callback.
            AppData.refreshEvent.observe(context as LifecycleOwner) { refresh ->
                shouldRefresh = refresh
            }
            // The first three benefits always appear; the fourth only when welfare is 1, so a null
            // config gives three slides.
            val adapter = VipBenefitAdapter(mutableListOf<VipBenefitDesc>().apply {
                add(
                    VipBenefitDesc(
                        R.mipmap.icon_vip_benefit_first_look,
                        getString(R.string.app_comic_watch_at_will),
                        getString(R.string.app_comic_watch_at_will_desc)
                    )
                )
                add(
                    VipBenefitDesc(
                        R.mipmap.icon_vip_benefit_gold,
                        getString(R.string.app_comic_no_gold_coins_required),
                        getString(R.string.app_comic_no_gold_coins_required_desc)
                    )
                )
                add(
                    VipBenefitDesc(
                        R.mipmap.icon_vip_benefit_update,
                        getString(R.string.app_comic_fast_update),
                        getString(R.string.app_comic_fast_update_desc)
                    )
                )
                if (AppData.config?.welfare == 1) {
                    add(
                        VipBenefitDesc(
                            R.mipmap.icon_vip_benefit_video,
                            getString(R.string.app_comic_new_comic_video),
                            getString(R.string.app_comic_new_comic_video_desc)
                        )
                    )
                }
            })
            vipBenefitBanner.apply {
                setAdapter(adapter)
                setIndicator(RectangleIndicator(context))
                setBannerGalleryEffect(15, 32, 0, 1f)
                addBannerLifecycleObserver(context as LifecycleOwner)
            }
            rvVipPackage.apply {
                // With no item animator, the notifyItemChanged calls made on checking redraw rows
                // without the default change animation.
                itemAnimator = null
            }.setup {
                addType<ProductDetail>(R.layout.item_vip_package)
                onBind(ItemSetupBlock.vipPackage)
                // One package at a time: tapping one checks it and unchecks the one before
                singleMode = true
                onClick(R.id.item_vip_package_root, block = CatalogItemClickHandler(this, 3))
                // Copies the adapter's check state into ProductDetail.checked and rebinds that
                // row, so the bound item can reflect the selection.
                onChecked { position, checked, _ ->
                    getModel<ProductDetail>(position).checked = checked
                    notifyItemChanged(position)
                }
            }.models = productList
            // The first package starts checked; a null or empty list leaves nothing checked.
            if (productList?.isNotEmpty() == true) {
                rvVipPackage.bindingAdapter.setChecked(0, true)
            }
            viewGoVipPage.setOnClickListener {
                onGoVipCallback?.invoke()
                dismiss()
            }
            val balance = getString(R.string.app_comic_my_gold_balance)
            // Falls back to "0" when there is no user or no score.
            tvCoinBalance.text = balance.format(AppData.user?.score?.toString() ?: "0")
            tvPay.setOnClickListener {
                onVipPayCallback?.invoke()
                // Clearing the flag stops onDismiss from calling onDismissCallback after a payment
                // choice.
                shouldRefresh = false
                dismiss()
            }
            // With the ad switch at 1, the lone coin button keeps its space but is hidden, and the
            // group holding the coin and ad buttons shows; any other value hides the group
            // entirely.
            tvUseCoin.visibility =
                if (AppData.config?.incentiveVideoAdSwitch == 1) View.INVISIBLE else View.VISIBLE
            gpCoinOrAdUnlock.visibility =
                if (AppData.config?.incentiveVideoAdSwitch == 1) View.VISIBLE else View.GONE
            tvUseCoin.setOnClickListener {
                onCoinPayCallback?.invoke()
                shouldRefresh = false
                dismiss()
            }
            tvUseCoinWithAd.setOnClickListener {
                onCoinPayCallback?.invoke()
                shouldRefresh = false
                dismiss()
            }
            tvAdUnlock.setOnClickListener {
                onAdUnlockCallback?.invoke()
                shouldRefresh = false
                dismiss()
            }
            ivAutoBuy.setImageResource(
                if (AppData.user?.autoBuy == 1) {
                    R.mipmap.icon_comic_blue_checked
                } else {
                    R.mipmap.icon_comic_white_unchecked
                }
            )
            viewAutoBuy.setOnClickListener {
                // Flips autoBuy between 1 and 0, with any value other than 1 becoming 1; a null
                // user stays null, so the icon shows unchecked. The popup stays open and
                // onAutoBuyCallback still runs.
                AppData.user = AppData.user?.copy(autoBuy = if (AppData.user?.autoBuy == 1) 0 else 1)
                ivAutoBuy.setImageResource(
                    if (AppData.user?.autoBuy == 1) {
                        R.mipmap.icon_comic_blue_checked
                    } else {
                        R.mipmap.icon_comic_white_unchecked
                    }
                )
                onAutoBuyCallback?.invoke()
            }
        }
    }

    override fun onShow() {
        super.onShow()
        // Each showing starts by assuming the dismiss callback should fire.
        shouldRefresh = true
        refreshCoupon()
        // Remember the currently checked package so it can be re-selected after the list is reset
        var previousChecked = binding.rvVipPackage.bindingAdapter.checkedPosition.let { positions ->
            if (positions.isNotEmpty()) positions[0] else 0
        }
        // Resetting the models drops the old check state, which is why the position was saved
        // first. Example: position 2 checked and a new list of two items means 2 is out of range,
        // so nothing gets checked. If nothing was checked, it falls back to 0.
        binding.rvVipPackage.models = productList
        productList?.let { list ->
            if (previousChecked in list.indices) {
                binding.rvVipPackage.bindingAdapter.setChecked(previousChecked, true)
            }
            // A single renewal package among them switches the texts to the subscription wording.
            if (list.any { it.isRenewal == 1 }) {
                binding.tvPayTitle.text = getString(R.string.app_comic_vip_sub_package)
                binding.tvPay.text = getString(R.string.app_comic_subscribe_now)
            } else {
                binding.tvPayTitle.text = getString(R.string.app_comic_vip_package)
                binding.tvPay.text = getString(R.string.app_comic_open_vip_now)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_vip_pay
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops the countdown so it no longer updates the hidden view.
        countdownTimer?.cancel()
        if (shouldRefresh) {
            onDismissCallback?.invoke()
        }
    }

    fun refreshCoupon() {
        // Returns when called before onCreate; onShow calls it again once the binding exists.
        if (!::binding.isInitialized) return
        var hasCoupon = false
        if (this.coupon != null) {
            // A coupon with no time left is still attached and shown, but no countdown runs.
            if (this.coupon!!.remainTime > 0) {
                countdownTimer?.cancel()
                // Counts down once per second from remainTime to 0. Each tick is a number of
                // seconds, formatted by formatElapsedTime, so 3725 becomes "1:02:05".
                val timer = Interval(
                    0L, 1L,
                    TimeUnit.SECONDS,
                    this.coupon!!.remainTime,
                    0L
                ).apply {
                    subscribe {
                        // Keeps the text before the full-width comma (the layout's text has one)
                        // and swaps out only the time after it.
                        binding.tvVipCouponCountdown.text =
                            binding.tvVipCouponCountdown.text.toString().replace(
                                binding.tvVipCouponCountdown.text.split("，")[1],
                                DateUtils.formatElapsedTime(it)
                            )
                    }
                    finish {
                        binding.tvVipCouponCountdown.visibility = View.GONE
                    }
                }
                // Ties the timer to the activity's lifecycle, so it also ends if the activity is
                // destroyed while the popup is open.
                timer.life(context as AppCompatActivity)
                timer.start()
                countdownTimer = timer
            }
            hasCoupon = true
            // Every product gets the same coupon; when there is none, the next branch clears the
            // coupon from every product.
            productList?.forEach { it.coupon = this.coupon }
        }
        if (!hasCoupon) {
            productList?.forEach { it.coupon = null }
        }
        binding.tvVipCouponCountdown.visibility = if (this.coupon == null) View.GONE else View.VISIBLE
    }

}
