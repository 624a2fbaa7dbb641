/*
 * Binds reward rows for a list whose card size follows the window width. For each row, bindItem
 * first resizes the group_rewards container. Then, only for HomeMembershipModel items, it loads
 * the cover through Glide, sets the title, and shows either a point cost or a date range depending
 * on typeNum. Taps on the card go to a RewardEntryClickListener that is built with the item and
 * this adapter.
 */
package app.home.adapter

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.DateUtils
import app.core.base.selectable.ListItem
import app.core.util.AppUtils
import app.list.adapter.DefaultListPresenter
import app.list.adapter.ListAdapterApi
import app.list.adapter.base.ListRecyclerAdapter
import app.model.HomeMembershipModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.valvaria.mgen.R

class RewardVerticalItemAdapter : ListRecyclerAdapter<DefaultListPresenter>(R.layout.mgen_reward_vartical_item),ListAdapterApi{
    /**
     * The presenter is handed this adapter, so it can work with the adapter that owns it.
     */
    override fun createPresenter(): DefaultListPresenter = DefaultListPresenter(this)

    override fun bindItem(holder: RecyclerView.ViewHolder, items: ListItem, position: Int) {
        val context = holder.itemView.context
        // The !! makes binding throw if the inflated layout has no group_rewards view.
        var groupReward = holder.itemView.findViewById<ConstraintLayout>(R.id.group_rewards)!!

        var resources: Resources = context.resources
        var border = resources.getDimensionPixelOffset(R.dimen.screen_padding)

        var windowWidth = AppUtils.getDisplayWindowWidth(context)[0]
        // Width is the window width over 1.8 and height is over 1.2, floored, so each card is
        // taller than it is wide. For example, a 1080-pixel window gives roughly 600 by 900 before
        // the border is taken off.
        var widthContainer = Math.floor((windowWidth / 1.8f).toDouble()).toInt()
        var heightContainer = Math.floor((windowWidth / 1.2f).toDouble()).toInt()

        val layoutParams = groupReward.layoutParams
        // The screen padding is removed from both sides, so the final size is the computed value
        // minus twice the border.
        layoutParams.width = widthContainer - (border * 2)
        layoutParams.height = heightContainer - (border * 2)

        // The sizing runs before the type check, so every row is resized, including rows whose
        // item is not a HomeMembershipModel.
        groupReward.setLayoutParams(layoutParams)

        if(items is HomeMembershipModel){
            holder.itemView.apply {
                val imvRewardCover = findViewById<ImageView>(R.id.imvRewardCover)!!
                val tv_title = findViewById<TextView>(R.id.tv_title)!!
                val tv_date = findViewById<TextView>(R.id.tv_date)!!
                val tv_point = findViewById<TextView>(R.id.tv_point)!!
                val tv_cash_sale = findViewById<TextView>(R.id.tv_cash_sale)!!
                val tv_cash_default = findViewById<TextView>(R.id.tv_cash_default)!!
                val card_view = findViewById<View>(R.id.card_view)!!
                //Init image
                displayImage(items.image,
                        RequestOptions().error(R.drawable.icon_major_default).placeholder(R.drawable.icon_major_default),
                        imvRewardCover,
                        context)
                tv_title.text = items.title
                // Any typeNum other than 1 shows the formatted point cost. A typeNum of 1 shows
                // the active-to-expire date range instead. Both cash views stay hidden in either
                // case.
                if(items.typeNum != 1) {
                    //Hide gift
                    tv_date.visibility = View.GONE
                    //Show default
                    tv_point.visibility = View.VISIBLE
                    //Hide sale
                    tv_cash_sale.visibility = View.GONE
                    tv_cash_default.visibility = View.GONE

                    //Init cost section
                    tv_point.text = "${AppUtils.formatNumber(items.pointDefault)} ${context.getString(R.string.mgen_member_unit_point)}"
                }
                else{
                    // Show the date range; its text is filled below.
                    tv_date.visibility = View.VISIBLE
                    //Hide default
                    tv_point.visibility = View.GONE
                    tv_cash_default.visibility = View.GONE

                    //Init cost section
                    tv_cash_sale.visibility = View.GONE

                    // The server timestamp pattern is rewritten as day plus short month, so the
                    // range reads like "dd MMM - dd MMM".
                    var activeDate = DateUtils.helper.formatDate(items.activeDate, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM", true)
                    var expireDate = DateUtils.helper.formatDate(items.expireDate, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM", true)

                    tv_date.text = "$activeDate - $expireDate"
                }

                // The listener is set again on every bind and replaces the one left on a recycled
                // view, so a tap always refers to the item currently bound.
                card_view.setOnClickListener(RewardEntryClickListener(items, this@RewardVerticalItemAdapter))
            }
        }
    }

    /**
     * The default error and placeholder are applied first and the caller's requestOptions second,
     * so the caller's settings win where both set the same option. A thumbnail at 0.5 of full size
     * is shown while the full image loads. With DiskCacheStrategy.ALL, both the source and the
     * transformed image are cached.
     */
    private fun displayImage(url: String,
                             requestOptions: RequestOptions,
                             imageView: ImageView,
                             context: Context?,
                             defaultImage: Int = R.drawable.icon_major_default,
                             time: Float = 0.5f) {
        // When the context is null, nothing is loaded into the image view.
        if (context != null) {
            Glide.with(context)
                    .load(url)
                    .apply(RequestOptions().error(defaultImage).placeholder(defaultImage))
                    .apply(requestOptions)
                    .thumbnail(time)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView)
        }
    }

}
