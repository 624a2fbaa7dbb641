/*
 * Continuation object for the repository's suspending redeem call: it carries a result slot and a
 * label between suspensions, and when resumed it sends control back into RedeemRepository.redeem.
 */
package app.redeem;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valvaria.mgen.ui.redeem.RedeemRepository", f = "RedeemRepository.kt", l = {122}, m = "getBranch")
public final class RedeemRepositoryBranchContinuation extends ContinuationImpl {
    public Object firstArg;
    public Object result;
    public int label;
    public final RedeemRepository repository;

    public RedeemRepositoryBranchContinuation(RedeemRepository redeemRepository, Continuation<? super RedeemRepositoryBranchContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = redeemRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is saved and the sign bit of label is set before this object is handed
        // back to redeem, with the other arguments passed as null, null and 0.
        this.label |= Integer.MIN_VALUE;
        return this.repository.redeem(null, null, 0, this);
    }
}
