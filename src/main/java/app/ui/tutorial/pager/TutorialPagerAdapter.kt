/*
 * Feeds a ViewPager one tutorial page per TitledItem. Each page is inflated, given an image loaded
 * by Glide plus a title and description, and then added to the pager. The page view itself is the
 * key object the pager tracks. That is why isViewFromObject compares by identity and destroyItem
 * removes that same view.
 */
package app.ui.tutorial.pager

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.encrypt.model.TitledItem
import com.bumptech.glide.Glide
import com.valvaria.mgen.R

class TutorialPagerAdapter : PagerAdapter() {

    /**
     * Must be assigned before the pager asks for the count; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dao: ArrayList<TitledItem>

    override fun getCount(): Int {
        return dao.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    @SuppressLint("InflateParams")
    override fun instantiateItem(collection: View, position: Int): Any {
        val item = dao[position]

        val inflater = collection.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.custom_pager, null)

        val imv_tutorial_icon = layout.findViewById<ImageView>(R.id.imvTutorialIcon) as ImageView
        val txttitle = layout.findViewById<TextView>(R.id.tvTutorialTitle) as TextView
        val txtdiscription = layout.findViewById<TextView>(R.id.tvTutorialDes) as TextView

        // The item's code is the image source handed to Glide, and the same drawable is shown both
        // while loading and on failure.
        val title = item.code
        // scale-only transformation with the given downsample strategy
        val requestBuilder = Glide.with(imv_tutorial_icon).load(title).fitCenter()
        requestBuilder.placeholder(R.drawable.img_bg_mgen).error(R.drawable.img_bg_mgen)
            .into(imv_tutorial_icon)
        txttitle.text = item.title
        txtdiscription.text = item.description

        (collection as ViewPager).addView(layout)

        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
