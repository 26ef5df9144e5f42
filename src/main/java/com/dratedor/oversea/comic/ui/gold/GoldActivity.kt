/*
 * Gold coin recharge screen. initView reads the intent extras and builds the Google sign-in
 * client, its result launcher, the loading popup and the first-charge dialog, then wires click,
 * scroll, refresh and list listeners. loadData shows the loading state and asks the view models
 * for cashier desk, user, coupon and first-charge data, while the coroutines launched in
 * observeData consume the results. Pay results flow from PayViewModel into GoldPayResultCoroutine.
 * The lateinit fields are assigned only in initView, so startPayment and onEvent need it to have
 * run first.
 */
package com.dratedor.oversea.comic.ui.gold

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Observer
import ae.EventMessage
import be.AppData
import app.binding.ActivityGoldBinding
import com.drake.statelayout.StateLayout
import kotlinx.coroutines.launch
import com.google.android.exoplayer2.video.spherical.b_2
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.lxj.xpopup.impl.LoadingPopupView
import com.dratedor.oversea.comic.model.CashierDeskItem
import com.dratedor.oversea.comic.ui.pay.PayViewModel
import com.dratedor.oversea.comic.ui.user.UserViewModel
import com.dratedor.oversea.comic.view.dialog.GoldFirstChargeDialog
import gold.GoldPayResultCoroutine
import app.catalog.BaseBindingActivity
import gold.GoldConfigLambda
import com.lxj.xpopup.core.PopupInfo
import ui.ActivityUtils
import gold.GoldRecommendCoroutine
import gold.GoldCallbackLambda
import gold.GoldClickListener
import gold.GoldCouponCoroutine
import gold.GoldFirstChargeCoroutine
import gold.GoldLoadCoroutine
import app.catalog.ComicItemBinder
import gold.GoldPageLambda
import gold.GoldCashierDeskCoroutine
import gold.GoldScrollListener
import gold.GoldViewClickListener
import gold.GoogleLoginResultCallback
import com.drake.brv.utils.setup
import analytics.Analytics
import app.settings.ActivityStack
import app.settings.LoginCallbacks
import zj.FacebookLoginHelper

/**
 * 金币充值界面
 */
class GoldActivity : BaseBindingActivity<ActivityGoldBinding>(2) {
    /**
     * Obtained through viewModels, so the instance is scoped to this activity and kept across
     * configuration changes; getPayViewModel and viewModel both return this same object.
     */
    val payViewModel by viewModels<PayViewModel>()
    val userViewModel by viewModels<UserViewModel>()
    lateinit var loadingDialog: LoadingPopupView
    lateinit var googleSignInClient: GoogleSignInClient
    lateinit var googleLoginLauncher: ActivityResultLauncher<Intent>
    /**
     * Selected cashier desk entry; its type is sent with the product id when paying, and
     * startPayment stops before paying while it is null.
     */
    var cashierItem: CashierDeskItem? = null
    var loginPending = false

    var items: List<Any?> = listOf()
    lateinit var firstChargeDialog: GoldFirstChargeDialog

    //来源页面
    var enterGoldFrom = "coinPage"
    //漫画id
    var comicId = ""
    //缓存一下上一页面来源
    var from = ""

    // 要支付的产品id
    var productId = ""
    var extraText = ""

    companion object {
        const val REQUEST_CODE = 2

        @JvmStatic
        fun startPayment(activity: GoldActivity) {
            // Does nothing when productId is empty, so no popup is shown and no payment starts
            // without a chosen product.
            activity.productId.takeIf { it.isNotEmpty() }?.let {
                activity.loadingDialog.v()
                val item = activity.cashierItem ?: return
                // Passes the product id together with the type of the selected cashier item.
                activity.getPayViewModel().pay(it, item.type)
            }
        }
    }

    override fun inflateBinding(): ActivityGoldBinding = ActivityGoldBinding.inflate(layoutInflater)

    override fun initView() {
        // When there are no extras, the field initial values stay; getString falls back to the
        // given default for each missing key.
        intent.extras?.let {
            comicId = it.getString("comic_id", "")
            enterGoldFrom = it.getString("enter_gold_from", "coinPage")
            from = it.getString("from", "")
        }

        // These options request an ID token and the email address; the resulting client is used
        // later by the Google login event.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail().build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)
        // The result launcher is registered here during setup because the Activity Result API
        // requires registration before the activity is started.
        googleLoginLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            GoogleLoginResultCallback.INSTANCE
        )

        // Loading popup for payment; PopupInfo lets the back key dismiss it.
        loadingDialog = LoadingPopupView(this)
            .apply {
                A = null
                A()
                v = 1
                A()
                a = PopupInfo().apply {
                    isDismissOnBackPressed = true
                }
            }

