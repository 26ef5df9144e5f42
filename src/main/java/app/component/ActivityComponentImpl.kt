/*
 * Builds, for one Activity, the objects its screens draw from the dependency graph: a popup holder
 * and a coupon dialog that cannot be dismissed by back press or outside touch, and the Hilt
 * view-model factory fed with a fixed list of view-model class names. It implements the twenty
 * numbered entry points plus Hilt's activity, fragment-builder and view-model-factory entry
 * points, so one instance can be cast to any of them. The singleton and activity-retained
 * components passed in go to the view-model builder, and the component itself goes to each
 * fragment builder. Nothing is cached: every factory method returns fresh objects on each call.
 */
package app.component

import android.app.Activity
import app.config.ConfigProvider
import app.crypto.ViewModelComponentBuilderImpl
import com.lxj.xpopup.core.PopupInfo
import app.entrypoint.eighteenth.EighteenthEntryPoint
import app.entrypoint.eighth.EighthEntryPoint
import app.entrypoint.eleventh.EleventhEntryPoint
import app.entrypoint.fifteenth.FifteenthEntryPoint
import app.entrypoint.fifth.FifthEntryPoint
import app.entrypoint.first.FirstEntryPoint
import app.entrypoint.fourteenth.FourteenthEntryPoint
import app.entrypoint.fourth.FourthEntryPoint
import app.entrypoint.nineteenth.NineteenthEntryPoint
import app.entrypoint.ninth.NinthEntryPoint
import app.entrypoint.second.SecondEntryPoint
import app.entrypoint.seventeenth.SeventeenthEntryPoint
import app.entrypoint.seventh.SeventhEntryPoint
import app.entrypoint.sixteenth.SixteenthEntryPoint
import app.entrypoint.sixth.SixthEntryPoint
import app.entrypoint.tenth.TenthEntryPoint
import app.entrypoint.third.ThirdEntryPoint
import app.entrypoint.thirteenth.ThirteenthEntryPoint
import app.entrypoint.twelfth.TwelfthEntryPoint
import app.entrypoint.twentieth.TwentiethEntryPoint
import app.functional.ClickActionHolder2
import app.home.HomeRepository
import app.invite.InviteSearchRepository
import app.popup.PopupProvider
import app.text.SpanStyleUtils
import app.ui.theme.ActivityHolder
import app.viewmodel.ViewModelFactoryProvider
import com.google.common.collect.f1_2
import com.dratedor.oversea.comic.view.dialog.CouponSecondDialog
import dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint as h_2
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent

/**
 * Of the constructor values, only singletonComponent, activityRetainedComponent and activity are
 * read by the methods in this class; every popup and dialog built here is created against that one
 * activity.
 */
