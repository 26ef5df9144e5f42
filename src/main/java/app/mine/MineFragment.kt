/*
 * Builds the Mine screen. It inflates the binding, creates the login dialog, wires click listeners
 * for the VIP banner, avatar and name, fills the button list and observes user data to refresh the
 * avatar. initViews must run before any LoginClickListener fires, because loginDialog is lateinit
 * and is assigned only there. requireBinding asserts that the binding is non-null, so it is valid
 * only while the view exists.
 */
package app.mine

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.Observer

import app.binding.FragmentMineBinding
import app.click.DebouncedClickListener
import app.bitmaploader.ResourceUtils
import app.comic.home.HomeLambda
import app.functional.AvatarObserver

import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.model.adapter.MineButton
import com.dratedor.oversea.comic.view.dialog.LoginDialog

import be.AppData

import com.lxj.xpopup.core.PopupInfo

import com.drake.brv.utils.setup

import ui.ActivityUtils
import app.base.ViewBindingFragment

class MineFragment : ViewBindingFragment<FragmentMineBinding>() {

    /**
     * Assigned in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var loginDialog: LoginDialog

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding =
        FragmentMineBinding.inflate(inflater, container, false)

    override fun initViews() {
        requireContext()
        val loginConfig = PopupInfo()
        loginDialog = LoginDialog(requireContext()).apply { popupInfo = loginConfig }
        requireBinding(this).apply {
            ActivityUtils.adaptTopBar(drawerCl)
            drawerBgVip.root.setOnClickListener(DebouncedClickListener(5, this@MineFragment))

            //登录
            drawerIvAvatar.setOnClickListener(LoginClickListener(this@MineFragment, 0))
            drawerTvName.setOnClickListener(LoginClickListener(this@MineFragment, 1))
        }

        val listData = mutableListOf<MineButton>()
        listData.add(MineButton(ResourceUtils.getString(R.string.app_comic_my_gold), R.mipmap.icon_mine_wallet))
        // The task entry is added only when the loaded config has taskCenterSwitch equal to 1; a
        // null config or any other value hides it.
        if(AppData.config?.taskCenterSwitch == 1) {
            listData.add(MineButton(ResourceUtils.getString(R.string.app_comic_task), R.mipmap.icon_mine_task))
        }
        listData.add(MineButton(ResourceUtils.getString(R.string.app_comic_feedback), R.mipmap.icon_mine_feedback))
        listData.add(MineButton(ResourceUtils.getString(R.string.app_comic_contact_service), R.mipmap.icon_mine_contact_service))
        listData.add(MineButton(ResourceUtils.getString(R.string.app_comic_personalized_recommendation), R.mipmap.icon_mine_personalized, isSwitch = true))
        listData.add(MineButton(ResourceUtils.getString(R.string.app_comic_setting), R.mipmap.icon_mine_setting, isLast = true))
        requireBinding(this).drawerRvButtonGroup.setup(HomeLambda.mineButtonSetup).models = listData

        val realAvatarRes = listOf<Int>(
            R.mipmap.icon_avatar_error_random1,
            R.mipmap.icon_avatar_error_random2,
            R.mipmap.icon_avatar_error_random3,
            R.mipmap.icon_avatar_error_random4,
            R.mipmap.icon_avatar_error_random5,
        )
        // The fragment is the lifecycle owner, so LiveData delivers user changes only while the
        // fragment is at least started and drops the observer when it is destroyed.
        AppData.userLiveData.observe(this, Observer(AvatarObserver(20, this@MineFragment, avatars = realAvatarRes)))
    }

    companion object {
        fun requireBinding(fragment: MineFragment): FragmentMineBinding {
            // Throws NullPointerException if called before the binding is created or after it is
            // cleared.
            return fragment.binding!!
        }
    }
}
