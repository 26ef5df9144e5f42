package com.dratedor.oversea.comic

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import app.component.SingletonComponentImpl
import app.settings.ActivityStack
import be.AppData
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.database.DBManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import core.TorleLiaSdk
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import prefs.PreferenceStore
import startup.init.TabTitleStrategy
import java.util.Locale

/**
 * The manifest's Application: starts the network client, the database, the screen tracking and
 * the analytics SDK, and holds the Hilt component every screen's component is built from.
 */
class App : Application(), GeneratedComponentManager<Any> {

    /**
     * The component is built on the first generatedComponent() call and reused afterwards.
     */
    private val componentManager = ApplicationComponentManager { SingletonComponentImpl(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        super.onCreate()
        // The server address is the comic.baseUrl setting (RetrofitClient reads it)
        RetrofitClient.init()
        // The deviceid header of every request, and the history key of a reader not signed in
        AppData.deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        // The language the user chose last (SwitchLanguageActivity saves it)
        AppData.language = PreferenceStore.get(AppData.language, "s_app_language") as String
        // Comes after the saved language is read, so the application's resources use it from the
        // start.
        applyLanguage(resources)
        // Whether the next-day gold tip was shown (nextDayGoldDialogFlagTask saves it)
        AppData.isShowNextDayGoldDialog = PreferenceStore.get(false, "s_app_is_show_next_day_gold_dialog") as Boolean
        DBManager.init(this)
        // Registered in Application.onCreate, which runs before any activity is created, so
        // ActivityStack sees every screen.
        registerActivityLifecycleCallbacks(ActivityTracker)
        // The header and load-more footer of every SmartRefreshLayout; without them a refresh or a
        // load-more never ends
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        // The analytics SDK; the tree holds only a placeholder app key (EventReporter's)
        TorleLiaSdk.init(this, "YOUR_APP_KEY") { code -> TabTitleStrategy.logSolarInit(code) }
    }

    /**
     * Keeps ActivityStack.activities in creation order, so its topActivity() is the screen on top.
     */
    private object ActivityTracker : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Before the screen inflates its views; the app's strings follow a language just chosen
            applyLanguage(activity.application.resources)
            // Both resources objects are set, because an activity's resources can be separate from
            // the application's.
            applyLanguage(activity.resources)
            if (activity is AppCompatActivity) {
                // Only AppCompatActivity screens are tracked. Other screens still get the
                // language.
                ActivityStack.activities.add(activity)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Removing a screen that was never added leaves the list unchanged.
            ActivityStack.activities.remove(activity)
        }

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}

/** Puts the language the user chose (AppData.language: "en", "in", "zh-CN") into these resources. */
private fun applyLanguage(resources: Resources) {
    // A copy, so the live configuration object is not edited in place.
    val configuration = Configuration(resources.configuration)
    // forLanguageTag needs hyphenated tags: "zh-CN" works, but "zh_CN" would not give Chinese.
    configuration.setLocale(Locale.forLanguageTag(AppData.language))
    // Changes these resources in place. Views already inflated keep their old text.
    resources.updateConfiguration(configuration, resources.displayMetrics)
}
