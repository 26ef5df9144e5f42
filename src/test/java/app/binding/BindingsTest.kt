/*
 * Smoke-tests the generated view binding classes. Each listed item binding is inflated by
 * reflection into a throwaway parent, and MainNavBinding is inflated through its one-argument
 * inflate. Every public View field of every binding must then come out non-null. A layout whose
 * view ids no longer match its binding fails here, with the binding and field named in the
 * message.
 */
package app.binding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Modifier
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A plain Application replaces the app's own, so the app's startup code does not run while layouts
 * inflate.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsTest {

    /**
     * The binding classes are listed by hand; one that is left off this list is simply not
     * checked.
     */
    private val itemBindings = listOf(
        BannerBinding::class, BannerHeaderBinding::class, BannerVipBinding::class, ItemCashierDeskBinding::class,
        ItemHomeRecommendGridBinding::class, ItemHomeRecommendVerticalBinding::class, ItemHomeRecommendVerticalCenterImageBinding::class,
        ItemHomeRecommendHorizontalBinding::class, ItemHomeRankVerticalBinding::class, ComicBadgeBinding::class,
        ItemVipUserCommentBinding::class, GoldItemBinding::class, ItemWaitFreeHorizontalBinding::class,
        ItemBottomTipsBinding::class, ItemChapterListBinding::class, ItemComicChapterBinding::class,
        ItemComicReadBinding::class, ItemComicWithCheckBinding::class, ItemGalvoRaComicBinding::class,
        ItemGoldBinding::class, ItemMineButtonBinding::class, ItemRankHorizontalVerticalPictureBinding::class,
        ItemReadCatalogBinding::class, ItemRecommendBinding::class, ItemRecommendCenterImageBinding::class,
        ItemRecommendLeftImageWithSubtitleBinding::class, ItemRecommendOnlyImageTitleBinding::class,
        ItemReleaseVerConComicRecommendBinding::class, ItemRightSeeMoreTips2Binding::class,
        ItemSearchHistoryBinding::class, ItemSearchRecommendBinding::class, ItemTextTagBinding::class,
        ItemTopicBinding::class, ItemWaitFreeComicGridBinding::class, ItemWaitFreeComicHorBinding::class,
        ItemWaitFreeDetailChapterBinding::class, ItemWaitFreeGridBinding::class, ItemSettingButtonBinding::class,
        ItemUpgradeSvipBenefitBinding::class, ItemTaskSignBinding::class, TaskSignItemBinding::class,
        ItemVipPackageBinding::class,
    )

    @Test
    fun everyBindingInflatesItsLayoutAndFindsItsViews() {
        // Layouts with Material widgets need a Material theme to inflate, so the application
        // context is wrapped in one.
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        val bindings = itemBindings.map {
            // Every listed class has the static inflate(LayoutInflater, ViewGroup, boolean).
            // Passing false keeps the parent empty while its layout params still shape each root,
            // so one parent serves all of them.
            it.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, parent, false) as ViewBinding
        } + MainNavBinding.inflate(inflater)
        for (binding in bindings) {
            assertNotNull(binding.root)
            // javaClass.fields gives public fields only, inherited ones included. Statics are
            // skipped, and fields that are not Views, such as nested bindings, are ignored.
            for (field in binding.javaClass.fields) {
                if (!Modifier.isStatic(field.modifiers) && View::class.java.isAssignableFrom(field.type)) {
                    // The message is Class.field, so a failure shows which binding lost which
                    // view.
                    assertNotNull("${binding.javaClass.simpleName}.${field.name}", field.get(binding))
                }
            }
        }
    }
}
