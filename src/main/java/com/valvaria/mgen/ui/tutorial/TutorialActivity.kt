package com.valvaria.mgen.ui.tutorial

import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.core.base.ToolbarActivity
import app.core.data.LanguageDialog
import app.encrypt.model.TitledItem
import app.tutorial.TutorialFinishListener
import app.tutorial.TutorialLanguageListener
import app.tutorial.TutorialPageListener
import app.tutorial.viewmodel.TutorialViewModel
import app.ui.tutorial.pager.TutorialPagerAdapter
import com.valvaria.mgen.R
import com.valvaria.mgen.customs.DotsIndicator

/**
 * First-run tutorial: asks for the language once, then pages through the tutorial with dots under
 * the pager; the start button, shown from the third page, saves that the tutorial was seen and
 * opens main.
 */
class TutorialActivity : ToolbarActivity() {

    /**
     * A static lives as long as the process, so a new process asks for the language again.
     */
    companion object {
        /** Set once the language dialog was answered, so the recreated screen does not ask again. */
        @JvmField
        var languageDialogShown = false
    }

    lateinit var viewModel: TutorialViewModel

    override val layoutId: Int
        get() = R.layout.activity_tutorial

    override fun initViews() {
        viewModel = ViewModelProvider(this).get(TutorialViewModel::class.java)

        val pagerAdapter = TutorialPagerAdapter()
        // The three pages in order; the dots follow the pager's page count.
        pagerAdapter.dao = arrayListOf(
            TitledItem(R.drawable.img_tutorial_1, getString(R.string.tutorial_title_1), getString(R.string.tutorial_description_1)),
            TitledItem(R.drawable.img_tutorial_2, getString(R.string.tutorial_title_2), getString(R.string.tutorial_description_2)),
            TitledItem(R.drawable.img_tutorial_3, getString(R.string.tutorial_title_3), getString(R.string.tutorial_description_3))
        )

        val viewPager = findCachedView(R.id.viewTutorial) as ViewPager
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(TutorialPageListener(this))
        (findCachedView(R.id.dotsTutorial) as DotsIndicator).setViewPager(viewPager)

        val btnStart = findCachedView(R.id.btnStart) as Button
        // INVISIBLE keeps the button's space, so the layout does not shift when it appears.
        btnStart.visibility = View.INVISIBLE
        btnStart.setOnClickListener(TutorialFinishListener(this))

        if (!languageDialogShown) {
            val languageDialog = LanguageDialog()
            languageDialog.languageListener = TutorialLanguageListener(this)
            languageDialog.show(supportFragmentManager, "tag_language_dialog")
        }
    }
}
