/*
 * Two-argument callback whose branch is fixed by component. For 0 it takes a Facebook user JSON
 * and an access token, logs the JSON and passes the token to userViewModel.facebookLogin. Any
 * other value takes a BindingAdapter and a RecyclerView and registers the SettingButton item
 * layout, the bind block and the root click handler. Arguments are cast without checks, so wrong
 * types throw ClassCastException.
 */
package app.setting

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.model.adapter.SettingButton
import com.dratedor.oversea.comic.ui.setting.SettingActivity
import d0.ItemClickHandler
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Lambda
import kotlin.reflect.typeOf
import mf.ItemLayoutProvider
import mf.ItemSetupBlock
import org.json.JSONObject
import com.drake.brv.BindingAdapter

/**
 * 设置页面功能类2
 * 处理Facebook登录成功回调，以及设置按钮列表的初始化
 */
class SettingFunction2(
    val activity: SettingActivity,
    val component: Int
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {
    /**
     * 调用该回调页面
     */
    override fun invoke(param1: Any?, param2: Any?) {
        when (component) {
            0 -> {
                val userInfo = param1 as JSONObject
                val token = param2 as String
                Log.i("Permen_Comic", "facebook onLoginSuccess: userInfo = $userInfo")
                activity.userViewModel.facebookLogin(token)
            }

            else -> {
                val adapter = param1 as BindingAdapter
                val recyclerView = param2 as RecyclerView

                // 初始化设置按钮列表，接口类型与普通类型登记到不同的类型表
                if (Modifier.isInterface(SettingButton::class.java.modifiers)) {
                    // SettingButton's class modifiers decide the table: interfacePool if it is an
                    // interface, typePool otherwise, each keyed by its KType.
                    adapter.interfacePool[typeOf<SettingButton>()] =
                        ItemLayoutProvider(R.layout.item_setting_button, 8)
                } else {
                    adapter.typePool[typeOf<SettingButton>()] =
                        ItemLayoutProvider(R.layout.item_setting_button, 9)
                }
                adapter.onBind(ItemSetupBlock.INSTANCE)
                // Only taps on item_setting_button_root are routed, to an ItemClickHandler holding
                // the activity and the adapter.
                adapter.onClick(
                    *intArrayOf(R.id.item_setting_button_root), block =
                    ItemClickHandler(13, activity, adapter)
                )
            }
        }
    }
}
