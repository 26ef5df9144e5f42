package be

import androidx.lifecycle.MutableLiveData
import com.dratedor.oversea.comic.model.AdCount
import com.dratedor.oversea.comic.model.Config
import com.dratedor.oversea.comic.model.Task
import com.dratedor.oversea.comic.model.User

/**
 * App-wide state kept in memory for the running process. Values that must survive a restart are
 * written to PreferenceStore by the code that sets them.
 */
object AppData {

    // 当前登录用户；sign-in saves it here and ApiInterceptor sends its access token
    var user: User? = null

    // Null while nobody is signed in
    val token: String?
        get() = user?.accessToken

    // The signed-in user as an observable; sign-in posts the same object it stores in user
    val userLiveData = MutableLiveData<User?>()

    // 渠道配置 (around/config)
    var config: Config? = null

    // Watch-ad unlock count left (ads/get-view-count)
    var adCount = AdCount()

    var task: Task? = null

    /**
     * These LiveData start with no value, so value reads null until something is set or posted.
     */
    val memberInfo = MutableLiveData<Any?>()

    val refreshEvent = MutableLiveData<Boolean>()

    val isReading = MutableLiveData<Boolean>()

    val catalogId = MutableLiveData<Int>()

    val historyCountLiveData = MutableLiveData<Int>()

    val shelfCountLiveData = MutableLiveData<Int>()

    // Request headers
    var deviceId = ""
    var installReferrer = ""
    /**
     * "en" is only the default. App.onCreate replaces it with the saved choice before resources
     * are set.
     */
    var language = "en"
    var distinctId = ""
    var gaid = ""
    var seChannelId = ""
    var seChannelName = ""
    /**
     * These three start null, unlike the empty-string fields above.
     */
    var country: String? = null
    var city: String? = null
    var prov: String? = null

    var adId = ""

    var name = ""

    var isEnabled = false

    /**
     * Loaded from PreferenceStore in App.onCreate.
     */
    var isShowNextDayGoldDialog = false

    var isSecondCouponDialogShown = false

    var needLoadSubscribeSku = false

    var deepLinkComicId = ""

    var deepLinkChapterId = ""

    /**
     * A set, so a comic id is kept once however often that comic is exited.
     */
    val exitedComicIds = mutableSetOf<String>()

    val screenAds = mutableListOf<Any>()
}