        // Payment from the first-charge dialog is routed back to this activity through
        // onPayCallback.
        firstChargeDialog = GoldFirstChargeDialog(this@GoldActivity).apply {
            onPayCallback = GoldCallbackLambda(this@GoldActivity, 3)
        }

        // Records that the page was shown, tagged with the source page read from the extras.
        Analytics.trackEvent(this, mapOf(
            "coinPageShow" to "showSuccess",
            "coinPageShowLocation" to from,
        ), false)

        // 添加状态栏padding
        val topBar = binding.viewTopBar
        ActivityUtils.adaptTopBar(topBar)
        ActivityUtils.setLightStatusBar(this, true)
        binding.bannerVip.root.setOnClickListener(GoldClickListener(this, 0))
        // 返回
        binding.ivGoldBack.setOnClickListener(GoldClickListener(this, 1))
        //客服
        binding.ivContactService.setOnClickListener(GoldViewClickListener(this, 0))
        // Pull-to-refresh reruns the whole loadData request set.
        binding.refreshLayout.setOnRefreshListener { loadData() }
        // Observer is bound to this activity lifecycle, so user updates stop arriving after it is
        // destroyed.
        AppData.userLiveData.observe(this, Observer(GoldCallbackLambda(this, 4)))
        binding.ivGoldHelp.setOnClickListener(GoldViewClickListener(this, 1))
        // 特惠卡
        binding.ivGoldSpecialOffer.setOnClickListener(GoldViewClickListener(this, 2))
        // vip 跳转
        binding.ivGoldGoVip.setOnClickListener(GoldViewClickListener(this, 3))
        binding.nsvGold.setOnScrollChangeListener(GoldScrollListener(this, 0))
        binding.rvGoldPoyItemList.setup(GoldPageLambda(this, 2))
    }

    override fun loadData() {
        // The loading state is shown first so the screen does not display stale content while the
        // requests below run.
        binding.stateLayoutGold.showLoading()
        getPayViewModel().loadCashierDesk()
        // User info is only requested when a user is logged in; the other three requests always
        // run.
        if (AppData.user != null) {
            getUserViewModel().loadUserInfo()
        }
        getPayViewModel().loadCouponInfo()
        getPayViewModel().loadFirstCharge()
    }

    override fun observeData() {
        // Each collector runs in lifecycleScope and is cancelled when the activity is destroyed.
        lifecycleScope.launch(block = GoldLoadCoroutine(this, null))
        // Every payResult emission starts a new coroutine that hands the value to
        // GoldPayResultCoroutine.
        getPayViewModel().payResult.observe(this) { lifecycleScope.launch { GoldPayResultCoroutine(this@GoldActivity).invoke(it) } }
        lifecycleScope.launch(block = GoldCashierDeskCoroutine(this, null))
        lifecycleScope.launch(block = GoldRecommendCoroutine(this, null))
        lifecycleScope.launch(block = GoldFirstChargeCoroutine(this, null))
        lifecycleScope.launch(block = GoldCouponCoroutine(this, null))
    }

    override fun onEvent(event: EventMessage) {
        super.onEvent(event)

        when(event.code) {
            102302 -> {
                // Only the top activity reacts, so instances lower in the stack that get the same
                // event do not start a second login.
                if (ActivityStack.topActivity() == this) {
                    Analytics.trackClick(this, mapOf("GoogleLogin" to "click"))
                    //显示google登录
                    val client = googleSignInClient
                    val launcher = googleLoginLauncher
                    // Success and failure handlers are stored in the shared LoginCallbacks before
                    // sign-in starts, replacing any handlers set earlier.
                    LoginCallbacks.loginSuccess = GoldCallbackLambda(this, 0)
                    LoginCallbacks.loginFail = GoldCallbackLambda(this, 1)
                    // The client and launcher built in initView are posted to the main thread,
                    // since this handler may run elsewhere.
                    runOnUiThread(b_2(10, client, launcher))
                }
            }
            102303 -> {
                if (ActivityStack.topActivity() == this) {
                    Analytics.trackClick(this, mapOf("FacebookLogin" to "click"))
                    // Facebook login runs with this activity as context, a success handler bound
                    // to it and shared config and error handlers.
                    FacebookLoginHelper.login(
                        this,
                        GoldPageLambda(this, 0),
                        GoldConfigLambda.instance1,
                        ComicItemBinder.facebookLoginErrorAlt
                    )
                }
            }
        }
    }

    /**
     * JvmName gives the getter a distinct JVM name so it does not clash with the accessor
     * generated for the payViewModel property.
     */
    @JvmName("payViewModelOf") fun getPayViewModel(): PayViewModel = payViewModel

    fun viewModel(): PayViewModel = payViewModel

    @JvmName("userViewModelOf") fun getUserViewModel(): UserViewModel = userViewModel
}
