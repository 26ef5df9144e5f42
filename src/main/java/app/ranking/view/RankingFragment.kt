/*
 * Wires a list to RankingViewModel. `loadData` shows the loading state and asks for the ranking of
 * the typeId argument. `observeData` turns each `rankItems` value into either the empty state or
 * the list's models. `initViews` sets up the row type and the tap that opens the reader.
 * `newInstance` is what puts the argument in place; `requireArguments` throws for a fragment built
 * without one.
 */
package app.ranking.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.FragmentRankingBinding
import app.catalog.ComicItemBinder
import app.galvora.RankItemDecoration
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.ui.rank.RankingViewModel
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.overseapo.rubmanga.R

/**
 * One ranking of the ranking screen (argument typeId): its comics in rank order, the first three
 * with the coloured badge. A comic opens the reader.
 */
class RankingFragment : BaseHiltFragment<FragmentRankingBinding>() {

    /**
     * Scoped to this fragment, so each ranking page keeps its own list.
     */
    private val viewModel by viewModels<RankingViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRankingBinding =
        FragmentRankingBinding.inflate(inflater, container, false)

    override fun initViews() {
        binding.rvRank.setup {
            addType<Recommend>(R.layout.item_rank_horizontal_vertical_picture)
            onBind(ComicItemBinder.rankNumber)
            onCreate {
                // Set once per created row; `getModel` runs at tap time, so a recycled row opens
                // the comic it shows now.
                itemView.setOnClickListener {
                    val comic = getModel<Recommend>()
                    // Both ids go as text, like the comic ids that the other screens pass to the
                    // reader.
                    startActivity(
                        Intent(requireContext(), ReadActivity::class.java)
                            .putExtra("comic_id", comic.bookId.toString())
                            .putExtra("chapter_id", comic.chapterId.toString())
                            .putExtra("enter_from", "rankPage")
                    )
                }
            }
        }
        binding.rvRank.addItemDecoration(RankItemDecoration(0))
    }

    override fun observeData() {
        viewModel.rankItems.observe(viewLifecycleOwner) { list ->
            if (list.isEmpty()) {
                // An empty result shows the empty state and leaves the old models untouched.
                binding.rootView.showEmpty()
            } else {
                binding.rootView.showContent()
                binding.rvRank.models = list
            }
        }
    }

    override fun loadData() {
        binding.rootView.showLoading()
        // If the key is absent from the bundle, `getInt` gives 0.
        viewModel.loadRanking(requireArguments().getInt(TYPE_ID))
    }

    companion object {
        const val TYPE_ID = "typeId"

        fun newInstance(typeId: Int): RankingFragment = RankingFragment().apply {
            arguments = Bundle().apply { putInt(TYPE_ID, typeId) }
        }
    }
}
