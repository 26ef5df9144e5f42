/*
 * Runs the main screen: a bottom navigation bar switches among five tab fragments held in one map
 * and shown or hidden in a single container. initView builds the Google sign-in client and result
 * launcher, the fragment map, the navigation and back listeners, the update dialog and deep-link
 * handling. observeData wires view-model streams and a process-wide lifecycle observer. onEvent
 * handles event-bus codes that select tabs, refresh coupons, start Google or Facebook login and
 * toggle the subscription float. switchTab reads the lateinit fragment map, so initView must fill
 * it before any tab switch, or the access throws.
 */
package com.dratedor.oversea.comic.ui.home

import app.state.ScrollToTopRunnable
import analytics.Analytics
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import be.AppData
import app.catalog.BaseBindingActivity
import app.catalog.ComicItemBinder
import gold.GoldConfigLambda
import gold.GoogleLoginResultCallback.Companion.INSTANCE as GoogleLoginResult
import com.facebook.applinks.AppLinkData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.ui.advertise.AdvertiseViewModel
import com.dratedor.oversea.comic.ui.coupon.CouponViewModel
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import com.dratedor.oversea.comic.ui.launcher.LauncherActivity
import com.dratedor.oversea.comic.ui.pay.PayViewModel
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.dratedor.oversea.comic.ui.task.TaskCenterViewModel
import com.dratedor.oversea.comic.ui.user.UserViewModel
import com.dratedor.oversea.comic.view.dialog.CenterTipDialog
import ae.EventMessage
import app.binding.MainNavBinding
import app.task.CheckInTaskHolder
import app.task.CouponFloatView
import app.component.ActivityComponentImpl
import com.dratedor.oversea.comic.view.dialog.CouponDialog
import app.task.VipFloatHolder
import app.task.SecondCouponFloatView
import app.task.SubscriptionFloatHolder
import app.home.HotFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import logincallback.FacebookLoginSuccess
import me.AdIdRetryTask
import me.AdvertiseFlowCollector
import me.CouponFlowCollector
import mainpage.NavItemListener
import mainpage.ObserverCallback
import mainpage.ObserverCallbackHolder
import mainpage.OrderRetryTask
import me.SecondCouponFlowCollector
import me.SubscribeInfoCollector
import mainpage.VersionDialogAction
import app.mine.MineFragment
import permission.PermissionHelper
import resource.getClipboardText
import app.bitmaploader.ResourceUtils.getString as resString
import shelf.ShelfFragment
import sociallogin.loginWithFacebook
import ui.ActivityUtils
import app.functional.AvatarObserver
import app.settings.ActivityStack
import util.AdManager
import util.googleLogin
import video.VideoFragment
import app.ui.home.WaitFreeFragment

class MainActivity : BaseBindingActivity<MainNavBinding>(3) {
    val userViewModel: UserViewModel by viewModels()
    val payViewModel: PayViewModel by viewModels()
    val couponViewModel: CouponViewModel by viewModels()
    val mainViewModel: MainViewModel by viewModels()
    val taskCenterViewModel: TaskCenterViewModel by viewModels()
    private var popupView: BasePopupView? = null
    private val homeVipFloatView by lazy { VipFloatHolder(this) }
    val couponSecondFloatView by lazy { SecondCouponFloatView(this) }
    private val subscriptionFloatView by lazy { SubscriptionFloatHolder(this) }
    val couponFloatView by lazy { CouponFloatView(this) }
    val couponDialog by lazy { CouponDialog(this) }
    /**
     * Built through the activity's generated component; the cast throws if that component is not
     * an ActivityComponentImpl.
     */
    val couponSecondDialog by lazy { (generatedComponent() as ActivityComponentImpl).createCouponDialog() }
    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var googleLoginLauncher: ActivityResultLauncher<Intent>
    private var secondPopupView: BasePopupView? = null
    private var floatViewHolder: CheckInTaskHolder? = null
    val advertiseViewModel: AdvertiseViewModel by viewModels()
    /**
     * Read once when the activity object is built; falls back to an empty string when no user is
     * stored.
     */
    private var idNumber = AppData.user?.idNumber ?: ""
    /**
     * Makes the clipboard check in onWindowFocusChanged run once per activity instance, not on
     * every focus gain.
     */
    private var inviteCodeChecked = false
    private var permissionHelper: PermissionHelper? = null
    private var pendingList: List<Any> = listOf()

