/*
 * Runs the VIP purchase screen, which shows VIP packages, benefits, user comments and a coupon
 * countdown, and lets the user buy a package. initData asks PayViewModel for cashier desk data and
 * comments, and the observers set up in observeData fill the lists or show error states. The
 * package the user picks and the first cashier desk item feed createOrder. Its result comes back
 * through orderData and payResult. A coupon fetched on every resume drives the countdown, and
 * Google or Facebook login events from the bus lead back to initData.
 */
package com.dratedor.oversea.comic.ui.vip

import androidx.viewbinding.ViewBinding
import ae.EventMessage
import android.content.Intent
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import be.AppData
import app.binding.ActivityVipBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.model.CashierDeskItem
import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.model.ProductDetail
import com.dratedor.oversea.comic.model.adapter.VipBenefitDesc
import com.dratedor.oversea.comic.ui.coupon.CouponViewModel
import com.dratedor.oversea.comic.ui.pay.PayViewModel
import com.dratedor.oversea.comic.ui.user.UserViewModel
import com.dratedor.oversea.comic.view.dialog.CouponDialog
import com.youth.banner.indicator.RectangleIndicator
import com.drake.interval.Interval
import app.bitmaploader.ResourceUtils
import app.catalog.BaseBindingActivity
import k5.clickEffect
import kotlinx.coroutines.launch
import n6.setup
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import analytics.Analytics
import uf.VipBenefitAdapter
import app.settings.ActivityStack
import app.settings.ContactServiceHelper
import app.settings.GoogleLoginHelper
import zj.FacebookLoginHelper
import java.util.concurrent.TimeUnit
import com.dratedor.oversea.comic.view.dialog.PayResultDialog
import util.AppUtils

/**
 * The binding comes from inflateBinding as an ActivityVipBinding, so each access casts viewBinding
 * back to that type.
 */
class VipActivity : BaseBindingActivity<ViewBinding>(16) {

    val payViewModel: PayViewModel by viewModels()
    val userViewModel: UserViewModel by viewModels()
    val couponViewModel: CouponViewModel by viewModels()
    var userComments: List<Any> = emptyList()
    var enterVipFrom = "vipPage"
    var comicId = ""
    var fromSource = ""

    //Google
    lateinit var googleSignInClient: GoogleSignInClient
    lateinit var googleLoginLauncher: ActivityResultLauncher<Intent>

    /**
     * Holds the last coupon emitted by couponSF.
     */
    var coupon: Coupon? = null
    lateinit var loadingDialog: LoadingPopupView
    /**
     * Kept so that a later coupon can cancel the running countdown before it starts a new one.
     */
    var countdownTimer: Interval? = null
    lateinit var couponPopupBuilder: XPopup.Builder
    /**
     * The first cashier desk entry, or null while none has loaded. createOrder needs it to request
     * an order.
     */
    var cashierDeskItem: CashierDeskItem? = null
    /**
     * The package that is currently selected. It is set to the first package on load and replaced
     * when the user picks one.
     */
    var productDetail: ProductDetail? = null

    fun handleCoupon(coupon: Coupon) {
        if (coupon.received == 1) {
            couponPopupBuilder.asCustom(CouponDialog(this)).show()
            Analytics.logShowEvent(
                this, mapOf(
                    "firstCouponPageShow" to "showSuccess",
                    "firstCouponPageShowLocation" to fromSource,
                ), false
            )
        }
        // A countdown runs only while time remains. If remainTime is zero or less, the countdown
        // text keeps its current visibility and content.
        if (coupon.remainTime > 0L) {
            (viewBinding as ActivityVipBinding).tvVipCouponCountdown.visibility = View.VISIBLE
            // onResume fetches the coupon again each time. Without this cancel, every resume would
            // add another ticking timer that writes to the same TextView.
            countdownTimer?.cancel()
            // In the drake Interval constructor the end comes first and the start fourth. So this
            // counts down once per second from remainTime to 0, with no initial delay.
            val timer = Interval(0L, 1L, TimeUnit.SECONDS, coupon.remainTime, 0L)
            // Splits the remaining seconds into days, hours, minutes and seconds. For example,
            // 90061 becomes 1 day (86400 s), then 3661 s gives 1 hour, 61 s gives 1 minute, and 1
            // s is left, shown as 01:01:01:01.
            timer.subscribe { seconds ->
                val time = String.format(
                    "%02d:%02d:%02d:%02d",
                    seconds / (24 * 60 * 60),
                    seconds % (24 * 60 * 60) / (60 * 60),
                    seconds % (60 * 60) / 60,
                    seconds % 60
                )
                (viewBinding as ActivityVipBinding).tvVipCouponCountdown.text =
                    "${getString(R.string.app_vip_coupon_countdown_tip)} $time"
            }
            // When the countdown finishes, the text is set to all zeros.
            timer.finish {
                (viewBinding as ActivityVipBinding).tvVipCouponCountdown.text =
                    "${getString(R.string.app_vip_coupon_countdown_tip)} 00:00:00:00"
            }
            // Ties the timer to this activity's lifecycle so that it does not outlive the screen.
            timer.life(this)
            timer.start()
            countdownTimer = timer
        }
    }

