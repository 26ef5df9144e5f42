/*
 * Shows one tab and one pager page per ranking type. initView moves the pager to the selected tab,
 * loadData asks the view model for the types, and observeData rebuilds the tabs, the pager adapter
 * and the page-change callbacks from each list that arrives. Tabs and pages come from the same
 * types list in the same order, so a tab's position is its page's index.
 */
package com.dratedor.oversea.comic.ui.rank

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.RankingBinding
import app.catalog.BaseBindingActivity
import app.ranking.view.RankPageChangeListener
import app.ranking.view.RankingFragment
import app.ranking.view.RankingPageChangeListener
import com.google.android.material.tabs.TabLayout

/**
 * The ranking screen: one tab and one page per kind of ranking (home/ranking-type); the header
 * shows the chosen ranking's picture and title.
 */
class RankingActivity : BaseBindingActivity<RankingBinding>(7) {

    val viewModel by viewModels<RankingViewModel>()

    override fun inflateBinding(): RankingBinding = RankingBinding.inflate(layoutInflater)

    override fun initView() {
        binding.tabStrip.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    override fun observeData() {
        viewModel.rankTypes.observe(this) { types ->
            if (types.isNullOrEmpty()) return@observe
            binding.tabStrip.removeAllTabs()
            // Tabs are added unselected, so no selection callback fires before the pager has its
            // adapter.
            types.forEach { binding.tabStrip.addTab(binding.tabStrip.newTab().setText(it.title), false) }
            binding.viewPager.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int = types.size

                // Each page's fragment is built from nothing but its type's id.
                override fun createFragment(position: Int): Fragment = RankingFragment.newInstance(types[position].id)
            }
            binding.viewPager.registerOnPageChangeCallback(RankingPageChangeListener(this))
            binding.viewPager.registerOnPageChangeCallback(
                RankPageChangeListener(
                    this,
                    ArrayList<Any>(types.map { it.image }),
                    ArrayList<Any>(types.map { it.icon }),
                    ArrayList<Any>(types.map { it.title })
                )
            )
            // removeAllTabs cleared any selection, so selecting tab 0 here fires onTabSelected and
            // moves the pager to page 0.
            binding.tabStrip.getTabAt(0)?.select()
        }
    }

    override fun loadData() {
        viewModel.loadTypes()
    }
}
