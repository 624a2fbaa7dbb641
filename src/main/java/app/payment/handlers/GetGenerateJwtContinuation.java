/*
 * The fields carry getGenerateJwt across suspension: label records the resume point, L$0 keeps a
 * saved value, and result receives what the coroutine resumes with.
 */
package app.payment.handlers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/** Continuation state of the suspend function PaymentRepository.getGenerateJwt. */
@DebugMetadata(c = "com.valvaria.mgen.ui.payment.PaymentRepository", f = "PaymentRepository.kt", l = {52}, m = "getGenerateJwt")
public final class GetGenerateJwtContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final PaymentRepository repository;
    public Object result;

    public GetGenerateJwtContinuation(PaymentRepository paymentRepository, Continuation<? super GetGenerateJwtContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = paymentRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this continuation as resuming, so getGenerateJwt reuses it,
        // while OR keeps the low bits that hold the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getGenerateJwt((String) null, this);
    }
}
