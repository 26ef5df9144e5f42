/*
 * Hosts two child pages in a ViewPager2 tied to a TabLayout, with PopularFragment at index 0 and
 * UpdateFragment at index 1. createBinding inflates the layout and checks each required view.
 * initViews then fills pages and attaches the adapter, the analytics page callback, the tab
 * mediator and a tab-selection listener. onEvent reacts to event-bus codes by restyling the top
 * bar, showing the tabs and search button, or scheduling a scroll to top. currentTab gates the tab
 * recolouring, and isTopBarTransparent records the last bar style.
 */
package app.home

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import ae.EventMessage
import app.binding.FragmentHotBinding
import com.google.android.material.tabs.TabLayout
import com.overseapo.rubmanga.R
import app.click.DebouncedClickListener
import startup.init.TabTitleStrategy
import ui.ActivityUtils
import androidx.viewbinding.ViewBindings
import oe.PopularFragment
import com.google.android.material.tabs.TabLayoutMediator
import listener.TabSelectedListener
import re.UpdateFragment
import app.state.ScrollToTopRunnable
import app.base.ViewBindingFragment

/**
 * 热门页面
 * 包含推荐和更新两个子页面，通过TabLayout和ViewPager2实现切换
 */
class HotFragment : ViewBindingFragment<FragmentHotBinding>(), LazyLoadable {
    // 页面集合，包含推荐和更新两个页面
    val pages = ArrayList<Fragment>()
    // 第一个页面（推荐页面）的引用
    var firstPage: PopularFragment? = null
    // 当前选中的标签页索引
    var currentTab = 1

    // 顶部状态栏是否透明
    var isTopBarTransparent = false

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * 创建视图绑定对象
     * 将布局文件映射到FragmentHotBinding
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHotBinding {
        // attachToRoot is false, so the parent only supplies layout params and the view is
        // returned unattached.
        val view = inflater.inflate(R.layout.fragment_hot, container, false)
        // 记录当前查找的视图ID，缺失时用于报错
        var missingId = R.id.bg_top_bar
        // missingId is advanced before each lookup, so the exception names the first view not
        // found; for example, if bg_top_bar and iv_search are found but tab_layout is missing,
        // tab_layout is reported.
        val bgTopBar = ViewBindings.findChildViewById<View>(view, R.id.bg_top_bar)
        if (bgTopBar != null) {
            missingId = R.id.iv_search
            val ivSearch = ViewBindings.findChildViewById(view, R.id.iv_search) as ImageView?
            if (ivSearch != null) {
                missingId = R.id.tab_layout
                val tabLayout = ViewBindings.findChildViewById(view, R.id.tab_layout) as TabLayout?
                if (tabLayout != null) {
                    missingId = R.id.view_pager
                    val viewPager = ViewBindings.findChildViewById(view, R.id.view_pager) as ViewPager2?
                    if (viewPager != null) {
                        // The root is cast to ConstraintLayout, so any other root type in the
                        // layout throws ClassCastException here.
                        return FragmentHotBinding(view as ConstraintLayout, bgTopBar, ivSearch, tabLayout, viewPager)
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name for the ID.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * 初始化视图组件
     * 设置ViewPager、TabLayout以及相关的事件监听
     */
    override fun initViews() {
        // 初始化顶部状态栏
        ActivityUtils.adaptTopBar(binding.bgTopBar)
        // 设置搜索按钮点击事件
        binding.ivSearch.setOnClickListener(DebouncedClickListener(3, this))
        // 创建推荐页面实例
        firstPage = PopularFragment().also {
            // firstPage and pages[0] are the same instance. Adding it before UpdateFragment keeps
            // index 0 as the popular page, which matches position 0 in the page-change analytics.
            pages.add(it)
        }
        // 创建更新列表页面实例
        pages.add(UpdateFragment())
        // 设置ViewPager的适配器
        binding.viewPager.adapter = HomePagerAdapter(this, childFragmentManager, lifecycle, 0)
        // 设置ViewPager页面切换监听
        binding.viewPager.registerOnPageChangeCallback(HomePageChangeListener(this))
        // 关联TabLayout和ViewPager2，并设置标签文本
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager, TabTitleStrategy(18)
        ).attach()
        // 添加标签页选择监听器
        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener(this, 1))
    }

    /**
     * 处理事件总线消息
     * 响应不同类型的事件消息，执行相应的操作
     */
    override fun onEvent(message: EventMessage) {
        // Codes other than 1057 to 1060 are ignored.
        when (message.code) {
            // 顶部栏切换为白色背景
            1057 -> {
                binding.bgTopBar.setBackgroundColor(Color.WHITE)
                // 修改右上角搜索按钮图标为普通图标
                binding.ivSearch.setImageResource(R.mipmap.icon_home_button_search)
                isTopBarTransparent = false
                // Tab text colours change only while currentTab is 1; otherwise the background,
                // the icon and the flag are still updated.
                if (currentTab == 1) {
                    // Arguments are the unselected colour, then the selected one: grey for normal
                    // tabs and near-black for the selected tab.
                    binding.tabLayout.setTabTextColors("#C2BEC0".toColorInt(), "#232323".toColorInt())
                }

            }

            // 顶部栏切换为透明背景
            1058 -> {
                binding.bgTopBar.setBackgroundColor(Color.TRANSPARENT)
                // 修改右上角搜索按钮图标为白色
                binding.ivSearch.setImageResource(R.mipmap.icon_home_button_search_white)
                isTopBarTransparent = true
                if (currentTab == 1) {
                    // #99FFFFFF is ARGB with alpha 0x99 = 153/255, about 60% white for unselected
                    // tabs against the fully white selected tab.
                    binding.tabLayout.setTabTextColors("#99FFFFFF".toColorInt(), Color.WHITE)
                }
            }

            // 显示顶部栏
            1059 -> {
                // 显示TabLayout
                binding.tabLayout.visibility = View.VISIBLE
                // 显示搜索按钮
                binding.ivSearch.visibility = View.VISIBLE
            }

            // 回到顶部
            1060 -> {
                // post runs the runnable later on the main thread, after the ViewPager's queued
                // work, not synchronously inside onEvent.
                binding.viewPager.post(ScrollToTopRunnable(this, 2))
            }

            // 其他事件不处理
        }
    }

    /**
     * Nothing happens when the fragment is hidden.
     */
    override fun onHidden() {
    }
}
