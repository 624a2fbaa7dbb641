/*
 * Gives the see-all screen's observers the news and reward streams of a RewardRepository that this
 * ViewModel creates itself.
 */
package app.seeall.viewmodel;

import androidx.lifecycle.ViewModel;

import app.common.SingleLiveEvent;
import app.model.NewsListModel;
import app.model.RewardModel;
import app.renew.repository.RewardRepository;

public final class SeeAllViewModel extends ViewModel {
    public final RewardRepository repository = new RewardRepository();
    /**
     * Field initializers run in the order they are written, so repository already exists when
     * these two lines read from it.
     */
    public final SingleLiveEvent<NewsListModel> newsItemsLiveData = repository.getNewsData();
    public final SingleLiveEvent<RewardModel> rewardItemsLiveData = repository.getCampaignData();
}