    // Creates an order only when both a package and a cashier desk item are selected
    fun createOrder() {
        // The property is copied to a local val because a mutable property cannot be smart-cast
        // after the null check.
        val product = productDetail
        if (product != null) {
            // If no cashier desk item has loaded, no order is requested and no loading shows.
            cashierDeskItem?.let {
                loadingDialog.show()
                payViewModel.createOrder(product.id, it.type)
            }
        }
    }

    /**
     * This also serves as pull-to-refresh and as the reload after a login. Both state layouts go
     * back to loading until the product and comment flows switch them to content or error.
     */
    override fun initData() {
        payViewModel.getCashierDesk()
        payViewModel.getCashierDeskComments()
        (viewBinding as ActivityVipBinding).stateLayoutVipPackage.showLoading()
        (viewBinding as ActivityVipBinding).stateLayoutUserComment.showLoading()
    }

    override fun onResume() {
        super.onResume()
        // The coupon is fetched on every resume, so the countdown restarts from the server's
        // current remaining time.
        couponViewModel.getCoupon(false)
    }

    override fun initView() {
        intent.extras?.let {
            // Missing extras keep their defaults: an empty comic id, and "vipPage" as the entry
            // point.
            comicId = it.getString("comic_id", "")
            enterVipFrom = it.getString("enter_vip_from", "vipPage")
        }
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)
        // An Activity Result launcher has to be registered before the activity is started, which
        // is why this happens during initView. The sign-in result goes to GoogleLoginHelper.
        googleLoginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            GoogleLoginHelper.handleSignInResult(result.data)
        }
        loadingDialog = XPopup.Builder(this).dismissOnBackPressed(true).asLoading()
        couponPopupBuilder = XPopup.Builder(this)

        // If the "from" extra is missing, an empty string is used. It is also kept in fromSource
        // so that the coupon popup analytics report the same location.
        val from = intent.extras?.getString("from") ?: ""
        fromSource = from
        val payload = mapOf(
            "vipPageShow" to "showSuccess",
            "vipPageShowLocation" to from
        )
        Analytics.logShowEvent(this, payload, true)

        (viewBinding as ActivityVipBinding).rvVipPackage.itemAnimator = null
        (viewBinding as ActivityVipBinding).rvVipPackage.setup { selected: ProductDetail ->
            productDetail = selected
        }

        (viewBinding as ActivityVipBinding).rvUserComment.itemAnimator = null
        (viewBinding as ActivityVipBinding).rvUserComment.setup { }
        // Pull-to-refresh is allowed only while a token exists. It is checked again on every
        // member info change, so it turns on once a login updates memberInfo.
        AppData.memberInfo.observe(this) {
            (viewBinding as ActivityVipBinding).refreshLayout.setEnableRefresh(AppData.token != null)
        }
        (viewBinding as ActivityVipBinding).ivBack.clickEffect()
        (viewBinding as ActivityVipBinding).tvTitle.clickEffect()
        (viewBinding as ActivityVipBinding).ivBack.setOnClickListener { finish() }
        (viewBinding as ActivityVipBinding).ivContactService.setOnClickListener {
            ContactServiceHelper.open(this)
        }
        (viewBinding as ActivityVipBinding).refreshLayout.setEnableRefresh(AppData.token != null)
        (viewBinding as ActivityVipBinding).refreshLayout.setOnRefreshListener {
            initData()
        }
        (viewBinding as ActivityVipBinding).tvOpenVip.setOnClickListener {
            createOrder()
        }
        // The benefits banner always shows three entries. A fourth is added when the condition
        // below holds.
        val imagesAndDesc = mutableListOf<VipBenefitDesc>()
        imagesAndDesc.add(
            VipBenefitDesc(
                image = R.mipmap.icon_vip_benefit_first_look,
                title = ResourceUtils.getString(R.string.app_comic_watch_at_will),
                description = ResourceUtils.getString(R.string.app_comic_watch_at_will_desc)
            )
        )
        imagesAndDesc.add(
            VipBenefitDesc(
                image = R.mipmap.icon_vip_benefit_gold,
                title = ResourceUtils.getString(R.string.app_comic_no_gold_coins_required),
                description = ResourceUtils.getString(R.string.app_comic_no_gold_coins_required_desc)
            )
        )
        imagesAndDesc.add(
            VipBenefitDesc(
                image = R.mipmap.icon_vip_benefit_update,
                title = ResourceUtils.getString(R.string.app_comic_fast_update),
                description = ResourceUtils.getString(R.string.app_comic_fast_update_desc)
            )
        )
        // The video benefit appears only when the config's welfare flag is 1. A null config leaves
        // three entries.
        if(AppData.config?.welfare == 1) {
            imagesAndDesc.add(
                VipBenefitDesc(
                    image = R.mipmap.icon_vip_benefit_video,
                    title = ResourceUtils.getString(R.string.app_comic_new_comic_video),
                    description = ResourceUtils.getString(R.string.app_comic_new_comic_video_desc)
                )
            )
        }
        (viewBinding as ActivityVipBinding).vipBenefitBanner.setAdapter(VipBenefitAdapter(imagesAndDesc))
        (viewBinding as ActivityVipBinding).vipBenefitBanner.setIndicator(RectangleIndicator(this))
        (viewBinding as ActivityVipBinding).vipBenefitBanner.setBannerGalleryEffect(15, 32, 0, 1f)
        (viewBinding as ActivityVipBinding).vipBenefitBanner.addBannerLifecycleObserver(this)

        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }


    override fun inflateBinding(): ViewBinding {
        return ActivityVipBinding.inflate(layoutInflater)
    }

    override fun observeData() {
        // Only the first cashier desk item is kept. An empty list stores null, and then
        // createOrder requests nothing.
        payViewModel.cashierDeskData.observe(this) { items ->
            cashierDeskItem = items.firstOrNull()
        }

        lifecycleScope.launch {
            payViewModel.productListSF.collect { products ->
                (viewBinding as ActivityVipBinding).stateLayoutVipPackage.showContent()
                (viewBinding as ActivityVipBinding).rvVipPackage.models = products
                // The first package is pre-checked and stored as productDetail, so the buy button
                // works without a tap. An empty list checks nothing and clears the selection.
                if (products.isNotEmpty()) (viewBinding as ActivityVipBinding).rvVipPackage.bindingAdapter.setChecked(0, true)
                productDetail = products.firstOrNull()
            }
        }

        lifecycleScope.launch {
            payViewModel.productListF.collect {
                (viewBinding as ActivityVipBinding).stateLayoutVipPackage.showError()
            }
        }

        payViewModel.orderData.observe(this) {
            // Each order response closes the loading popup that createOrder opened.
            loadingDialog.dismiss()
        }

        // The payment's answer: a paid order refreshes the user (now VIP) and shows the result,
        // an unpaid one is told as a failed payment
        payViewModel.payResult.observe(this) { result ->
            if (result == null) {
                AppUtils.showToast(getString(R.string.app_comic_payment_verification_failed))
            } else {
                payViewModel.refresh()
                PayResultDialog(this).apply { payResult = result }.show()
            }
        }

        lifecycleScope.launch {
            // userComments keeps the latest list besides binding it to the RecyclerView.
            payViewModel.comments.collect {
                userComments = it
                (viewBinding as ActivityVipBinding).rvUserComment.models = it
                (viewBinding as ActivityVipBinding).stateLayoutUserComment.showContent()
            }
        }

        lifecycleScope.launch {
            payViewModel.commentsF.collect {
                (viewBinding as ActivityVipBinding).stateLayoutUserComment.showError()
            }
        }

        lifecycleScope.launch {
            // After a successful Google login, the cashier desk data and comments are requested
            // again.
            userViewModel.googleLoginSF.collect {
                initData()
            }
        }

        lifecycleScope.launch {
            // The same reload happens after a successful Facebook login.
            userViewModel.facebookLoginSF.collect {
                initData()
            }
        }

        lifecycleScope.launch {
            couponViewModel.couponSF.collect {
                coupon = it
                handleCoupon(it)
            }
        }

        lifecycleScope.launch {
            // Member info is posted to the shared AppData LiveData, whose observer in initView
            // then updates the refresh setting.
            userViewModel.memberInfoSF.collect {
                AppData.memberInfo.postValue(it)
            }
        }
    }

    override fun onEvent(event: EventMessage) {
        super.onEvent(event)
        when (event.code) {
            102302 -> {
                // The event is handled only when this activity is on top of ActivityStack, so the
                // screen currently shown is the one that starts Google sign-in.
                if (ActivityStack.topActivity() == this@VipActivity) {
                    Analytics.logClickEvent(this@VipActivity, mapOf("GoogleLogin" to "click"))
                    // On success the ID token goes to userViewModel.googleLogin. On failure the
                    // loading popup is dismissed. The launcher registered in initView carries the
                    // sign-in intent result.
                    GoogleLoginHelper.googleLogin(
                        this,
                        googleSignInClient,
                        { idToken ->
                            userViewModel.googleLogin(idToken)
                        },
                        {
                            loadingDialog.dismiss()
                        },
                        googleLoginLauncher
                    )
                }
            }

            102303 -> {
                // The same top-activity check applies to event 102303, which starts Facebook
                // login.
                if (ActivityStack.topActivity() == this@VipActivity) {
                    Analytics.logClickEvent(this@VipActivity, mapOf("FacebookLogin" to "click"))
                    // Only the success callback is used, and it passes the token to
                    // userViewModel.facebookLogin. The other two callbacks are left empty.
                    FacebookLoginHelper.login(
                        this,
                        { _, token ->
                            userViewModel.facebookLogin(token)
                        },
                        { },
                        { },
                    )
                }
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }
}
