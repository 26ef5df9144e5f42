package app.functional

import ae.EventMessage
import app.mine.MineFragment
import app.state.AgreementState
import coil.load
import com.dratedor.oversea.comic.model.User
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.overseapo.rubmanga.R
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

/**
 * What a screen does when the signed-in user changes (AppData.userLiveData), by kind.
 * 18, the main screen: [state] (a Ref.BooleanRef) marks the first value, which is the user the
 * screen opened with; every later change (a sign-in or sign-out) refreshes the coupons (event 1055).
 * 20, the Mine tab: the header shows the user's avatar (one of [avatars] while it loads or when
 * there is none) and name, and the buttons show the user's gold again.
 * 23, the reader: [state] (an AgreementState) holds whether the user was VIP; when that changes to
 * VIP, the current chapter loads again, now unlocked.
 */
class AvatarObserver(val kind: Int, val owner: Any, val state: Any?) : (User?) -> Unit {

    constructor(kind: Int, owner: Any, avatars: List<Int>) : this(kind, owner, avatars as Any?)

    /**
     * One observer per screen; kind picks which screen and what [state] holds.
     */
    override fun invoke(user: User?) {
        when (kind) {
            18 -> {
                // The first value only sets the flag, so opening the screen does not refresh the
                // coupons.
                val opened = state as Ref.BooleanRef
                if (opened.element) EventBus.getDefault().post(EventMessage(1055, null))
                opened.element = true
            }

            20 -> {
                val binding = (owner as MineFragment).binding
                // A new default avatar is drawn at random on each change, so it can differ between
                // sign-ins.
                @Suppress("UNCHECKED_CAST")
                val avatar = (state as List<Int>).random()
                binding.drawerIvAvatar.load(user?.thumb) {
                    placeholder(avatar)
                    error(avatar)
                }
                // Signed out, the name shows the signed-out label.
                binding.drawerTvName.text = user?.userName ?: owner.getString(R.string.app_comic_unlogin)
                // The buttons are rebound so they show the gold of the current user.
                binding.drawerRvButtonGroup.adapter?.notifyDataSetChanged()
            }

            else -> {
                val wasVip = state as AgreementState
                val isVip = user?.isVip == 1
                // Losing VIP only records the change; only gaining VIP reloads the chapter.
                if (isVip != wasVip.agreed) {
                    wasVip.agreed = isVip
                    val activity = owner as ReadActivity
                    if (isVip) activity.loadChapter(activity.currentChapter, false)
                }
            }
        }
    }
}
