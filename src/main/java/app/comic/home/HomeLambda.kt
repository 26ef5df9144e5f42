/*
 * Packs thirty unrelated two-argument callbacks into one function class, and a fixed kind number
 * on each companion instance picks the behaviour when invoke runs. Kinds 0 to 13 turn Compose text
 * and geometry values into saveable lists or primitives for a SaverScope, and kind 14 fails
 * DataStore updates that were never processed. Kinds 15 and 16 adjust empty and loading views,
 * kinds 24 to 26 handle home list view holders, and the rest register item layouts on a BRV
 * adapter. Setup instances are cast to receiver lambdas, so BRV calls invoke with the receiver as
 * the first argument, and invoke forwards to onStateChanged, onViewHolder or setupAdapter. The
 * suppressions let the file reach library members that are not normally visible, such as the save
 * helper and AnnotatedStringSaver.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.comic.home

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.save
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.datastore.core.Message
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import app.bitmaploader.ResourceUtils
import app.catalog.ComicItemBinder
import app.comic.mine.MineLambda
import be.AppData
import ae.EventMessage
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.model.Catalog
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.model.adapter.MineButton
import com.dratedor.oversea.comic.model.database.entity.ComicEntity
import com.dratedor.oversea.comic.ui.feedback.FeedbackActivity
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import com.dratedor.oversea.comic.ui.setting.SettingActivity
import com.dratedor.oversea.comic.ui.task.TaskCenterActivity
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * Two-argument lambdas sharing one class; [kind] selects which body runs.
 */
