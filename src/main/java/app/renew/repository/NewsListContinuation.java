/*
 * Holds the suspended state of RewardRepository.getNewsList between resumptions. invokeSuspend
 * stores the resumed value in result and sets the label's sign bit to mark a resume. It then calls
 * getNewsList again with this object as its continuation.
 */
package app.renew.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valvaria.mgen.ui.search.SearchRepository", f = "SearchRepository.kt", l = {18}, m = "getNewsList")
public final class NewsListContinuation extends ContinuationImpl {
    public Object savedObject;
    public Object result;
    public int label;
    public final RewardRepository repository;

    public NewsListContinuation(RewardRepository searchRepository, Continuation<? super NewsListContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = searchRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getNewsList(0, this);
    }
}
