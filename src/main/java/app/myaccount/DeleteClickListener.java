/*
 * Sends an inbox delete request when tapped. The request held from construction is turned into
 * JSON with Gson, encrypted with AppUtils.encrypt, and handed to an InboxDeleteCoroutine launched
 * in the view model's scope. The call therefore runs asynchronously and is cancelled if that view
 * model is cleared.
 */
package app.myaccount;

import android.view.View;
import android.widget.Button;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.myaccount.InBoxActivity;

import app.core.util.AppUtils;
import app.encrypt.model.NotificationDeleteRequest;
import app.myaccount.viewmodel.InBoxViewModel;
import app.myaccount.viewmodel.InboxDeleteCoroutine;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteClickListener implements View.OnClickListener {

    public final InBoxActivity owner;
    public final NotificationDeleteRequest listDelete;

    public DeleteClickListener(InBoxActivity owner, NotificationDeleteRequest listDelete) {
        this.owner = owner;
        this.listDelete = listDelete;
    }

    @Override
    public final void onClick(View it) {
        InBoxActivity $owner = owner;
        NotificationDeleteRequest $listDelete = listDelete;
        Intrinsics.checkNotNullParameter($owner, "this$0");
        Intrinsics.checkNotNullParameter($listDelete, "$listDelete");
        // The remove button is hidden before the request is sent, even when the view model is
        // missing and the click then throws.
        $owner.findCachedView(R.id.btn_inbox_remove).setVisibility(View.GONE);
        InBoxViewModel inBoxViewModel = $owner.inBoxViewModel;
        if (inBoxViewModel != null) {
            Intrinsics.checkNotNullParameter($owner, "<this>");
            Intrinsics.checkNotNullParameter($listDelete, "model");

            Gson gson = new Gson();
            String encodeModel = gson.toJson($listDelete);
            Intrinsics.checkNotNullExpressionValue(encodeModel, "encodeModel");

            // Only the encrypted JSON string leaves this listener; the coroutine never receives
            // the request object itself.
            String encrypt = AppUtils.encrypt(encodeModel);
            // A null result from encrypt stops here with an exception, and no delete is launched.
            Intrinsics.checkNotNull(encrypt);
            Intrinsics.checkNotNullParameter(encrypt, "encrypt");
            // Launched with the default context and start mode.
            BuildersKt.launch(ViewModelKt.getViewModelScope(inBoxViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new InboxDeleteCoroutine(inBoxViewModel, encrypt).invoke(continuation));
        } else {
            // Thrown when the owner's view model was never set.
            Intrinsics.throwUninitializedPropertyAccessException("inBoxViewModel");
            throw null;
        }
    }

}
