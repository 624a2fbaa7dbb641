/*
 * Continuation state for a suspending RenewRepository call: it holds the input, the state label
 * and the latest result. On resume it calls getRenewStatus again with itself, so that method can
 * carry on from its saved state.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Debug metadata records the source file, the suspension line and the method name used in
 * coroutine stack traces.
 */
@DebugMetadata(
    c = "com.valvaria.mgen.services.repository.RenewRepository",
    f = "RenewRepository.kt",
    l = {
        127
    },
    m = "postRenewCheckCallBack2c2p"
)
public final class RenewRepositoryContinuation extends ContinuationImpl {
  public Object input;

  public int label;

  public Object result;

  public final RenewRepository repository;

  public RenewRepositoryContinuation(RenewRepository repository, Continuation<Object> completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // Setting the sign bit of label tells the re-entered function that this continuation is being
    // resumed rather than newly created; Kotlin state machines clear that bit before reading the
    // state.
    this.label |= Integer.MIN_VALUE;
    return this.repository.getRenewStatus(null, this);
  }
}