@OptIn(ExperimentalTextApi::class)
class HomeLambda(@JvmField val kind: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Receives the state view and its tag. Kind 15 swaps the empty image only for one tag value.
     * Kind 16 restarts the pull-refresh animation for every tag except "HomePage".
     */
    fun onStateChanged(view: View, tag: Any?) {
        when (kind) {
            15 -> {
                // The catalog page uses its own empty image
                if (tag == "\u5206\u7c7b") {
                    view.findViewById<ImageView>(R.id.iv_no_more_data).setImageResource(R.mipmap.icon_no_data_catalog)
                }
            }
            else -> {
                // The home page tag keeps whatever loading image its layout already has, and every
                // other page gets the animated drawable.
                if (tag != "HomePage") {
                    val loadingView = view.findViewById<ImageView>(R.id.iv_loading)
                    loadingView.setImageResource(R.drawable.anim_pull_refresh)
                    // The cast holds only because the line above sets an AnimationDrawable
                    // resource; a different drawable there would throw ClassCastException.
                    val loadingAnimation = loadingView.drawable as AnimationDrawable
                    // Selecting frame 0 before start makes each state change play the animation
                    // from its first frame, not from where it last stopped.
                    loadingAnimation.selectDrawable(0)
                    loadingAnimation.start()
                }
            }
        }
    }

    /**
     * For kind 24, id is a layout id, and kind 25 ignores it. For kind 26, id is the clicked view
     * id that BRV onClick passes; that branch also ignores it and matches the bound MineButton
     * title instead.
     */
    fun onViewHolder(holder: BindingAdapter.BindingViewHolder, id: Int) {
        when (kind) {
            24 -> {
                val recyclerView: RecyclerView
                val setupBlock: Function2<*, *, *>
                // Each home section layout maps to one setup instance, and all of them use the
                // inner recycler view id R.id.rv. An unknown layout returns before any setup,
                // which leaves that list unconfigured.
                when (id) {
                    R.layout.item_home_button -> {
                        recyclerView = holder.findView(R.id.rv)
                        // A null config gives 4 columns, the same as any switch value other than
                        // 1.
                        val config = AppData.config
                        // One more column when the task center is switched on
                        recyclerView.grid(if (config != null && config.taskCenterSwitch == 1) 5 else 4)
                        setupBlock = MineLambda.homeButtonSetup
                    }
                    R.layout.item_home_catalog -> {
                        recyclerView = holder.findView(R.id.rv)
                        setupBlock = catalogSetup
                    }
                    R.layout.item_home_history -> {
                        recyclerView = holder.findView(R.id.rv)
                        setupBlock = historySetup
                    }
                    R.layout.item_home_rank_vertical -> {
                        recyclerView = holder.findView(R.id.rv)
                        setupBlock = rankVerticalSetup
                    }
                    R.layout.item_home_recommend_grid -> {
                        recyclerView = holder.findView(R.id.rv)
                        setupBlock = recommendGridSetup
                    }
                    R.layout.item_home_recommend_horizontal -> {
                        recyclerView = holder.findView(R.id.rv)
                        setupBlock = recommendHorizontalSetup
                    }
                    R.layout.item_home_recommend_vertical -> {
                        recyclerView = holder.findView(R.id.rv)
                        setupBlock = recommendVerticalSetup
                    }
                    R.layout.item_home_recommend_vertical_center_image -> {
                        recyclerView = holder.findView(R.id.rv)
                        setupBlock = recommendCenterSetup
                    }
                    else -> return
                }
                // The cast works because a receiver lambda is a Function2 whose first argument is
                // the receiver. Setup therefore calls invoke(adapter, recyclerView), which reaches
                // setupAdapter for kinds 17 to 23. MineLambda.homeButtonSetup is passed the same
                // way.
                recyclerView.setup(setupBlock as BindingAdapter.(RecyclerView) -> Unit)
            }
            25 -> {
                // Posts an EventMessage with code 1030 and an empty payload to the default bus;
                // nothing here waits for a subscriber.
                EventBus.getDefault().post(EventMessage(1030, ""))
            }
            else -> {
                // Titles are matched by string equality against the current localized resources,
                // so a button whose title differs from all of these strings does nothing.
                val title = holder.getModel<MineButton>().title
                val context = holder.context
                // Each matched branch logs its analytics event before building the intent, so the
                // event is recorded even if the later startActivity call throws.
                val intent = if (title == ResourceUtils.getString(R.string.app_comic_my_gold)) {
                    Analytics.logEvent(context, mapOf("coinClick" to "clickSuccess"))
                    Intent(context, GoldActivity::class.java).putExtra("from", "drawerLayout")
                } else if (title == ResourceUtils.getString(R.string.app_comic_task)) {
                    Analytics.logEvent(context, mapOf("taskClick" to "clickSuccess"))
                    Intent(context, TaskCenterActivity::class.java)
                } else if (title == ResourceUtils.getString(R.string.app_comic_feedback)) {
                    Analytics.logEvent(context, mapOf("opinionClick" to "clickSuccess"))
                    Intent(context, FeedbackActivity::class.java)
                } else if (title == ResourceUtils.getString(R.string.app_comic_contact_service)) {
                    Analytics.logEvent(context, mapOf("contactClick" to "clickSuccess"))
                    // Contact service opens the configured URL in whatever app handles
                    // ACTION_VIEW. With no config or a null contactUrl nothing opens, but the
                    // click event has already been logged.
                    AppData.config?.let { appConfig ->
                        val contactUrl = appConfig.contactUrl
                        if (contactUrl != null) {
                            val viewIntent = Intent().apply {
                                action = Intent.ACTION_VIEW
                                data = Uri.parse(contactUrl)
                            }
                            context.startActivity(viewIntent)
                        }
                    }
                    // Returns here because the contact case starts its own activity and has no
                    // intent for the shared startActivity below.
                    return
                } else if (title == ResourceUtils.getString(R.string.app_comic_personalized_recommendation)) {
                    // Personalized recommendation is matched but opens nothing and logs no event.
                    return
                } else if (title == ResourceUtils.getString(R.string.app_comic_setting)) {
                    Analytics.logEvent(context, mapOf("setClick" to "clickSuccess"))
                    Intent(context, SettingActivity::class.java)
                } else {
                    return
                }
                // Reached only from the gold, task, feedback and setting branches, and each of
                // them yields a non-null intent.
                context.startActivity(intent)
            }
        }
    }

    /**
     * Registers item types on the adapter that setup hands in; no branch uses recyclerView. Kinds
     * 17 to 23 serve the home sections chosen in onViewHolder, and kinds 27 to 29 are further
     * setups.
     */
    fun setupAdapter(adapter: BindingAdapter, recyclerView: RecyclerView) {
        when (kind) {
            17 -> {
                adapter.addType<Recommend>(R.layout.item_recommend)
            }
            18 -> {
                adapter.addType<Recommend>(R.layout.item_recommend_only_image_title)
                // The String type gives the footer added next, a plain localized string, a layout
                // to bind to.
                adapter.addType<String>(R.layout.item_right_see_more_tips_2)
                adapter.addFooter(ResourceUtils.getString(R.string.app_comic_see_more))
            }
            19 -> {
                // Uses the same two layouts as kind 18, but for ComicEntity items, and adds no
                // footer here. The String layout is used only if String models are put into the
                // list.
                adapter.addType<ComicEntity>(R.layout.item_recommend_only_image_title)
                adapter.addType<String>(R.layout.item_right_see_more_tips_2)
            }
            20 -> {
                adapter.addType<Recommend>(R.layout.item_recommend_left_image_with_subtitle)
            }
            21 -> {
                adapter.addType<Catalog>(R.layout.item_home_catalog_item)
            }
            22 -> {
                adapter.addType<Recommend>(R.layout.item_rank_horizontal_vertical_picture)
            }
            23 -> {
                adapter.addType<Recommend>(R.layout.item_recommend_center_image)
            }
            27 -> {
                adapter.addType<MineButton>(R.layout.item_mine_button)
                // Binding runs ComicItemBinder.mineButton for each holder. Clicks on the root view
                // go to mineButtonClick, which invoke routes to onViewHolder as kind 26 with the
                // clicked view id.
                adapter.onBind(ComicItemBinder.mineButton as BindingAdapter.BindingViewHolder.() -> Unit)
                adapter.onClick(
                    R.id.item_mine_button_root,
                    block = mineButtonClick as BindingAdapter.BindingViewHolder.(Int) -> Unit
                )
            }
            28 -> {
                adapter.addType<Recommend>(R.layout.item_wait_free_comic_grid)
            }
            else -> {
                // Given how invoke routes, only kind 29 reaches this branch, and it registers the
                // horizontal wait-free layout.
                adapter.addType<Recommend>(R.layout.item_wait_free_comic_hor)
            }
        }
    }

    /**
     * Each kind casts p1 and p2 to the types it expects, so a mismatched argument throws
     * ClassCastException. Saver kinds return the saved form, and callback kinds forward the call
     * and return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val listSaverSaverScope = p1 as SaverScope
                val locales = (p2 as LocaleList).localeList
                // Saves each locale through Locale.Saver in list order, so restoring must rebuild
                // the LocaleList in that same order.
                val savedLocales = ArrayList<Any>(locales.size)
                for (index in locales.indices) {
                    savedLocales.add(save(locales[index], Locale.Saver, listSaverSaverScope))
                }
                savedLocales
            }
            1 -> {
                // The scope is only cast, not used, and the locale is stored as its language tag.
                p1 as SaverScope
                (p2 as Locale).toLanguageTag()
            }
            2 -> {
                p1 as SaverScope
                val offset = p2 as Offset
                // Unspecified is stored as false rather than as a list, so the restore side must
                // tell a Boolean apart from a two-float list. For example, Offset(3f, 4f) saves as
                // [3.0, 4.0].
                if (offset == Offset.Unspecified) false else arrayListOf(offset.x, offset.y)
            }
            3 -> {
                val scope = p1 as SaverScope
                val paragraphStyle = p2 as ParagraphStyle
                // Entries are read back by position, so the order must stay fixed: align,
                // direction, line height, then indent.
                arrayListOf<Any?>(
                    paragraphStyle.textAlign,
                    paragraphStyle.textDirection,
                    save(paragraphStyle.lineHeight, TextUnit.Saver, scope),
                    save(paragraphStyle.textIndent, TextIndent.Saver, scope)
                )
            }
            4 -> {
                val scope = p1 as SaverScope
                val shadow = p2 as Shadow
                // Color and offset go through their own savers, and the blur radius is stored as a
                // raw float, in that order.
                arrayListOf<Any?>(
                    save(shadow.color, Color.Saver, scope),
                    save(shadow.offset, Offset.Saver, scope),
                    shadow.blurRadius
                )
            }
            5 -> {
                val scope = p1 as SaverScope
                val spanStyle = p2 as SpanStyle
                // Holds fourteen entries in a fixed order. Position 5 always holds the constant -1
                // rather than a span field, so every later field sits one slot further along.
                arrayListOf<Any?>(
                    save(spanStyle.color, Color.Saver, scope),
                    save(spanStyle.fontSize, TextUnit.Saver, scope),
                    save(spanStyle.fontWeight, FontWeight.Saver, scope),
                    spanStyle.fontStyle,
                    spanStyle.fontSynthesis,
                    -1,
                    spanStyle.fontFeatureSettings,
                    save(spanStyle.letterSpacing, TextUnit.Saver, scope),
                    save(spanStyle.baselineShift, BaselineShift.Saver, scope),
                    save(spanStyle.textGeometricTransform, TextGeometricTransform.Saver, scope),
                    save(spanStyle.localeList, LocaleList.Saver, scope),
                    save(spanStyle.background, Color.Saver, scope),
                    save(spanStyle.textDecoration, TextDecoration.Saver, scope),
                    save(spanStyle.shadow, Shadow.Saver, scope)
                )
            }
            6 -> {
                // Stored as the decoration's integer mask, so a combination of decorations
                // survives as one number.
                p1 as SaverScope
                (p2 as TextDecoration).mask
            }
            7 -> {
                p1 as SaverScope
                val transform = p2 as TextGeometricTransform
                // Only scaleX and skewX are kept, in that order.
                arrayListOf(transform.scaleX, transform.skewX)
            }
            8 -> {
                val scope = p1 as SaverScope
                val textIndent = p2 as TextIndent
                // The first-line and rest-line indents are each saved through TextUnit.Saver, so
                // both keep their unit type.
                arrayListOf<Any?>(
                    save(textIndent.firstLine, TextUnit.Saver, scope),
                    save(textIndent.restLine, TextUnit.Saver, scope)
                )
            }
            9 -> {
                p1 as SaverScope
                val range = p2 as TextRange
                // A selection from 2 to 5 saves as [2, 5], and a reversed range keeps start
                // greater than end as given.
                arrayListOf(range.start, range.end)
            }
            10 -> {
                p1 as SaverScope
                val textUnit = p2 as TextUnit
                // Both the value and the unit type are needed, because 14 sp and 14 em share the
                // same value.
                arrayListOf<Any?>(textUnit.value, textUnit.type)
            }
            11 -> {
                p1 as SaverScope
                (p2 as VerbatimTtsAnnotation).verbatim
            }
            // Like the verbatim case above, this annotation saver keeps just the single string the
            // annotation carries.
            12 -> {
                p1 as SaverScope
                (p2 as UrlAnnotation).url
            }
            13 -> {
                val scope = p1 as SaverScope
                val fieldValue = p2 as TextFieldValue
                // Saves the text with its annotations, then the selection. The composition range
                // is not among the saved entries, so it is absent after restore.
                arrayListOf<Any?>(
                    save(fieldValue.annotatedString, AnnotatedStringSaver, scope),
                    save(fieldValue.selection, TextRange.Saver, scope)
                )
            }
            14 -> {
                // Called with a message that was never processed and the cause, if there is one.
                val message = p1 as Message<*>
                val cause = p2 as Throwable?
                if (message is Message.Update<*>) {
                    message.ack.completeExceptionally(
                        cause ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                    )
                }
                Unit
            }
            15, 16 -> {
                onStateChanged(p1 as View, p2)
                Unit
            }
            24, 25, 26 -> {
                // p2 arrives boxed, so it is read as a Number; kind 25 receives an id it never
                // uses.
                onViewHolder(p1 as BindingAdapter.BindingViewHolder, (p2 as Number).toInt())
                Unit
            }
            else -> {
                // Every kind not matched above, which means 17 to 23 and 27 to 29, is treated as
                // an adapter setup.
                setupAdapter(p1 as BindingAdapter, p2 as RecyclerView)
                Unit
            }
        }
    }

    /**
     * Holds one shared instance per kind. The kind numbers here must stay in step with the when
     * branches in invoke and in the helper methods, or a field runs the wrong body.
     */
    companion object {
        @JvmField val localeListSaver = HomeLambda(0)
        @JvmField val localeSaver = HomeLambda(1)
        @JvmField val offsetSaver = HomeLambda(2)
        @JvmField val paragraphStyleSaver = HomeLambda(3)
        @JvmField val shadowSaver = HomeLambda(4)
        @JvmField val spanStyleSaver = HomeLambda(5)
        @JvmField val textDecorationSaver = HomeLambda(6)
        @JvmField val textGeometricTransformSaver = HomeLambda(7)
        @JvmField val textIndentSaver = HomeLambda(8)
        @JvmField val textRangeSaver = HomeLambda(9)
        @JvmField val textUnitSaver = HomeLambda(10)
        @JvmField val verbatimTtsAnnotationSaver = HomeLambda(11)
        @JvmField val urlAnnotationSaver = HomeLambda(12)
        @JvmField val textFieldValueSaver = HomeLambda(13)
        @JvmField val undeliveredMessageHandler = HomeLambda(14)
        @JvmField val emptyStateHandler = HomeLambda(15)
        @JvmField val loadingStateHandler = HomeLambda(16)
        @JvmField val recommendGridSetup = HomeLambda(17)
        @JvmField val recommendHorizontalSetup = HomeLambda(18)
        @JvmField val historySetup = HomeLambda(19)
        @JvmField val recommendVerticalSetup = HomeLambda(20)
        @JvmField val catalogSetup = HomeLambda(21)
        @JvmField val rankVerticalSetup = HomeLambda(22)
        @JvmField val recommendCenterSetup = HomeLambda(23)
        @JvmField val homeSectionCreate = HomeLambda(24)
        @JvmField val openShelfTab = HomeLambda(25)
        /**
         * Used as the onClick block in kind 27, so it receives the holder and the clicked view id.
         */
        @JvmField val mineButtonClick = HomeLambda(26)
        @JvmField val mineButtonSetup = HomeLambda(27)
        @JvmField val waitFreeGridSetup = HomeLambda(28)
        @JvmField val waitFreeHorSetup = HomeLambda(29)
    }
}
