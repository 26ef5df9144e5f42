/*
 * Backs a single-choice list. `selected` holds the one checked position, or -1, and every bind
 * redraws a row's icon from it. A tap moves the selection, refreshes the old and new rows, then
 * reports the chosen item through `selector`. `selectedItem` reads the same state for a caller
 * that asks later.
 */
package app.feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratedor.pay.feedback.FeedbackActivity
import com.overseapo.rubmanga.R

/**
 * The payment feedback types, one of which the user picks: a tap selects the row and hands its type
 * to [selector].
 */
class FeedbackTypeAdapter(val activity: FeedbackActivity) : RecyclerView.Adapter<FeedbackTypeAdapter.Holder>() {

    val items: MutableList<FeedbackTypeInfo> = ArrayList()

    var selector: ((FeedbackTypeInfo) -> Unit)? = null

    /**
     * -1 means nothing is chosen yet; `selectedItem` then returns null, since `getOrNull` finds
     * nothing at -1.
     */
    private var selected = -1

    fun selectedItem(): FeedbackTypeInfo? = items.getOrNull(selected)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.com_dratedor_pay_item_feedback_type, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.setText(item.stringId)
        holder.check.setImageResource(
            if (position == selected) R.mipmap.icon_comic_blue_checked else R.mipmap.icon_comic_white_unchecked
        )
        holder.itemView.setOnClickListener {
            val previous = selected
            // Read at tap time rather than captured at bind, so a row that moved since binding
            // selects the place it is in now.
            selected = holder.bindingAdapterPosition
            // Only the two affected rows rebind, and `previous` is skipped on the first tap.
            // Example: tapping row 2 while row 0 is checked redraws rows 0 and 2.
            if (previous >= 0) notifyItemChanged(previous)
            notifyItemChanged(selected)
            // With no selector set, a tap only moves the check mark.
            selector?.invoke(items[selected])
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_title)
        val check: ImageView = view.findViewById(R.id.iv_check)
    }
}
