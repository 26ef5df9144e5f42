/*
 * Filters out repeat taps that come too fast, then runs one screen- or dialog-specific action
 * chosen by an integer type on the stored target object. Each instance keeps its own type and
 * target, so it serves one kind of view. The target is cast to the class its type expects, and a
 * mismatch fails only when the view is clicked. Types 1 and above use a fixed 500 ms window held
 * in intervalMillis. Type 0 wraps a caller-supplied function and keeps its window in lastClickTime
 * instead. Timing state lives in the instance, so views that share one listener also share one
 * window.
 */
package app.click

import android.content.Intent
import android.graphics.Color
import android.view.View
import analytics.Analytics
import app.bitmaploader.ResourceUtils
import app.collect.CollectDeleteSuspend
import app.collect.CollectErrorFlagFalse
import app.collect.CollectFlagTrue
import app.collect.CollectFragment
import app.collect.CollectSuccessFlagTrue
import be.AppData
import app.dialog.handlers.DialogDeferredAction
import app.feedback.FeedbackSubmitAction
import app.feedback.FeedbackSubmitError
import app.feedback.FeedbackSubmitSuccess
import app.functional.ComposeBlock
import app.home.HotFragment
import app.mine.MineFragment
import prefs.PreferenceStore
import app.settings.ActivityStack
import app.task.CheckInTaskHolder
import app.task.VipFloatHolder
import app.task.SecondCouponFloatView
import app.task.SubscriptionFloatHolder
import app.task.SignInTaskHolder
import app.tracker.TaskTracker
import util.AppUtils
import video.VideoFragment
import com.drake.brv.utils.bindingAdapter
import app.base.ViewModelRequests
import com.bytedance.applog.AppLog
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.model.adapter.SwitchLanguage
import com.dratedor.oversea.comic.ui.feedback.FeedbackActivity
import com.dratedor.oversea.comic.ui.home.hot.update.chapter.ChapterListActivity
import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailActivity
import com.dratedor.oversea.comic.ui.search.SearchActivity
import com.dratedor.oversea.comic.ui.setting.account.delete.AccountDeleteActivity
import com.dratedor.oversea.comic.ui.setting.language.SwitchLanguageActivity
import com.dratedor.oversea.comic.ui.vip.VipActivity
import com.dratedor.oversea.comic.view.dialog.BindEmailDialog
import com.dratedor.oversea.comic.view.dialog.CheckInSuccessDialog
import com.dratedor.oversea.comic.view.dialog.CouponGoldDialog
import com.dratedor.oversea.comic.view.dialog.ExitRetentionDialog
import com.dratedor.oversea.comic.view.dialog.NextDayGoldGetDialog
import com.dratedor.oversea.comic.view.dialog.NextDayGoldTipDialog
import com.dratedor.oversea.comic.view.dialog.TaskRewardDialog
import org.json.JSONObject
import java.util.regex.Pattern

/**
 * Decides whether to accept each click by comparing System.currentTimeMillis() against the stored
 * time of the last accepted click. A click is dropped unless strictly more than the window has
 * passed. The stored time is updated only when a click is accepted.
 */
class DebouncedClickListener : View.OnClickListener {
    /**
     * Starts at 0, so with a real clock the first click after construction always passes the check
     * for types 1 and above.
     */
    var lastClickTime: Long = 0
    /**
     * Set to 500 only by the type-based constructor. The block constructor leaves it at 0, which
     * is the starting value of type 0's last-click time.
     */
    var intervalMillis: Long = 0
    /**
     * Cast in onClick to the class matching type. A null target makes that cast throw instead of
     * skipping the action.
     */
    val target: Any?
    val type: Int

    /**
     * The type must match the class of target, for example 3 with a HotFragment or 11 with a
     * BindEmailDialog, or the click throws ClassCastException.
     */
    constructor(type: Int, target: Any?) {
        this.type = type
        this.intervalMillis = 500
        this.target = target
    }

