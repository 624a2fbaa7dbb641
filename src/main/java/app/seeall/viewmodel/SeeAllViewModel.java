package app.seeall.viewmodel;

import androidx.lifecycle.ViewModel;

import app.common.SingleLiveEvent;
import app.model.NewsListModel;
import app.model.RewardModel;
import app.renew.repository.RenewRepository;

/**
 * Exposes the repository's single-delivery streams directly, so each value reaches at most one
 * pending observer.
 */
public final class SeeAllViewModel extends ViewModel {
    public final RenewRepository repository = new RenewRepository();
    public final SingleLiveEvent<NewsListModel> newsItemsLiveData = repository.newsLiveData;
    public final SingleLiveEvent<RewardModel> rewardItemsLiveData = repository.rewardLiveData;
}
