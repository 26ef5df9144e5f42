package app.base

import ae.EventMessage
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base of the app's fragments: its view is the binding createBinding makes; once the view exists
 * the set-up hooks run in order (initViews, observeData, loadData). It receives the EventBus
 * messages while it exists.
 */
abstract class ViewBindingFragment<T : ViewBinding> : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException. It
     * still holds the old view after that view is destroyed.
     */
    lateinit var binding: T

    // The same binding, untyped
    val viewBinding: ViewBinding
        get() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus.register throws for a class without a @Subscribe method; onEvent below keeps
        // every subclass registrable. Delivery spans the fragment's life, not only its view's.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeData()
        loadData()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    open fun initViews() {}

    open fun observeData() {}

    open fun loadData() {}

    /**
     * MAIN delivers on the main thread, so overrides may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: EventMessage) {}
}
