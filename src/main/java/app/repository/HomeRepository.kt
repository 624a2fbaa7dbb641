/*
 * Fetches reward categories and content pages from the short-timeout API and publishes the results
 * through SingleLiveEvent fields that callers observe. getCategory also rebuilds the shared
 * AppConfig.categories list with a synthetic first entry, while getContent only publishes. Only
 * getContent reports exceptions on errorLiveData.
 */
package app.repository

import android.content.Context

import app.common.AppConfig
import app.common.SingleLiveEvent
import app.core.base.selectable.BaseResponseDataModel
import app.model.Category
import app.model.CategoryListModel
import app.model.ContentModel
import app.network.api.ApiProvider

import com.valvaria.mgen.R

class HomeRepository {

    private val api = ApiProvider.getShortTimeoutApi()
    val contentLiveData = SingleLiveEvent<ContentModel>()
    val itemLiveData = SingleLiveEvent<BaseResponseDataModel>()
    val categoryLiveData = SingleLiveEvent<CategoryListModel>()
    val errorLiveData = SingleLiveEvent<String>()

    /**
     * Exceptions are swallowed with no error event, and an unsuccessful response leaves
     * AppConfig.categories untouched.
     */
    suspend fun getCategory(context: Context) {
        try {
            val response =
                    api.getRewardCategories("", AppConfig.ordinalSuffix, 1)

            if (response.isSuccessful) {
                val categories = response.body()

                // Clear category list
                AppConfig.categories.clear()

                // Add ALL category
                val allCategory = Category(
                    id = 0,
                    image = "all",
                    name = context.getString(R.string.all),
                    description = "",
                    startCycleDate = "2020-01-01T12:00:00.000",
                    endCycleDate = "2020-01-01T12:00:00.000"
                )

                // The synthetic id-0 entry always comes first, so a body holding three categories
                // yields four entries, and a null body yields only the synthetic entry.
                val categoryList: MutableList<Category> = mutableListOf<Category>().also {
                    it.add(0, allCategory)
                }
                // Observers get the raw response body, without the synthetic entry that
                // AppConfig.categories receives.
                categoryLiveData.value = categories
                categories?.let {
                    categoryList.addAll(it.data)
                }

                // Recreate category ArrayList
                AppConfig.categories = ArrayList(categoryList)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Load a page of content for the specified category, page, limit and query.
     */
    suspend fun getContent(categoryId: Int,
                           page: Int,
                           limit: Int,
                           q: String) {
        try {

            val response = api.getContentList(
                AppConfig.ordinalSuffix,
                categoryId,
                page,
                limit,
                q
            )

            // An unsuccessful response publishes nothing, so observers hear only about thrown
            // exceptions.
            if (response.isSuccessful) {
                contentLiveData.value = response.body()
            }
        } catch (e: Exception) {
            errorLiveData.value = e.message
        }
    }

}
