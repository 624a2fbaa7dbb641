/*
 * Holds the main screen's two repositories and exposes the token-response event stream taken from
 * the loader. Field order matters, because state reads loader when the view model is constructed.
 */
package app.main;

import androidx.lifecycle.ViewModel;

import app.repository.MemberRepository;
import app.core.base.selectable.BaseResponseDataModel;
import app.common.SingleLiveEvent;

public final class MainViewModel extends ViewModel {
    public final MainRepository loader = new MainRepository();
    public final MemberRepository events = new MemberRepository();
    public SingleLiveEvent<BaseResponseDataModel> state = this.loader.getTokenData();
}