    /**
     * Both conditional loads compare with 1, so a missing config (null) skips both, the same as a
     * flag of 0.
     */
    override fun initData() {
        Log.i("Permen_Comic", "device_id = ${AppData.deviceId}")
        payViewModel.refreshPurchases()
        if (AppData.config?.waitingAreaFree == 1) {
            mainViewModel.loadWaitFreeInfo()
        }
        if (AppData.config?.incentiveVideoAdSwitch == 1) {
            advertiseViewModel.loadAd(1, "interstitial")
        }
    }

    override fun inflateBinding(): MainNavBinding {
        return MainNavBinding.inflate(layoutInflater)
    }

    override fun observeData() {
        // One mutable flag shared by every call of the avatar observer, so state can carry from
        // one user update to the next.
        val userFlag = Ref.BooleanRef()
        AppData.isReading.observe(this, Observer(ObserverCallback(this, 4)))
        AppData.userLiveData.observe(this, Observer(AvatarObserver(18, this, userFlag)))
        lifecycleScope.launch(block = SubscribeInfoCollector(this, null))
        payViewModel.payResult.observe(this, Observer(ObserverCallback(this, 5)))
        lifecycleScope.launch(block = CouponFlowCollector(this, null))
        lifecycleScope.launch(block = SecondCouponFlowCollector(this, null))
        mainViewModel.waitingAreaState.observe(this, Observer(ObserverCallback(this, 6)))
        mainViewModel.couponState.observe(this, Observer(ObserverCallback(this, 7)))
        mainViewModel.launchState.observe(this, Observer(ObserverCallback(this, 8)))
        mainViewModel.tokenState.observe(this, Observer(ObserverCallback(this, 3)))
        taskCenterViewModel.taskState.observe(this, Observer(ObserverCallbackHolder))
        // Zero means the app has not gone to the background yet, so the first ON_START never
        // refreshes coupons.
        var lastPauseTime = 0L
        // Registered on the process lifecycle, so these events mark the whole app entering or
        // leaving the foreground, not this activity alone. Example: stopped at 10,000 ms and
        // started at 16,000 ms gives 6,000 > 5,000, so coupons refresh; started at 14,000 ms gives
        // 4,000, so no refresh.
        val processObserver = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        AdManager.primaryTimer?.resume()
                        AdManager.secondaryTimer?.resume()
                        // back in the foreground after more than five seconds
                        if (lastPauseTime > 0 && System.currentTimeMillis() - lastPauseTime > 5 * 1000) {
                            couponViewModel.refreshCoupons(false)
                        }
                    }

                    Lifecycle.Event.ON_STOP -> {
                        AdManager.primaryTimer?.pause()
                        AdManager.secondaryTimer?.pause()
                        lastPauseTime = System.currentTimeMillis()
                    }