class ActivityComponentImpl(
    val singletonComponent: SingletonComponentImpl,
    val activityRetainedComponent: ActivityRetainedComponentImpl,
    val popupProvider: PopupProvider,
    val homeRepository: HomeRepository,
    val inviteSearchRepository: InviteSearchRepository,
    val spanStyleUtils: SpanStyleUtils,
    val configProvider: ConfigProvider,
    val activity: Activity
) : FirstEntryPoint, SecondEntryPoint, ThirdEntryPoint, FourthEntryPoint, FifthEntryPoint, SixthEntryPoint,
    SeventhEntryPoint, EighthEntryPoint, NinthEntryPoint, TenthEntryPoint, EleventhEntryPoint, TwelfthEntryPoint,
    ThirteenthEntryPoint, FourteenthEntryPoint, FifteenthEntryPoint, SixteenthEntryPoint, SeventeenthEntryPoint,
    EighteenthEntryPoint, NineteenthEntryPoint, h_2, TwentiethEntryPoint, ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint {

    val activityComponentImpl: ActivityComponentImpl = this

    /**
     * Returns a new ActivityHolder whose helper has both back-press and outside-touch dismissal
     * switched off, so neither the back key nor a tap outside closes it.
     */
    fun createBuilder(): ActivityHolder {
        val builder = ActivityHolder(activity)
        val helper = builder.helper
        helper.isDismissOnBackPressed = false
        helper.isDismissOnTouchOutside = false
        return builder
    }

    /**
     * Builds a new CouponSecondDialog on the activity, with ClickActionHolder2 (given the activity
     * and 24) as its click callback and a PopupInfo that blocks dismissal by back press or outside
     * touch; both are plain property assignments, so a caller can replace either before showing
     * the dialog.
     */
    fun createCouponDialog(): CouponSecondDialog {
        val config = PopupInfo()
        config.isDismissOnTouchOutside = false
        config.isDismissOnBackPressed = false
        val dialog = CouponSecondDialog(activity)
        dialog.callback = ClickActionHolder2(activity, 24)
        dialog.popupInfo = config
        return dialog
    }

    /**
     * Assembles a new provider on every call from the fixed list of view-model class names and a
     * ViewModelComponentBuilderImpl built from the singleton and activity-retained components.
     */
    fun createViewModelFactory(): ViewModelFactoryProvider {
        // The count 23 equals the number of class names in the array below, and the two are passed
        // separately, so adding or removing a view model means changing both.
        val collector = f1_2.j(
            23,
            arrayOf<Any?>(
                "com.dratedor.oversea.comic.ui.setting.account.AccountSecurityViewModel",
                "com.dratedor.oversea.comic.ui.advertise.AdvertiseViewModel",
                "com.dratedor.oversea.comic.ui.catalog.CatalogViewModel",
                "com.dratedor.oversea.comic.ui.home.shelf.collect.CollectViewModel",
                "com.dratedor.oversea.comic.ui.coupon.CouponViewModel",
                "com.dratedor.oversea.comic.ui.home.hot.update.daily.DailyUpdateDetailViewModel",
                "com.dratedor.oversea.comic.ui.feedback.FeedbackViewModel",
                "com.dratedor.oversea.comic.ui.home.shelf.history.HistoryViewModel",
                "com.dratedor.oversea.comic.ui.launcher.LauncherViewModel",
                "com.dratedor.oversea.comic.ui.home.MainViewModel",
                "com.dratedor.oversea.comic.ui.pay.PayViewModel",
                "com.dratedor.oversea.comic.ui.home.hot.popular.PopularViewModel",
                "com.dratedor.oversea.comic.ui.rank.RankingViewModel",
                "com.dratedor.oversea.comic.ui.read.rank.GalvoRaViewModel",
                "com.dratedor.oversea.comic.ui.read.ReadViewModel",
                "com.dratedor.oversea.comic.ui.search.SearchViewModel",
                "com.dratedor.oversea.comic.ui.more.SeeMoreViewModel",
                "com.dratedor.oversea.comic.ui.task.TaskCenterViewModel",
                "com.dratedor.oversea.comic.ui.home.hot.update.UpdateViewModel",
                "com.dratedor.oversea.comic.ui.user.UserViewModel",
                "com.dratedor.oversea.comic.ui.home.video.VideoViewModel",
                "com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailViewModel",
                "com.dratedor.oversea.comic.ui.home.waitfree.WaitFreeViewModel"
            )
        )
        // The trailing 0 and the 2 below are the kinds ViewModelComponentBuilderImpl and
        // ViewModelFactoryProvider record; neither class reads its kind.
        val provider = ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent, 0)
        return ViewModelFactoryProvider(collector, provider, 2)
    }

    /**
     * Each call returns a new FragmentComponentImpl.Builder bound to this component, which is how
     * fragment components reach this activity's graph.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = FragmentComponentImpl.Builder(this)

    /**
     * Builds a whole new ViewModelFactoryProvider on each call and returns its internal factory
     * for the singleton component's application; nothing is shared between calls.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        createViewModelFactory().internalFactory(singletonComponent.application)
}
