/*
 * Binds a list of articles into card views for a RecyclerView, using one of two layout families
 * chosen by the style, with a distinct layout for the first row. Each bind fills the title and
 * description, loads the image through Glide with a tile fallback, and shows a lock icon when the
 * premium check returns false. Taps go to the reader or the paywall by re-running the premium
 * check at click time.
 */
package com.dravovex.fragments.articles.v1

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dravovex.R

class ArticleCardAdapterV1(
    private val mContext: Context,
    private val items: List<ArticleItem>,
    private val style: ArticleCardStyle,
    private val premiumProvider: () -> Boolean,
    private val onOpenReader: (ArticleItem) -> Unit,
    private val onOpenPaywall: () -> Unit
) : RecyclerView.Adapter<ArticleCardAdapterV1.ArticleVH>() {

    class ArticleVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val card: CardView = itemView.findViewById(R.id.articleCardView)
        val image: ImageView = itemView.findViewById(R.id.articleImageView)
        val title: TextView = itemView.findViewById(R.id.articleName)
        val description: TextView = itemView.findViewById(R.id.discription)

        val lockBg: View = itemView.findViewById(R.id.purchaseBackground)
        val lockIcon: ImageView = itemView.findViewById(R.id.subPurchaseImageView)
    }

    /**
     * Only position 0 gets view type 0, so onCreateViewHolder inflates the first-row layout once
     * and the regular layout for every later row.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleVH {
        val layout = when (style) {
            ArticleCardStyle.TRENDING -> {
                if (viewType == 0) R.layout.article_trending_now_first else R.layout.article_trending_now
            }
            ArticleCardStyle.NEW -> {
                if (viewType == 0) R.layout.article_content_new_first else R.layout.article_content_new
            }
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return ArticleVH(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ArticleVH, position: Int) {
        val item = items[position]

        holder.title.setText(item.title)
        holder.description.setText(item.description)

        // Drop the query string from the image URL
        val urlOnly = item.imageUrl.split("?").firstOrNull().orEmpty()
        // Splitting always yields at least one part, so "img.jpg?w=200" becomes "img.jpg"; a blank
        // result skips Glide and shows the default tile directly.
        if (urlOnly.isNotBlank()) {
            Glide.with(mContext)
                .load(urlOnly)
                .placeholder(R.drawable.tile_default)
                .error(R.drawable.tile_default)
                .fallback(R.drawable.tile_default)
                .into(holder.image)
        } else {
            holder.image.setImageResource(R.drawable.tile_default)
        }

        val premium = premiumProvider()

        holder.lockBg.visibility = View.GONE
        // The lock background stays hidden for every row, so only the icon reflects the premium
        // check made at bind time.
        holder.lockIcon.visibility = if (premium) View.GONE else View.VISIBLE

        val clickAll = View.OnClickListener {
            // The premium check runs again on each tap, so a change after binding still picks the
            // right destination without a rebind.
            if (premiumProvider()) onOpenReader(item) else onOpenPaywall()
        }
        // The same listener goes on the row, the card and both lock views, so a tap on any of them
        // behaves alike.
        holder.itemView.setOnClickListener(clickAll)
        holder.card.setOnClickListener(clickAll)
        holder.lockIcon.setOnClickListener(clickAll)
        holder.lockBg.setOnClickListener(clickAll)
    }
}
