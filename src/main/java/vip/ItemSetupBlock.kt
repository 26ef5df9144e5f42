/*
 * Binds one row of a BindingAdapter list by the numeric kind fixed at construction. Each instance
 * is a function value handed to a list setup, and at bind time it reads the holder's model and
 * binding of the types that kind expects. The companion keeps one shared instance per kind, so
 * setups reuse those five objects rather than building new ones.
 */
package vip

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.ItemCashierDeskBinding
import app.binding.ItemVipUserCommentBinding
import app.binding.ItemUpgradeSvipBenefitBinding
import app.binding.ItemVipPackageBinding
import coil.load
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.model.CashierDeskItem
import com.dratedor.oversea.comic.model.ProductDetail
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.model.VipBuyerComment
import com.dratedor.oversea.comic.model.adapter.VipBenefitDesc
import com.overseapo.rubmanga.R

/**
 * Row binders of the VIP and payment lists (the onBind blocks of DispatchFunction's list setups);
 * kind picks the row: 0 VIP benefit, 1 buyer comment, 2 payment method, 3 VIP package, 4
 * recommendation after a payment.
 */
class ItemSetupBlock(val kind: Int) : (BindingAdapter.BindingViewHolder) -> Unit {

    /**
     * The model and binding types must match the row layout the list registered for this kind. A
     * kind paired with the wrong list fails in getModel or getBinding's cast when the row binds.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        when (kind) {
            0 -> {
                val benefit = holder.getModel<VipBenefitDesc>()
                val binding = holder.getBinding<ItemUpgradeSvipBenefitBinding>()
                binding.ivBenefitIcon.setImageResource(benefit.image)
                binding.tvBenefitTitle.text = benefit.title
            }
            1 -> {
                val comment = holder.getModel<VipBuyerComment>()
                val binding = holder.getBinding<ItemVipUserCommentBinding>()
                binding.tvName.text = comment.name
                binding.tvContent.text = comment.content
                binding.ivAvatar.load(comment.avatar)
            }
            2 -> {
                val item = holder.getModel<CashierDeskItem>()
                val binding = holder.getBinding<ItemCashierDeskBinding>()
                binding.tvItemCashierDesk.text = item.name
                binding.ivItemCashierDesk.load(item.icon)
                // Set on every bind, both true and false, so a recycled row never keeps the check
                // state of the item it showed before.
                binding.checkBox.isChecked = item.isChecked
            }
            3 -> {
                val product = holder.getModel<ProductDetail>()
                val binding = holder.getBinding<ItemVipPackageBinding>()
                binding.tvTitle.text = product.title
                binding.tvPrice.text = product.price
                binding.tvOriginalPrice.text = product.strikethrough
                // Each optional text is hidden when it is blank (empty or only spaces); a
                // strikethrough of " " hides the original price. Visibility is set in both
                // directions because recycled rows keep whatever the previous product left.
                binding.tvOriginalPrice.visibility = if (product.strikethrough.isBlank()) View.GONE else View.VISIBLE
                binding.tvTag1.text = product.corner_mark
                binding.tvTag1.visibility = if (product.corner_mark.isBlank()) View.GONE else View.VISIBLE
                binding.tvTag2.text = product.desc
                binding.tvTag2.visibility = if (product.desc.isBlank()) View.GONE else View.VISIBLE
                // The corner-mark image follows corner_mark as tvTag1 does, so the badge image and
                // its text show or hide together.
                binding.ivCornerMark.visibility = if (product.corner_mark.isBlank()) View.GONE else View.VISIBLE
                // Written on each bind from product.checked, so the chosen package stays marked
                // and others stay unmarked after recycling.
                binding.itemVipPackageRoot.isSelected = product.checked
            }
            else -> {
                // Any kind other than 0 to 3 ends up here, not only 4. This branch looks its views
                // up by id instead of through a binding class.
                val recommend = holder.getModel<Recommend>()
                holder.findView<TextView>(R.id.tv_pay_success_recommend_title).text = recommend.title
                holder.findView<ImageView>(R.id.iv_pay_success_recommend_cover).load(recommend.thumb)
            }
        }
    }

    companion object {
        @JvmField val svipBenefit = ItemSetupBlock(0)
        @JvmField val vipComment = ItemSetupBlock(1)
        @JvmField val cashierDesk = ItemSetupBlock(2)
        @JvmField val vipPackage = ItemSetupBlock(3)
        @JvmField val paySuccessRecommend = ItemSetupBlock(4)
    }
}
