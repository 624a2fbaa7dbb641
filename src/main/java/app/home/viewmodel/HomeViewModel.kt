/*
 * Backs the home screen by starting repository loads in viewModelScope, so they are cancelled when
 * the view model is cleared. Each LiveData field is the repository's own SingleLiveEvent object,
 * so whatever the repositories post reaches the screen's observers directly. The methods only
 * start work and return nothing; results arrive through those fields.
 */
package app.home.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.SingleLiveEvent
import app.encrypt.model.DecryptionMGenCardModel
import app.encrypt.model.MemberProfile
import app.model.CategoryListModel
import app.model.ContentModel
import app.myaccount.MyAccountRepository
import app.repository.HomeRepository
import app.repository.MemberRepository
import kotlinx.coroutines.launch

class HomeViewModel(): ViewModel() {
    //Repository
    val homeRepository = HomeRepository()
    val memberRepository = MemberRepository()
    val accountRepository = MyAccountRepository()

    //Live Data Setup
    var homeLiveData: SingleLiveEvent<ContentModel> = homeRepository.contentLiveData
    var categoryLiveData: SingleLiveEvent<CategoryListModel> = homeRepository.categoryLiveData
    var cardLiveData: SingleLiveEvent<DecryptionMGenCardModel> = memberRepository.cardLiveData
    /**
     * Member profile messages arrive here, taken from the member repository's profileMessage.
     */
    val errorLiveData: SingleLiveEvent<String> = memberRepository.profileMessage
    var profileLiveData: SingleLiveEvent<MemberProfile?> = memberRepository.profileLiveData
    var badgeCountLiveData = accountRepository.badgeCount

    // Init Badge
    fun getBadge(encrypt: String) {
        viewModelScope.launch {
            accountRepository.getBadge(encrypt)
        }
    }

    //Init Content Category
    fun getHome(page: Int, pageSize: Int, context: Context, categoryId: Int, MemberId: String) {
        // Content and category are two separate coroutines, so they load concurrently and either
        // may finish first.
        viewModelScope.launch {
            homeRepository.getContent(page, pageSize, categoryId, MemberId)
        }
        viewModelScope.launch {
            homeRepository.getCategory(context)
        }
    }

    //Init Member Profile
    fun getMemberProfile(memberId: String) {
        viewModelScope.launch {
            memberRepository.getMemberProfile(memberId)
        }
    }
}