    /**
     * The window passed in here becomes the threshold for type 0. With mIntervalMillis = 500,
     * clicks at t, t+300 and t+600 run the block at t and t+600 only. A click exactly 500 ms later
     * is still dropped, because the test is strictly greater.
     */
    constructor(mIntervalMillis: Long, block: ComposeBlock) {
        this.type = 0
        this.lastClickTime = mIntervalMillis
        this.target = block
    }

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // For type 0 the roles are swapped: lastClickTime holds the interval
                // and intervalMillis the time of the last accepted click.
                val currentClickTime = System.currentTimeMillis()
                if (currentClickTime - intervalMillis > lastClickTime) {
                    intervalMillis = currentClickTime
                    (target as (View) -> Unit).invoke(v)
                    return
                }
                return
            }

            1 -> {
                val now = System.currentTimeMillis()
                // Branches 1 to 21 and the else branch all repeat this same guard against a 500 ms
                // window.
                if (now - lastClickTime > intervalMillis) {
                    lastClickTime = now
                    (target as View.OnClickListener).onClick(v)
                    return
                }
                return
            }

            2 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > intervalMillis) {
                    lastClickTime = now
                    // Validation runs in order, so empty content with an empty email shows the
                    // content message, not the contact message.
                    val feedbackActivity = target as FeedbackActivity
                    val value =
                        if (feedbackActivity.binding.contentInput.text.toString().length < 10) {
                            R.string.app_comic_input_more_detail
                        } else if (feedbackActivity.binding.emailInput.text.toString().length == 0) {
                            R.string.app_comic_contact_info
                        } else {
                            // The success path launches the submit request and returns inside the
                            // else branch, so value only ever holds one of the two string
                            // resources used for the toast.
                            val viewModel = feedbackActivity.viewModel
                            val content = feedbackActivity.binding.contentInput.text.toString()
                            val email = feedbackActivity.binding.emailInput.text.toString()
                            ViewModelRequests.launch(
                                viewModel,
                                FeedbackSubmitAction(viewModel, content, email, null),
                                FeedbackSubmitSuccess(viewModel, null),
                                onError = FeedbackSubmitError(viewModel, null)
                            )
                            // The event payload is {"submitSuccess": ""}. It is sent right after
                            // ViewModelRequests.launch is called on this click, not from
                            // FeedbackSubmitSuccess.
                            val param = mapOf("submitSuccess" to "")
                            val json = JSONObject()
                            // A failure while filling the JSON is only printed. The event is still
                            // sent with whatever keys were added.
                            try {
                                for ((key, paramValue) in param) {
                                    json.put(key, paramValue)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            AppLog.onEventV3("optionPageClick", json)
                            return
                        }
                    AppUtils.showToast(ResourceUtils.getString(value))
                    return
                }
                return
            }

            3 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > intervalMillis) {
                    lastClickTime = now
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // when the click arrives.
                    val hotFragment = target as HotFragment
                    Analytics.reportEvent(
                        hotFragment.requireContext(),
                        mapOf("homePageClick" to "searchClick"),
                        false
                    )
                    // The search event is reported before the activity starts, so the event is
                    // logged even if the start then fails.
                    hotFragment.startActivity(
                        Intent(
                            hotFragment.requireContext(),
                            SearchActivity::class.java
                        )
                    )
                    return
                }
                return
            }

            4 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > intervalMillis) {
                    lastClickTime = now
                    (target as ChapterListActivity).finish()
                    return
                }
                return
            }

            5 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > intervalMillis) {
                    lastClickTime = now
                    val mineFragment = target as MineFragment
                    Analytics.reportVipEvent(
                        mineFragment.requireContext(),
                        mapOf("vipClick" to "clickSuccess")
                    )
                    // The "from" extra tells VipActivity which entry point opened it. Type 7 sends
                    // "video" in the same way.
                    val intent = Intent(mineFragment.getContext(), VipActivity::class.java)
                    intent.putExtra("from", "minePage")
                    mineFragment.startActivity(intent)
                    return
                }
                return
            }

            6 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > intervalMillis) {
                    lastClickTime = now
                    val collectFragment = target as CollectFragment
                    // Only the comics checked in the adapter are collected.
                    val dataSet = collectFragment.collectAdapter.getCheckedModels<com.dratedor.oversea.comic.model.Comic>()
                    // With nothing checked, no request is made. The click still uses up the 500 ms
                    // window, because lastClickTime was already updated.
                    if (dataSet.isNotEmpty()) {
                        // The ids are comma-joined with no spaces. For example, checked comics
                        // with ids "12" and "34" produce "12,34".
                        val ids = dataSet.joinToString(",") { it.id }
                        val viewModel = collectFragment.viewModel
                        // One request deletes all selected comics. The success, error and
                        // completion callbacks all receive the same view model.
                        ViewModelRequests.launch(
                            viewModel,
                            CollectDeleteSuspend(viewModel, ids, null),
                            CollectSuccessFlagTrue(viewModel, null),
                            onError = CollectErrorFlagFalse(viewModel, null),
                            onComplete = CollectFlagTrue(viewModel, null)
                        )
                    }
                    return
                }
                return
            }

            7 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > intervalMillis) {
                    lastClickTime = now
                    val videoFragment = target as VideoFragment
                    val intent = Intent(videoFragment.requireActivity(), VipActivity::class.java)
                    intent.putExtra("from", "video")
                    videoFragment.startActivity(intent)
                    // Like types 4, 8 and 9, this branch only reacts to the click and leaves
                    // validation to the opened or closed screen.
                    return
                }
                return
            }

            8 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > intervalMillis) {
                    lastClickTime = now
                    (target as WaitFreeComicDetailActivity).finish()
                    return
                }
                return
            }

            9 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > intervalMillis) {
                    lastClickTime = now
                    (target as AccountDeleteActivity).finish()
                    return
                }
                return
            }

            10 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > intervalMillis) {
                    lastClickTime = now
                    val switchLanguageActivity = target as SwitchLanguageActivity
                    // The language the user checked in the list
                    val language = ((
                        switchLanguageActivity.binding.rvSwitchLanguage
                    ).bindingAdapter.models!!.first { (it as SwitchLanguage).checked } as SwitchLanguage).language
                    // A label not listed below leaves AppData and the stored preference unchanged,
                    // but the app still restarts.
                    when (language) {
                        "English" -> {
                            // AppData.language is set and also saved under "s_app_language", so
                            // the change applies both in memory and in stored preferences.
                            AppData.language = "en"
                            PreferenceStore.save("en", "s_app_language")
                        }

                        "Bahasa Indonesia" -> {
                            AppData.language = "in"
                            PreferenceStore.save("in", "s_app_language")
                        }

                        "\u7b80\u4f53\u4e2d\u6587" -> {
                            AppData.language = "zh-CN"
                            PreferenceStore.save("zh-CN", "s_app_language")
                        }
                    }
                    // Every activity held in ActivityStack is finished before the relaunch. This
                    // includes switchLanguageActivity itself, if it is in that list.
                    for (stackActivity in ActivityStack.activities) {
                        stackActivity.finish()
                    }
                    // The launch intent can be null if the package has no launcher entry. In that
                    // case the flag calls below are skipped through the safe calls.
                    val launchIntent = switchLanguageActivity.packageManager.getLaunchIntentForPackage(
                        switchLanguageActivity.packageName
                    )
                    // The new task flag lets the launch stand even though the starting activity
                    // has already been asked to finish.
                    launchIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // CLEAR_TOP removes any activities above an existing instance of the launch
                    // activity in its task.
                    launchIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    switchLanguageActivity.startActivity(launchIntent)
                    return
                }
                return
            }

            11 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > intervalMillis) {
                    lastClickTime = now
                    val bindEmailDialog = target as BindEmailDialog
                    // The text is checked in full against the pattern, with no trimming. Leading
                    // or trailing spaces make the address fail.
                    val currentText = bindEmailDialog.binding.descText.text.toString()
                    val matches: Boolean =
                        Pattern.compile("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+\$")
                            .matcher(currentText).matches()
                    if (currentText.isNotEmpty() && matches) {
                        // If onEmailConfirm is null, a valid address does nothing, and the error
                        // state is not set either.
                        bindEmailDialog.onEmailConfirm?.invoke(currentText)
                        return
                    }
                    // The error flag is set before the text is recolored and the toast is shown.
                    // Nothing in this branch clears the flag later.
                    bindEmailDialog.isFormatError = true
                    bindEmailDialog.binding.descText.setTextColor(Color.parseColor("#FC624E"))
                    AppUtils.showToast(
                        ResourceUtils.getString(
                            R.string.app_comic_task_email_format_error
                        )
                    )
                    return
                }
                return
            }

            12 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > intervalMillis) {
                    lastClickTime = now
                    (target as CheckInSuccessDialog).x()
                    return
                }
                return
            }

            13 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > intervalMillis) {
                    lastClickTime = now
                    val couponGoldDialog = target as CouponGoldDialog
                    // confirmed is set before the analytics report and before h is called, so it
                    // is already true while they run.
                    couponGoldDialog.confirmed = true
                    Analytics.reportEvent(
                        couponGoldDialog.getContext(),
                        mapOf("coinCouponClick" to "affirm"),
                        false
                    )
                    // The DialogDeferredAction is built from the dialog and the constant 1. The
                    // same class gets 3 in type 14 and 8 in type 17.
                    couponGoldDialog.h(DialogDeferredAction(couponGoldDialog, 1))
                    return
                }
                return
            }

            14 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > intervalMillis) {
                    lastClickTime = now
                    val exitRetentionDialog = target as ExitRetentionDialog
                    // The dialog's activity is used as the analytics context, unlike type 13,
                    // which uses the dialog's context.
                    Analytics.reportEvent(
                        exitRetentionDialog.activity,
                        mapOf("retainPageClick" to "quitClick"),
                        false
                    )
                    exitRetentionDialog.h(DialogDeferredAction(exitRetentionDialog, 3))
                    return
                }
                return
            }

            15 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > intervalMillis) {
                    lastClickTime = now
                    (target as NextDayGoldGetDialog).x()
                    return
                }
                return
            }

            16 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > intervalMillis) {
                    lastClickTime = now
                    (target as NextDayGoldTipDialog).x()
                    return
                }
                return
            }

            17 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > intervalMillis) {
                    lastClickTime = now
                    val taskRewardDialog = target as TaskRewardDialog
                    taskRewardDialog.h(DialogDeferredAction(taskRewardDialog, 8))
                    return
                }
                return
            }

            18 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > intervalMillis) {
                    lastClickTime = now
                    // Types 18, 19, 21 and the else branch differ only in the holder class whose
                    // owner is passed to TaskTracker.with before start.
                    TaskTracker.with((target as CheckInTaskHolder).owner).start()
                    return
                }
                return
            }

            19 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > intervalMillis) {
                    lastClickTime = now
                    TaskTracker.with((target as SecondCouponFloatView).owner).start()
                    return
                }
                return
            }

            20 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > intervalMillis) {
                    lastClickTime = now
                    val vipFloatHolder = target as VipFloatHolder
                    // confirmed is already true by the time close runs.
                    vipFloatHolder.confirmed = true
                    vipFloatHolder.close()
                    return
                }
                return
            }

            21 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > intervalMillis) {
                    lastClickTime = now
                    TaskTracker.with((target as SignInTaskHolder).owner).start()
                    return
                }
                return
            }

            else -> {
                // Any type above 21 falls here and is treated as a SubscriptionFloatHolder, so an unknown
                // type with another target throws ClassCastException rather than being ignored.
                val now = System.currentTimeMillis()
                if (now - lastClickTime > intervalMillis) {
                    lastClickTime = now
                    // Reached for every type above 21. The target must be a
                    // SubscriptionFloatHolder.
                    TaskTracker.with((target as SubscriptionFloatHolder).owner).start()
                    return
                }
                return
            }
        }
    }
}
