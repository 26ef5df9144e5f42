/*
 * Runs the comic reader screen. It takes the comic and chapter ids from the launching intent, asks
 * the view models for cashier, comic and chapter-list data, and responds through the LiveData
 * observers and lifecycleScope coroutines registered in observeData. As the reader scrolls,
 * onReadPositionChanged updates the controller bar, the catalog selection and the current chapter,
 * and saves read history once for each new content id. Every chapter load goes through
 * canReadChapter. A locked chapter starts login, an automatic purchase or a coupon request
 * instead, and onChapterUnlocked later reloads the chapter kept in pendingBuyChapter. The sign-in
 * client, launcher and lateinit dialogs are assigned in initView, so any method that uses them
 * needs initView to have run first.
 */
package com.dratedor.oversea.comic.ui.read

import ae.EventMessage
import app.task.CouponFloatView
import app.task.SecondCouponFloatView
import app.task.SignInTaskHolder
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import be.AppData
import app.binding.ActivityReadBinding
import app.ui.home.DispatchFunction
import com.bytedance.applog.AppLog
import com.facebook.appevents.UserState
import com.facebook.internal.EventLogger
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.dratedor.oversea.comic.model.CashierDeskItem
import com.dratedor.oversea.comic.model.Chapter
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.model.ComicContent
import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.model.Task
import com.dratedor.oversea.comic.model.database.entity.ComicEntity
import com.dratedor.oversea.comic.ui.advertise.AdvertiseViewModel
import com.dratedor.oversea.comic.ui.coupon.CouponViewModel
import com.dratedor.oversea.comic.ui.pay.PayViewModel
import com.dratedor.oversea.comic.ui.task.TaskCenterViewModel
import com.dratedor.oversea.comic.ui.user.UserViewModel
import com.dratedor.oversea.comic.view.dialog.AdLoadFailDialog
import com.dratedor.oversea.comic.view.dialog.LoginDialog
import com.dratedor.oversea.comic.view.dialog.PayDialog
import com.drake.interval.Interval
import app.ui.theme.ActivityHolder
import app.catalog.BaseBindingActivity
import app.catalog.CommonCallbacks
import app.state.AgreementState
import ui.ActivityUtils
import kf.TaskRewardObserver
import kf.ReadActivityBiCallback
import kf.ObserveAd
import kf.ObserveBuyFailure
import kf.ObserveChapterLoading
import kf.ObserveError
import kf.ObserveFollow
import kf.ObserveCoupon
import kf.ObserveFloat
import kf.ObserveFacebookLogin
import kf.ObserveVipProducts
import kf.ObservePay
import kf.ObserveRank
import kf.ObserveReadProgress
import kf.ObserveAdLoadFail
import kf.ObserveGoogleLogin
import kf.ObserveGateCoupon
import kf.NewbieTaskObserver
import kf.RankObserver
import kf.ReadActivityCallback
import kf.ReadDialogAction
import kf.ReadPopupCallback
import kf.RefreshListener
import kotlinx.coroutines.launch
import gold.LoginResultHandlers
import gold.GoogleLoginResultCallback
import com.drake.brv.utils.*
import org.json.JSONObject
import analytics.Analytics
import pc.FloatManager
import app.functional.AvatarObserver
import app.state.ScrollToTopRunnable
import app.settings.ActivityStack
import app.settings.LoginCallbacks
import zj.FacebookLoginHelper
import java.util.concurrent.TimeUnit

class ReadActivity : BaseBindingActivity<ActivityReadBinding>(9) {

	companion object {
		const val UNSET_INDEX = 0
	}

	/**
	 * Read from the "chapter_id" intent extra in initView.
	 */
	var mChapterId: String? = null
	/**
	 * Read from the "from_click_chapter_list" extra and false when that extra is absent.
	 */
	var fromChapterList = false
	var comic: Comic? = null
	/**
	 * The item last reported by onReadPositionChanged. Its id is what currentChapterIndex looks up
	 * in the catalog.
	 */
	var currentContent: ComicContent? = null
	/**
	 * The history row that is updated in place and saved. While it is null, no read history is
	 * written.
	 */
	var comicEntity: ComicEntity? = null
	var currentChapter: Chapter? = null
	var isAdUnlockShown = false
	var isChapterLoading = false
	var isAutoBuyChecked = false
	var newbieTask: Task.TaskType.TaskItem? = null
	/**
	 * Its type is passed to createOrder by startPayment, which sends no order while this is null.
	 */
	var pendingCashierItem: CashierDeskItem? = null

