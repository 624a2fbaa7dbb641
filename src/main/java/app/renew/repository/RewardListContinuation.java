package app.renew.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valvaria.mgen.ui.search.SearchRepository", f = "SearchRepository.kt", l = {29}, m = "getRewardList")
public final class RewardListContinuation extends ContinuationImpl {
    public Object savedObject;
    public Object result;
    public int label;
    public final RewardRepository repository;

    public RewardListContinuation(RewardRepository searchRepository, Continuation<? super RewardListContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = searchRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume, so getRewardList continues from its saved state and ignores
        // the empty and zero arguments.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getRewardList("", "", "", 0, 0, 0, this);
    }
}
