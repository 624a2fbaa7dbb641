package app.model

import app.core.base.selectable.ListItem
import com.google.gson.annotations.SerializedName

/**
 * A reward category of Reward/RewardCategory (and the synthetic "ALL" entry the home repository
 * puts first): its key is the rewardKey that filters Reward/RewardList; "" stands for all.
 */
class Category(
        @SerializedName("Id") val id: Int = 0,
        @SerializedName("Image") val image: String? = null,
        @SerializedName("Name") val name: String? = null,
        @SerializedName("Description") val description: String? = null,
        @SerializedName("StartCycleDate") val startCycleDate: String? = null,
        @SerializedName("EndCycleDate") val endCycleDate: String? = null,
        @SerializedName("Key") val key: String = ""
) : ListItem(0)