                    else -> {}
                }
            }

        }
        // A process already started delivers ON_START to this observer at once; lastPauseTime is
        // still 0 then, so no refresh follows.
        ProcessLifecycleOwner.get().lifecycle.addObserver(processObserver)
        // the process outlives this screen: its observer goes when the screen is destroyed
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) ProcessLifecycleOwner.get().lifecycle.removeObserver(processObserver)
        })
        lifecycleScope.launch(block = AdvertiseFlowCollector(this, null))
    }

    override fun onEvent(event: EventMessage) {
        // The base handling runs first, then this screen's own codes; unknown codes do nothing
        // here.
        super.onEvent(event)
        when (event.code) {
            // select the wait-free tab, or open the gold page when that tab is hidden
            1029 -> {
                val menu = binding.bottomNav.menu
                // findItem returns null once initView has removed this item because
                // config.waitingAreaFree was 0.
                if(null==menu.findItem(R.id.nav_wait_free_ic)) {
                    val intent = Intent(this, GoldActivity::class.java)
                    intent.putExtra("from","homePage")
                    startActivity(intent)
                }
                else{
                    binding.bottomNav.selectedItemId = R.id.nav_wait_free_ic
                }
            }

            1030 -> binding.bottomNav.selectedItemId = R.id.nav_shelf_ic
            // Both codes trigger the same refresh with false.
            1055, 10551 -> couponViewModel.refreshCoupons(
                false,
            )

            102302 -> {
                // Only the instance on top of ActivityStack starts login, so an event received
                // while another screen is in front is ignored.
                if (ActivityStack.topActivity() == this) {
                    Analytics.trackLoginClick(
                        this,mapOf("GoogleLogin" to "click")
                    )
                    // Uses the client and launcher built in initView; both are lateinit, so this
                    // event must not arrive before initView.
                    googleLogin(
                        this,
                        googleSignInClient,
                        ObserverCallback(this, 1),
                        ObserverCallback(this, 2),
                        googleLoginLauncher
                    )
                }
            }

            102303 -> {
                if (ActivityStack.topActivity() == this) {
                    Analytics.trackLoginClick(
                        this,mapOf("FacebookLogin" to "click")
                    )
                    loginWithFacebook(
                        this,
                        FacebookLoginSuccess(this, 9),
                        ComicItemBinder.facebookLoginError,
                        GoldConfigLambda.instance0,
                    )
                }
            }

            // show or hide the subscription float view
            1064 -> {
                // The event data must be a non-null Boolean, or the cast throws.
                val showFloat = event.data as Boolean
                if (showFloat) {
                    subscriptionFloatView.show()
                    // The VIP float is marked and hidden while the subscription float shows; the
                    // false branch hides the subscription float but leaves subscriptionShowing
                    // set.
                    homeVipFloatView.subscriptionShowing = true
                    homeVipFloatView.hide()
                } else {
                    subscriptionFloatView.hide()
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && !inviteCodeChecked) {
            inviteCodeChecked = true
            // The clipboard is read only after the window gains focus, since Android 10 and later
            // return clipboard data only to the app in focus.
            val clipText = getClipboardText()
            // A null config or list becomes an empty list, so nothing is bound; only an exact
            // match with a configured invite code is bound.
            if ((AppData.config?.inviteCodeList ?: listOf()).contains(clipText)) {
                mainViewModel.bindInviteCode(clipText)
            }
        }
    }

    override fun initView() {
        window.navigationBarColor = Color.WHITE
        googleSignInClient = GoogleSignIn.getClient(
            this,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID")
                .requestEmail()
                .build()
        )
        // Registered here during creation, as result launchers must be registered before the
        // activity is started; registering at event time would throw.
        googleLoginLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            GoogleLoginResult
        )
        // getOrCreateFragment reuses fragments the fragment manager restored after recreation, so
        // the map points at live fragments and no duplicate tabs are added.
        fragments = mapOf(
            R.id.nav_home_ic to (getOrCreateFragment(HotFragment::class.java)),
            R.id.nav_shelf_ic to (getOrCreateFragment(ShelfFragment::class.java)),
            R.id.nav_wait_free_ic to (getOrCreateFragment(WaitFreeFragment::class.java)),
            R.id.nav_video_ic to (getOrCreateFragment(VideoFragment::class.java)),
            R.id.nav_mine_ic to (getOrCreateFragment(MineFragment::class.java)),
        )
        val navView = binding.bottomNav

        // A null tint list lets each icon keep its own colors instead of a single tint.
        navView.itemIconTintList = null
        navView.setOnItemSelectedListener(NavItemListener(this))
        navView.setOnItemReselectedListener(NavItemListener(this))
        ActivityUtils.setLightStatusBar(this, true)

        onBackPressedDispatcher.addCallback(
            owner = this, onBackPressed = ObserverCallback(this, 0)
        )

        // With no config, every tab stays and no update dialog appears.
        AppData.config?.let { config ->
            if (config.welfare == 0) {
                binding.bottomNav.menu.removeItem(R.id.nav_video_ic)
            }
            if (config.waitingAreaFree == 0) {
                binding.bottomNav.menu.removeItem(R.id.nav_wait_free_ic)
            }
            val version = config.version
            if (version != null) {
                val versionType = version.type
                val desc = version.content ?: ""
                // Type 1 shows a dismissible dialog, type 2 a forced one; any other type, or a
                // null version, shows nothing.
                if (versionType == 1) {
                    val popupInfo = PopupInfo()
                    popupInfo.isDestroyOnDismiss = true
                    val dialog = CenterTipDialog(this)
                    dialog.onConfirm = VersionDialogAction(this, 1)
                    dialog.setTitle(resString(R.string.app_comic_new_version_found))
                    dialog.setSubTitle(desc)
                    dialog.popupInfo = popupInfo
                    dialog.show()
                } else if (versionType == 2) {
                    // forced update: the dialog cannot be dismissed
                    val popupInfo = PopupInfo()
                    popupInfo.isDestroyOnDismiss = true
                    popupInfo.isDismissOnTouchOutside = false
                    popupInfo.isDismissOnBackPressed = false
                    val dialog = CenterTipDialog(this)
                    dialog.onConfirm = VersionDialogAction(this, 2)
                    dialog.setTitle(resString(R.string.app_comic_new_version_found))
                    dialog.setSubTitle(desc)
                    dialog.cancelable = false
                    dialog.closable = false
                    dialog.popupInfo = popupInfo
                    dialog.show()
                }
            }
        }

        AppLinkData.fetchDeferredAppLinkData(this, NavItemListener(this))

        // Both ids must be non-empty; they are cleared after the reader starts, so a later pass
        // through here does not open the same chapter again.
        if (AppData.deepLinkComicId.isNotEmpty() && AppData.deepLinkChapterId.isNotEmpty()) {
            val intent = Intent(this, ReadActivity::class.java)
            intent.putExtra("comic_id",  AppData.deepLinkComicId)
            intent.putExtra("chapter_id",  AppData.deepLinkChapterId)
            intent.putExtra("enter_from", "deepLink")
            startActivity(intent)
             AppData.deepLinkComicId = ""
             AppData.deepLinkChapterId = ""
        }
        // Posted to the container, so the runnable runs after the current setup finishes and the
        // view has been attached.
        binding.frameContainer.post(ScrollToTopRunnable(this, 1))
        // Each retry task gets its own fresh holder, so state it keeps between attempts is not
        // shared with the other task.
        val orderRetryState = Ref.ObjectRef<Any?>()
        val adIdRetryState = Ref.ObjectRef<Any?>()
        // Launched in lifecycleScope, so both tasks are cancelled when the activity is destroyed.
        lifecycleScope.launch(block = OrderRetryTask(orderRetryState, null))
        lifecycleScope.launch(block = AdIdRetryTask(adIdRetryState, null))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start; after recreation the restored fragments and bottom-bar selection
        // are kept, and forcing home would override them.
        if (savedInstanceState == null) {
            binding.bottomNav.selectedItemId = R.id.nav_home_ic
            switchTab(R.id.nav_home_ic)
        }
    }

    private lateinit var fragments: Map<Int, Fragment>
    /**
     * Matches by exact class, so a subclass is not found; a class outside the five tabs throws
     * IllegalArgumentException.
     */
    private fun <T> getOrCreateFragment(clazz: Class<T>): Fragment {
        val fragment = supportFragmentManager.fragments.find { it.javaClass == clazz }
        if (fragment != null) {
            return fragment
        } else {
            return when (clazz) {
                HotFragment::class.java -> HotFragment()
                ShelfFragment::class.java -> ShelfFragment()
                WaitFreeFragment::class.java -> WaitFreeFragment()
                VideoFragment::class.java -> VideoFragment()
                MineFragment::class.java -> MineFragment()
                else -> throw IllegalArgumentException("Unknown fragment class $clazz")
            }
        }
    }

    /**
     * Hides whichever tab fragment from the map is visible, then shows the target if already added
     * or adds it to the host container otherwise. Example: the first switch from home to shelf
     * hides HotFragment and adds ShelfFragment; a later switch back shows HotFragment without
     * re-adding it. An id missing from the map (a removed tab) leaves nothing shown.
     */
    fun switchTab(itemId: Int) {
        val currentFragment =
            supportFragmentManager.fragments.find { it.isVisible && fragments.containsValue(it) }
        val targetFragment = fragments[itemId]
        supportFragmentManager.beginTransaction().apply {
            currentFragment?.takeIf { it.isVisible }?.let { hide(it) }
            targetFragment?.let {
                if (it.isAdded) {
                    show(it)
                } else {
                    add(R.id.nav_host_fragment, it)
                }
            }
        }.commit()
        // The VIP float shows on the home, shelf and wait-free tabs and is hidden on the video and
        // mine tabs.
        when (itemId) {
            R.id.nav_home_ic -> {
                homeVipFloatView.show()
                Analytics.trackTabClick(this, mapOf("homeClick" to "showSuccess"))
            }

            R.id.nav_shelf_ic -> {
                homeVipFloatView.show()
                Analytics.trackTabClick(this, mapOf("bookrackClick" to "showSuccess"))
            }

            R.id.nav_wait_free_ic -> {
                homeVipFloatView.show()
                Analytics.trackTabClick(this, mapOf("waitFreeClick" to "showSuccess"))
                // The wait-free tab also records a page-show event besides the tab click.
                Analytics.trackPageShow(this, mapOf("freePageShow" to "showSuccess"), false)
            }

            R.id.nav_video_ic -> {
                homeVipFloatView.hide()
                Analytics.trackTabClick(this, mapOf("videoClick" to "showSuccess"))
            }

            R.id.nav_mine_ic -> {
                homeVipFloatView.hide()
                Analytics.trackTabClick(this, mapOf("mineClick" to "showSuccess"))
            }
        }
    }

    companion object {
        @JvmStatic
        fun editShortCut(activity: MainActivity, addGoldShortcut: Boolean) {
            // ShortcutManager exists only from Android 8.0 (API 26), so older devices return
            // without changes.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
            try {
                val shortcutManager =
                    activity.getSystemService(ShortcutManager::class.java)
                if (addGoldShortcut) {
                    // The shortcut is built only when no dynamic shortcut has the id "gold";
                    // setDynamicShortcuts then replaces the whole dynamic set with this one entry.
                    if (shortcutManager.dynamicShortcuts.none { it.id == "gold" }) {
                        ShortcutInfo.Builder(activity, "gold")
                            .setShortLabel(activity.getString(R.string.app_comic_new_user_gold_shortcut))
                            .setLongLabel(activity.getString(R.string.app_comic_new_user_gold_shortcut))
                            .setIcon(Icon.createWithResource(activity, R.mipmap.icon_gold_thin))
                            .setIntent(
                                Intent(
                                    activity, LauncherActivity::class.java
                                ).setAction(Intent.ACTION_VIEW)
                            )
                            .build().let {
                                shortcutManager.setDynamicShortcuts(listOf(it))
                            }
                    }
                } else {
                    // Removes every dynamic shortcut of the app, not only the "gold" one.
                    shortcutManager.removeAllDynamicShortcuts()
                }
            } catch (e: Exception) {
                // Any exception from the shortcut calls is logged and swallowed, so the caller
                // never sees a failure.
                Log.e("Permen_Comic", "editShortCut error: $e")
            }

        }

        // opens the store page in the Play Store app, falling back to the web page
        @JvmStatic
        fun openGooglePlay(activity: MainActivity) {
            try {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.packageName)
                )
                // Restricting the intent to the Play Store package makes startActivity throw
                // ActivityNotFoundException when that app is missing, which leads to the web
                // fallback.
                intent.setPackage("com.android.vending")
                // A new-task flag opens the store in its own task instead of on top of this
                // activity's stack.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            }
        }

    }
}