	lateinit var googleSignInClient: GoogleSignInClient
	lateinit var googleLoginLauncher: ActivityResultLauncher<Intent>
	lateinit var loginDialog: LoginDialog
	var catalogDialog: CatalogDialog? = null
	lateinit var loadingDialog: LoadingPopupView
	var activityHolder: ActivityHolder? = null
	lateinit var couponFloatView: CouponFloatView
	lateinit var couponSecondFloatView: SecondCouponFloatView
	lateinit var payDialog: PayDialog
	lateinit var rankFloatView: SignInTaskHolder

	/**
	 * Indexed by the catalog position from currentChapterIndex, so it must be in the same order as
	 * the catalog.
	 */
	var chapters: List<Chapter>? = null
	/**
	 * Set by canReadChapter when a logged-in non-VIP user meets a locked chapter.
	 * onChapterUnlocked then marks it bought and reloads it.
	 */
	var pendingBuyChapter: Chapter? = null
	var mComicId: String? = null

	val readViewModel by viewModels<ReadViewModel>()
	val payViewModel by viewModels<PayViewModel>()
	val userViewModel by viewModels<UserViewModel>()
	val couponViewModel by viewModels<CouponViewModel>()
	val taskCenterViewModel by viewModels<TaskCenterViewModel>()
	val advertiseViewModel by viewModels<AdvertiseViewModel>()

	var isFirstLoad = true
	var enterFrom = ""
	/**
	 * A LinkedHashMap, so iteration follows insertion order.
	 */
	val readProgressMap = LinkedHashMap<String, String>()
	var pendingParams = ""
	var isPageLoaded = true
	/**
	 * An empty value means startPayment does nothing.
	 */
	var pendingOrderId = ""
	var pageSource = ""
	/**
	 * Holds the last content id written to history, so scrolling inside one item does not save
	 * again.
	 */
	var lastContentId = ""
	/**
	 * One shared callback instance given to both the login popup and the ad-failure popup.
	 */
	val dispatchCallback = ReadPopupCallback(this)

	/** Updates the reader state for the item now shown at [position] and stores the read history. */
	fun onReadPositionChanged(position: Int) {
		// Any exception thrown by getModel becomes null. currentContent is then cleared and the
		// rest of the method is skipped.
		val content = try {
			binding.readView.bindingAdapter.getModel<ComicContent>(position)
		} catch (e: Exception) {
			null
		}
		currentContent = content
		if (content != null) {
			binding.includeReadController.tvChapterTopic.text = content.title
			val progressBar = binding.includeReadController.readProgressBar
			// The maximum is one less than the count. With a count of 20 the maximum is 19, so a
			// position of 19 fills the bar.
			progressBar.max = content.count - 1.0f
			progressBar.progress = content.position
			progressBar.invalidate()
			catalogDialog?.let {
				it.setCheck(it.indexOf(content.id))
			}
			// This step must follow the assignment of currentContent, because currentChapterIndex
			// reads it. An index outside the list, such as a negative one, leaves currentChapter
			// unchanged.
			chapters?.let {
				if (currentChapterIndex() in 0 until it.size) {
					currentChapter = it[currentChapterIndex()]
				}
			}
			// History is saved only when the content id changes and a comic is loaded. Nothing is
			// saved while comicEntity is null either.
			if (lastContentId != content.id && comic != null) {
				lastContentId = content.id
				val historyContent = try {
					binding.readView.bindingAdapter.getModel<ComicContent>(position)
				} catch (e: Exception) {
					null
				}
				if (historyContent != null) {
					comic?.let { comic ->
						comicEntity?.let { entity ->
							entity.comicId = comic.id.toInt()
							entity.comicName = comic.title
							entity.comicCover = comic.vThumb
							entity.hThumb = comic.hThumb
							// Guests are recorded under the device id.
							entity.userid = AppData.user?.id ?: AppData.deviceId
							entity.chapterId = historyContent.id
							entity.chapterName = historyContent.title
							entity.chapterPosition = historyContent.position
							entity.chapterCount = historyContent.count
							entity.updateTime = System.currentTimeMillis()
							readViewModel.saveReadHistory(entity)
						}
					}
				}
			}
		}
	}

	fun startPayment() {
		// An empty order id is treated as no pending order.
		val orderId = pendingOrderId.takeIf { it.isNotEmpty() }
		if (orderId != null) {
			loadingDialog.show()
			pendingCashierItem?.let {
				payViewModel.createOrder(orderId, it.type)
			}
		}
	}

