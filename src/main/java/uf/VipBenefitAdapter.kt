package uf

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemUpgradeSvipBenefitBinding
import com.dratedor.oversea.comic.model.adapter.VipBenefitDesc
import com.youth.banner.adapter.BannerAdapter

/**
 * Pages of the VIP benefit banner (VIP page and the reader's pay dialog): the benefit's icon and
 * title.
 */
class VipBenefitAdapter(benefits: List<VipBenefitDesc>) :
    BannerAdapter<VipBenefitDesc, VipBenefitAdapter.Holder>(benefits) {

    /**
     * The holder keeps the binding so onBindView reaches the views without lookups.
     */
    class Holder(val binding: ItemUpgradeSvipBenefitBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        /**
         * attachToRoot is false: the banner's RecyclerView adds the page itself.
         */
        val binding = ItemUpgradeSvipBenefitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // A banner page must fill the banner
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return Holder(binding)
    }

    override fun onBindView(holder: Holder, data: VipBenefitDesc, position: Int, size: Int) {
        // image is a drawable resource id; it and the title are set on every bind, so a reused
        // page shows no earlier benefit.
        holder.binding.ivBenefitIcon.setImageResource(data.image)
        holder.binding.tvBenefitTitle.text = data.title
    }
}
