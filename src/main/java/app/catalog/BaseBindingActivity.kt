package app.catalog

import ae.EventMessage
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base of the app's screens: sets the screen's view binding as its content, runs the set-up hooks
 * in order (initView, observeData, initData, loadData) and hands it the EventBus messages while it
 * exists. It is also the Hilt entry of the screen: its view models come from the Hilt factory
 * (ActivityComponentImpl's key list). kind is the number each screen passes; nothing reads it.
 */
abstract class BaseBindingActivity<VB : ViewBinding>(val kind: Int) : AppCompatActivity(),
    GeneratedComponentManagerHolder {

    lateinit var binding: VB

    // The same binding, untyped
    val viewBinding: ViewBinding
        get() = binding

    /**
     * Lazy, so the Hilt component is built on first use, once the activity exists.
     */
    private val activityComponentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager(): GeneratedComponentManager<*> = activityComponentManager

    override fun generatedComponent(): Any = activityComponentManager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // Hilt's factory wraps the default one, so Hilt view models and plain ones both resolve.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before anything reads it. lateinit throws if it is read before
        // onCreate.
        binding = inflateBinding()
        setContentView(binding.root)
        // Registered before the hooks, so events posted while they run already arrive. onEvent
        // gives EventBus the @Subscribe method it requires.
        EventBus.getDefault().register(this)
        initView()
        observeData()
        initData()
        loadData()
    }

    override fun onDestroy() {
        // Unregistered before super, so no event reaches a screen being torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    abstract fun inflateBinding(): VB

    open fun initView() {}

    open fun observeData() {}

    open fun initData() {}

    open fun loadData() {}

    /**
     * MAIN delivers on the main thread, so overrides may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: EventMessage) {}
}
