/*
 * Holds the suspended state of RewardRepository.getCampaignList between resumptions, in
 * savedObject, result and label. invokeSuspend stores the resumed value and sets the label's sign
 * bit. It then calls getCampaignList again with this object as the continuation, so the call picks
 * up from its saved label.
 */
package app.renew.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valvaria.mgen.ui.search.SearchRepository", f = "SearchRepository.kt", l = {40}, m = "getCampaignList")
public final class CampaignListContinuation extends ContinuationImpl {
    public Object savedObject;
    public Object result;
    public int label;
    public final RewardRepository repository;

    public CampaignListContinuation(RewardRepository searchRepository, Continuation<? super CampaignListContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = searchRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getCampaignList(null, null, 0, 0, this);
    }
}
