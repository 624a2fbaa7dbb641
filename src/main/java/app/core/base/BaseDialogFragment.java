package app.core.base;

import android.app.Dialog;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.common.DialogButtonListener;
import app.common.DialogHelper;
import app.common.PrefsManager;

import com.valvaria.mgen.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Resolved from the Koin root scope on first access, not at construction; Kotlin's default
     * lazy computes it once and returns that value afterwards.
     */
    public final Lazy sessionService = LazyKt.lazy(new SessionServiceProvider(this, null, null));
    /**
     * When false, showProgress and dismissDialog do nothing, so neither a new progress dialog nor
     * the stored one is touched.
     */
    public boolean progressEnabled = true;
    public Dialog dialog;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void releaseViews();

    public final void showProgress(boolean show) {
        if (show) {
            try {
                if (!this.progressEnabled) {
                    return;
                }
                // Closes the previous progress dialog first so only the newest one stays on
                // screen; requireContext throws if the fragment is detached, and the catch below
                // swallows that.
                dismissDialog();
                Context it = requireContext();
                this.dialog = DialogHelper.dialogs.showProgress(it, false, "");
                Dialog dialog2 = this.dialog;
                if (dialog2 != null) {
                    dialog2.show();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            dismissDialog();
        }
    }

    public final void showError(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Hides any progress dialog before the error dialog appears; the error dialog's positive
        // button just closes it through DismissCallback.
        showProgress(false);
        DialogHelper.Dialogs dialogs = DialogHelper.dialogs;
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        // mask 48 leaves the two trailing flags at their default values
        DialogHelper.Dialogs.showErrorDefaults(dialogs, context, getString(R.string.error), msg, new DismissCallback(), false, false, 48);
    }

    public final void dismissDialog() {
        Dialog retryDialog;
        // Returns early when progress is disabled or no progress dialog was ever created.
        if (!this.progressEnabled || (retryDialog = this.dialog) == null) {
            return;
        }
        if (retryDialog != null) {
            try {
                Intrinsics.checkNotNull(retryDialog);
                retryDialog.dismiss();
            } catch (Exception e) {
                Dialog retryDialog2 = this.dialog;
                Intrinsics.checkNotNull(retryDialog2);
                retryDialog2.dismiss();
            }
        }
    }

    public final void setFullScreen() {
        Window window;
        Dialog dialog2 = getDialog();
        if (!(dialog2 == null || (window = dialog2.getWindow()) == null)) {
            // -1 is MATCH_PARENT for width and height; onActivityCreated sets wrap-content, so a
            // call made before it runs is overridden.
            window.setLayout(-1, -1);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setStyle(0, R.style.Theme_CustomDialog);
        initViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // 1 is FEATURE_NO_TITLE, which must be requested before the dialog's content is set,
            // hence before inflation here.
            dialog2.requestWindowFeature(1);
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so that subclasses drop their view references once the view hierarchy
        // is torn down.
        releaseViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Window window;
        super.onActivityCreated(savedInstanceState);
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            window = dialog2.getWindow();
        } else {
            window = null;
        }
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // shows; the window is then sized to wrap its content (-2).
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        if (window != null) {
            window.setLayout(-2, -2);
        }
    }

    /**
     * Error-dialog handler: positive closes the dialog, negative does nothing.
     */
    public static final class DismissCallback implements DialogButtonListener {
        @Override // app.common.DialogButtonListener
        public void onNegative(AlertDialog alertDialog) {
            Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        }

        @Override // app.common.DialogButtonListener
        public void onPositive(AlertDialog alertDialog) {
            Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
            alertDialog.dismiss();
        }
    }

    public static final class SessionServiceProvider extends Lambda implements Function0 {
        public final ComponentCallbacks $this_attachedLazy;

        @Override
        public final Object invoke() {
            // Looks up PrefsManager in the Koin root scope with no qualifier or parameters; the
            // qualifier and parameters constructor arguments are not used.
            return ComponentCallbackExtKt.getKoin($this_attachedLazy).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PrefsManager.class), null, null);
        }

        public SessionServiceProvider(ComponentCallbacks $receiver, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.$this_attachedLazy = $receiver;
        }
    }
}