	fun updateCouponFloat(coupon: Coupon?) {
		// A null coupon, or one with no remaining time, falls through to hide both floats. A
		// coupon with time left but a type other than "1" or "2" returns without showing or hiding
		// either float.
		if (coupon != null && coupon.remainTime > 0L) {
			when (coupon.type) {
				"1" -> {
					couponFloatView.startCountdown(coupon.remainTime)
					FloatManager.get(couponFloatView.tag).show(couponFloatView.layout)
				}

				"2" -> {
					couponSecondFloatView.startCountdown(coupon.remainTime)
					FloatManager.get(couponSecondFloatView.tag).show(couponSecondFloatView.layout)
				}
			}
			return
		}
		FloatManager.get(couponFloatView.tag).dismiss()
		FloatManager.get(couponSecondFloatView.tag).dismiss()
	}

	fun showAdLoadFailDialog() {
		// Back presses and outside touches cannot dismiss this popup, so only the retry and close
		// actions on the dialog end it.
		XPopup.Builder(this)
			.isDestroyOnDismiss(true)
			.dismissOnBackPressed(false)
			.dismissOnTouchOutside(false)
			.autoOpenSoftInput(false)
			.moveUpToKeyboard(false)
			.setPopupCallback(dispatchCallback)
			.asCustom(AdLoadFailDialog(this).apply {
				onRetry(ReadDialogAction(this@ReadActivity, 4))
				onClose(ReadDialogAction(this@ReadActivity, 5))
			})
			.show()
		// A missing comic id is logged as an empty string. The map is copied into a JSONObject
		// because AppLog takes JSON.
		val params = mapOf("ComicId" to (mComicId ?: ""))
		val json = JSONObject()
		try {
			for ((key, value) in params) {
				json.put(key, value)
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
		AppLog.onEventV3("adUnlockPopupShow", json)
	}

	fun onChapterUnlocked() {
		pendingBuyChapter?.let {
			// is_buy is set to 1 locally so that later canReadChapter checks on this same object
			// pass. The chapter is then fetched again with append false.
			it.is_buy = 1
			if (!it.work_id.isNullOrEmpty() && !it.chapter_id.isNullOrEmpty()) {
				readViewModel.getChapterContent(it.work_id!!, it.chapter_id!!, false)
			}
		}
		// User info is reloaded after the unlock so the account data is current.
		userViewModel.loadUserInfo()
	}

	/** Returns true when the chapter may be read now; otherwise starts login or purchase. */
	fun canReadChapter(chapter: Chapter?): Boolean {
		// A chapter is locked when its status is 1 and either no user is logged in, or the user is
		// not VIP and has not bought it. A null chapter, or one with any other status, returns
		// true.
		if (chapter != null && chapter.status == 1 &&
			(AppData.user == null || !UserState.isVip() && chapter.is_buy != 1)
		) {
			if (AppData.user == null) {
				loginDialog.show()
				return false
			}
			if (!UserState.isVip()) {
				pendingBuyChapter = chapter
				val user = AppData.user
				// Example: with autoBuy 1, a score of 50 and a price of 30, the chapter is bought
				// directly. With a score of 20, the code requests a coupon instead. price must be
				// non-null here, or the !! throws.
				if (user != null && user.autoBuy == 1 && user.score >= chapter.price!!) {
					pendingBuyChapter?.let {
						payViewModel.buyChapter(it.work_id.toString(), it.chapter_id.toString())
					}
					return false
				}
				couponViewModel.getCoupon(true)
				return false
			}
		}
		return true
	}

	override fun finish() {
		// The comic id is recorded in the app-wide exitedComicIds before the activity finishes.
		mComicId?.let {
			AppData.exitedComicIds.add(it)
		}
		super.finish()
	}

	override fun inflateBinding(): ActivityReadBinding =
		ActivityReadBinding.inflate(layoutInflater)

	override fun observeData() {
		// All LiveData observers are tied to this activity and stop when it is destroyed.
		taskCenterViewModel.taskData.observe(this, Observer(NewbieTaskObserver(this)))
		taskCenterViewModel.rewardData.observe(this, Observer(TaskRewardObserver(this)))
		payViewModel.orderData.observe(this, Observer(ReadActivityCallback(this, 3)))
		readViewModel.chapterListData.observe(this, Observer(ReadActivityCallback(this, 4)))
		readViewModel.catalogData.observe(this, Observer(ReadActivityCallback(this, 5)))
		readViewModel.contentData.observe(this, Observer(ReadActivityCallback(this, 6)))
		readViewModel.progressData.observe(this, Observer(ReadActivityCallback(this, 7)))
		readViewModel.comicData.observe(this, Observer(ReadActivityCallback(this, 8)))
		readViewModel.historyData.observe(this, Observer(ReadActivityCallback(this, 9)))
		readViewModel.rankData.observe(this, Observer(RankObserver(this)))

		// These coroutines run in lifecycleScope, which cancels them when the activity is
		// destroyed.
		lifecycleScope.launch(block = ObserveError(this, null))
		lifecycleScope.launch(block = ObserveFollow(this, null))
		lifecycleScope.launch(block = ObserveChapterLoading(this, null))
		lifecycleScope.launch(block = ObservePay(this, null))
		lifecycleScope.launch(block = ObserveGoogleLogin(this, null))
		lifecycleScope.launch(block = ObserveAd(this, null))
		lifecycleScope.launch(block = ObserveAdLoadFail(this, null))
		lifecycleScope.launch(block = ObserveFacebookLogin(this, null))
		lifecycleScope.launch(block = ObserveCoupon(this, null))
		lifecycleScope.launch(block = ObserveRank(this, null))
		lifecycleScope.launch(block = ObserveReadProgress(this, null))
		lifecycleScope.launch(block = ObserveBuyFailure(this, null))
		lifecycleScope.launch(block = ObserveGateCoupon(this, null))
		lifecycleScope.launch(block = ObserveVipProducts(this, null))
		lifecycleScope.launch(block = ObserveFloat(this, null))
	}

	override fun onEvent(event: EventMessage) {
		super.onEvent(event)
		when (event.code) {
			1055 -> {
				couponViewModel.getCoupon(false)
			}

			102302 -> {
				// The check means that when several open screens receive this event, only the one
				// on top starts Google sign-in.
				if (ActivityStack.topActivity() == this) {
					Analytics.logEvent(this, mapOf("GoogleLogin" to "click"))
					val client = googleSignInClient
					val loginSuccess = ReadActivityCallback(this, 1)
					val loginFail = ReadActivityCallback(this, 2)
					val launcher = googleLoginLauncher
					// The success and failure callbacks are stored in LoginCallbacks before the
					// sign-in intent is launched, so they are in place before any result comes
					// back.
					LoginCallbacks.loginSuccess = loginSuccess
					LoginCallbacks.loginFail = loginFail
					runOnUiThread {
						launcher.launch(client.signInIntent)
					}
				}
			}

			102303 -> {
				// As with Google sign-in, only the top activity starts Facebook login.
				if (ActivityStack.topActivity() == this) {
					Analytics.logEvent(this, mapOf("FacebookLogin" to "click"))
					FacebookLoginHelper.login(
						this,
						ReadActivityBiCallback(this, 0),
						CommonCallbacks.facebookCancel,
						LoginResultHandlers.facebookError
					)
				}
			}
		}
	}

	override fun onResume() {
		super.onResume()
		// Coupon data is fetched again on every resume, not only at creation.
		couponViewModel.getCoupon(false)
	}

	override fun initView() {
		ActivityUtils.immersiveStatusBar(this, true)
		// Hides the navigation bar. The sticky immersive flag makes a swipe show it only for a
		// short time.
		window.decorView.systemUiVisibility =
			window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
					View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
		ActivityUtils.setLightStatusBar(this, true)

		val gso = GoogleSignInOptions
			.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
			.requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
			.requestEmail()
			.build()
		googleSignInClient = GoogleSignIn.getClient(this as Context, gso)
		// AndroidX requires registerForActivityResult to be called before the activity reaches
		// STARTED. For that reason this registration cannot move into onEvent.
		googleLoginLauncher = registerForActivityResult(
			ActivityResultContracts.StartActivityForResult(),
			GoogleLoginResultCallback.INSTANCE
		)
		loadingDialog = XPopup.Builder(this).dismissOnBackPressed(true).asLoading()
		rankFloatView = SignInTaskHolder(this)

		// When there are no extras, both ids stay null and enterFrom stays empty.
		intent.extras?.run {
			mComicId = getString("comic_id")
			mChapterId = getString("chapter_id")
			enterFrom = getString("enter_from") ?: ""
			fromChapterList = getBoolean("from_click_chapter_list", false)
		}

		val params = mapOf(
			"comicId" to (mComicId ?: ""),
			"readPageShowLocation" to enterFrom
		)
		EventLogger.logEvent("readPageShow", params)
		val json = JSONObject()
		try {
			for ((key, value) in params) {
				json.put(key, value)
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
		AppLog.onEventV3("readPageShow", json)

		binding.readView.also {
			it.linear()
			it.setup(DispatchFunction.comicReadSetup)
			// Turning off the item animator stops change animations on the reading list.
			binding.readView.itemAnimator = null
			// Posted to the controller root so it runs after that view is attached and laid out.
			binding.includeReadController.root.post(ScrollToTopRunnable(this, 6))
		}

		binding.includeReadController.readProgressBar.setOnStopListener(ReadActivityCallback(this, 10))
		loginDialog = XPopup.Builder(this)
			.setPopupCallback(dispatchCallback)
			.asCustom(LoginDialog(this)) as LoginDialog

		catalogDialog = CatalogDialog(this)
		binding.includeReadController.tvChapterTopic.setOnClickListener { catalogDialog?.show() }

		mComicId?.takeIf {
			it.isNotEmpty()
		}?.let {
			// The comic id must be numeric. toInt throws for any other text.
			val id = it.toInt()
			readViewModel.getComicDetail(AppData.user?.id ?: AppData.deviceId, id)
		}

		// VIP state at page open, compared by the observer on later user changes
		val vipState = AgreementState()
		vipState.agreed = UserState.isVip()
		AppData.userLiveData
			.observe(this@ReadActivity, Observer(AvatarObserver(23, this@ReadActivity, vipState)))

		ActivityUtils.adaptTopBar(binding.includeReadController.topBar)

		// 设置刷新监听
		binding.smartRefreshLayout.setOnRefreshListener(RefreshListener(this@ReadActivity))
		// The same listener class handles both pull-to-refresh and load-more.
		binding.smartRefreshLayout.setOnLoadMoreListener(RefreshListener(this@ReadActivity))

		// 设置返回键处理
		onBackPressedDispatcher.addCallback(this, onBackPressed = ReadActivityCallback(this, 0))

		FloatManager.get(rankFloatView.tag).show(rankFloatView.layout)

		// newbie task
		val newbieTasks = AppData.task?.newbieList?.list ?: emptyList()
		// Only the first newbie task with type 4 and status 0 is stored and finished. The break
		// stops the loop after it.
		for (item in newbieTasks) {
			if (item.taskType == 4 && item.status == 0) {
				newbieTask = item
				taskCenterViewModel.finishTask(item.id)
				break
			}
		}

		// screen ads
		if (AppData.config?.screenAdSwitch == 1 && !UserState.isVip()) {
			val interval = AppData.config?.screenAd ?: 30L
			if (AppData.screenAds.isNotEmpty()) {
				val timer = Interval(-1L, interval, TimeUnit.SECONDS, 0L, interval)
				// The timer is bound to this activity's lifecycle and limited to the resumed
				// state.
				timer.life(this)
				timer.onlyResumed(this)
				timer.subscribe(ReadActivityBiCallback(this, 2))
				timer.start()
			}
		}
	}

	fun loadChapter(chapter: Chapter?, append: Boolean) {
		// A null or locked chapter does nothing here, because canReadChapter has already started
		// login or purchase for a locked one. work_id and chapter_id must be non-null.
		if (chapter != null && canReadChapter(chapter)) {
			currentChapter = chapter
			// The catalog selection is moved before the content request, using the index of the
			// chapter requested.
			catalogDialog?.let { it.setCheck(it.indexOf(chapter.chapter_id)) }
			readViewModel.getChapterContent(chapter.work_id!!, chapter.chapter_id!!, append)
		}
	}

	/**
	 * Returns 0 when there is no catalog dialog. Otherwise it returns the catalog index of the
	 * current content id, which the callers use as an index into chapters.
	 */
	fun currentChapterIndex(): Int {
		val dialog = catalogDialog
		return if (dialog != null) {
			dialog.indexOf(currentContent?.id)
		} else {
			0
		}
	}

	fun nextChapter(): Chapter? {
		val list = chapters ?: return null
		val index = currentChapterIndex()
		// Keeping index below lastIndex keeps index + 1 in range. With 5 chapters, index 3 returns
		// the chapter at 4, and index 4 (the last chapter) returns null.
		if (index >= 0 && index < list.lastIndex) {
			return list[index + 1]
		}
		return null
	}

	fun previousChapter(): Chapter? {
		val list = chapters ?: return null
		val index = currentChapterIndex()
		// The range 1..lastIndex keeps index - 1 inside the list, so the first chapter, or a negative
		// index, yields null.
		if (currentChapterIndex() in 1..list.lastIndex) {
			return list[index - 1]
		}
		return null
	}

	override fun loadData() {
		// Cashier data is requested on every load, whether or not a comic id exists.
		payViewModel.loadCashierDesk()

		mComicId?.let {
			// getComic is called for any non-null id, even an empty one. The chapter list below is
			// requested only for a non-empty id.
			readViewModel.getComic(it)
		}

		mComicId.takeIf {
			it?.isNotEmpty() == true
		}?.let {
			readViewModel.getChapterList(it)
		}
	}
}
