/*
 * Builds and shows message, confirm, error, auto-dismissing and progress dialogs from two layouts
 * through one shared Dialogs instance. Every show path goes through createDialog, which skips
 * finishing activities and returns null when creation throws, then looks up views by id on the
 * shown dialog to set text, visibility and click listeners. showError picks a title and delegates
 * to the static showMessageDialog, and the static Defaults methods replace parameters chosen by a
 * bit mask before forwarding. Progress dialogs are non-cancelable and load an image with Glide.
 */
package app.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valvaria.mgen.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DialogHelper {

    /**
     * The one shared Dialogs instance, created in the static block; the non-static show methods
     * are called on it.
     */
    public static final Dialogs dialogs;

    public static final class Dialogs {

        public Dialogs(DefaultConstructorMarker marker) {
        }

        /**
         * Returns a dialog that is already showing, or null when context is a finishing Activity
         * or when any step throws. Contexts that are not an Activity skip the finishing check.
         */
        public final AlertDialog createDialog(final Context context, final int layoutId) {
            AlertDialog dialog = null;
            try {
                if (!((context instanceof Activity) && ((Activity) context).isFinishing())) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    View view = LayoutInflater.from(context).inflate(layoutId, null, false);
                    ButterKnife.bind(this, view);
                    // Use the layout as the dialog's custom view
                    builder.setView(layoutId);
                    dialog = builder.create();
                    // Showing first matters: the callers look up views with findViewById
                    // afterwards, and the dialog's content views exist only once it has been
                    // shown.
                    dialog.show();
                    return dialog;
                }
            } catch (Exception e) {
                // No dialog is returned when it cannot be created
            }
            return null;
        }

        // Bits of defaultsMask select the default value of the matching parameter
        public static void showMessageDialog(Dialogs dialogs, Context context, final String message, DialogButtonListener listener, boolean isDanger, boolean isAutoDismiss, String title, boolean onBackDismiss, boolean isShowClose, int defaultsMask) {
            TextView actvTitle = null;
            // Mask bits: 4 clears listener, 8 sets isDanger false, 0x20 uses notice_title as title
            // (empty without a context), 0x40 lets back cancel and 0x80 lets a touch outside
            // cancel; for example 0x48 gives a non-danger dialog that back can cancel.
            if ((defaultsMask & 4) != 0) {
                listener = null;
            }
            if ((defaultsMask & 8) != 0) {
                isDanger = false;
            }
            if ((defaultsMask & 0x20) != 0) {
                String noticeTitle = context != null ? context.getString(R.string.notice_title) : null;
                title = noticeTitle == null ? "" : noticeTitle;
            }
            if ((defaultsMask & 0x40) != 0) {
                onBackDismiss = true;
            }
            if ((defaultsMask & 0x80) != 0) {
                isShowClose = true;
            }
            // A null message or context ends the call before any dialog is created.
            if (message == null) {
                return;
            }
            AlertDialog mAlertDialog;
            if (context == null) {
                return;
            }
            mAlertDialog = dialogs.createDialog(context, R.layout.normal_dialog_with_message);
            if (mAlertDialog != null) {
                Window window = mAlertDialog.getWindow();
                if (window != null) {
                    // A transparent window background leaves only what the layout itself draws
                    // visible.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }

            // Each lookup is guarded because createDialog may return null; with a null dialog
            // every view stays null and nothing is shown.
            TextView actvMessage = mAlertDialog != null ? (TextView) mAlertDialog.findViewById(R.id.actv_message) : null;
            if (actvMessage != null) {
                actvMessage.setText(message);
            }
            Button mButtonNegativeBtn = null;
            if (mAlertDialog != null) {
                mButtonNegativeBtn = (Button) mAlertDialog.findViewById(R.id.acbtn_dialog_no);
            }
            Button mButtonPositiveBtn = null;
            if (mAlertDialog != null) {
                mButtonPositiveBtn = (Button) mAlertDialog.findViewById(R.id.acbtn_dialog_yes);
            }
            actvTitle = mAlertDialog != null ? (TextView) mAlertDialog.findViewById(R.id.tv_dialog_title) : null;
            // title must not be null here, since its length is read; an empty title hides the
            // title view and any other text shows it.
            boolean isEmpty = title.length() == 0;
            if (isEmpty) {
                if (actvTitle != null) {
                    actvTitle.setVisibility(View.GONE);
                }
            } else {
                if (actvTitle != null) {
                    actvTitle.setVisibility(View.VISIBLE);
                }
                if (actvTitle != null) {
                    actvTitle.setText(title);
                }
            }

            // In danger mode both buttons stay visible and the negative one gets a
            // DialogNegativeClickListener; otherwise the positive button is labeled ok_text and
            // the negative button is hidden, leaving one button.
            if (isDanger) {
                if (mButtonNegativeBtn != null) {
                    mButtonNegativeBtn.setOnClickListener(new DialogNegativeClickListener(mAlertDialog, listener));
                }
            } else {
                if (mButtonPositiveBtn != null) {
                    mButtonPositiveBtn.setText(context.getString(R.string.ok_text));
                }
                if (mButtonNegativeBtn != null) {
                    mButtonNegativeBtn.setVisibility(View.GONE);
                }
            }

            // onBackDismiss feeds setCancelable, which covers the back key, and isShowClose feeds
            // cancel on touch outside.
            if (mAlertDialog != null) {
                mAlertDialog.setCancelable(onBackDismiss);
            }
            if (mAlertDialog != null) {
                mAlertDialog.setCanceledOnTouchOutside(isShowClose);
            }

            // The positive button gets a DialogPositiveListener in both modes, built from this
            // dialog and the possibly null listener.
            if (mButtonPositiveBtn != null) {
                mButtonPositiveBtn.setOnClickListener(new DialogPositiveListener(mAlertDialog, listener));
            }
        }

        public final void showAutoDismiss(Context context, final String message, final String title, final long showTime, final ActionListener listener) {
            TextView actvTitle = null;
            // A null message shows nothing and schedules nothing; title must not be null, as its
            // length is read below.
            if (message != null) {

                AlertDialog mAlertDialog;

                mAlertDialog = createDialog(context, R.layout.normal_dialog_with_message);
                if (mAlertDialog != null) {
                    Window window = mAlertDialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                }

                // Hiding the button row leaves a message-only dialog that the timer closes.
                LinearLayout mButtonDialog = mAlertDialog != null ? (LinearLayout) mAlertDialog.findViewById(R.id.ll_button_dialog) : null;
                if (mButtonDialog != null) {
                    mButtonDialog.setVisibility(View.GONE);
                }

                TextView actvMessage = mAlertDialog !=  null ? (TextView) mAlertDialog.findViewById(R.id.actv_message) : null;
                if (actvMessage != null) {
                    actvMessage.setText(message);
                }

                actvTitle = mAlertDialog != null ? (TextView) mAlertDialog.findViewById(R.id.tv_dialog_title) : null;
                boolean isEmpty = title.length() == 0;
                if (isEmpty) {
                    if (actvTitle != null) {
                        actvTitle.setVisibility(View.GONE);
                    }
                } else {
                    if (actvTitle != null) {
                        actvTitle.setVisibility(View.VISIBLE);
                    }
                    if (actvTitle != null) {
                        actvTitle.setText(title);
                    }
                }

                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one; after showTime milliseconds the task built from the listener and
                // the possibly null dialog runs.
                new Handler().postDelayed(new DialogDismissAfterRunTask(listener, mAlertDialog), showTime);
            }
        }

        public final void showConfirm(Context context, final String message, final DialogButtonListener listener, boolean isDanger, final String title, boolean isDismiss) {
            TextView actvTitle = null;
            // Returns without a dialog when message or context is null; title must not be null, as
            // its length is read below.
            if (message == null) {
                return;
            }
            AlertDialog mAlertDialog;
            if (context == null) {
                return;
            }
            mAlertDialog = createDialog(context, R.layout.normal_dialog_with_message);
            if (mAlertDialog != null) {
                Window window = mAlertDialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }

            TextView actvMessage = mAlertDialog != null ? (TextView) mAlertDialog.findViewById(R.id.actv_message) : null;
            if (actvMessage != null) {
                actvMessage.setText(message);
            }
            Button mButtonNegativeBtn = null;
            if (mAlertDialog != null) {
                mButtonNegativeBtn = (Button) mAlertDialog.findViewById(R.id.acbtn_dialog_no);
            }
            Button mButtonPositiveBtn = null;
            if (mAlertDialog != null) {
                mButtonPositiveBtn = (Button) mAlertDialog.findViewById(R.id.acbtn_dialog_yes);
            }

            // The negative button gets the enabled background with black2 text and the positive
            // button the gray background with white text.
            if (mButtonNegativeBtn != null) {
                mButtonNegativeBtn.setBackgroundResource(R.drawable.background_button_enable);
            }
            if (mButtonNegativeBtn != null) {
                mButtonNegativeBtn.setTextColor(context.getResources().getColor(R.color.black2));
            }
            if (mButtonPositiveBtn != null) {
                mButtonPositiveBtn.setBackgroundResource(R.drawable.background_gray_120_button);
            }
            if (mButtonPositiveBtn != null) {
                mButtonPositiveBtn.setTextColor(context.getResources().getColor(R.color.white));
            }

            actvTitle = mAlertDialog != null ? (TextView) mAlertDialog.findViewById(R.id.tv_dialog_title) : null;
            boolean isEmpty = title.length() == 0;
            if (isEmpty) {
                if (actvTitle != null) {
                    actvTitle.setVisibility(View.GONE);
                }
            } else {
                if (actvTitle != null) {
                    actvTitle.setVisibility(View.VISIBLE);
                }
                if (actvTitle != null) {
                    actvTitle.setText(title);
                }
            }

            // Both labels are set before the mode branch, so in danger mode the negative button
            // shows mgen_alert_count_time_keep_coupon and the positive one shows apply.
            if (mButtonNegativeBtn != null) {
                mButtonNegativeBtn.setText(context.getString(R.string.mgen_alert_count_time_keep_coupon));
            }
            if (mButtonPositiveBtn != null) {
                mButtonPositiveBtn.setText(context.getString(R.string.apply));
            }

            // Only danger mode keeps the negative button, wired to a DialogNegativeListener;
            // otherwise it is hidden and the positive button is the only choice.
            if (isDanger) {
                if (mButtonNegativeBtn != null) {
                    mButtonNegativeBtn.setOnClickListener(new DialogNegativeListener(mAlertDialog, listener));
                }
            } else {
                if (mButtonPositiveBtn != null) {
                    mButtonPositiveBtn.setText(context.getString(R.string.apply));
                }

                if (mButtonNegativeBtn != null) {
                    mButtonNegativeBtn.setVisibility(View.GONE);
                }
            }

            // isDismiss is the only cancel setting applied here, passed to setCancelable.
            if (mAlertDialog != null) {
                mAlertDialog.setCancelable(isDismiss);
            }

            if (mButtonPositiveBtn != null) {
                mButtonPositiveBtn.setOnClickListener(new DialogPositiveClickListener(mAlertDialog, listener));
            }
        }

        public final void showError(Context context, String title, String message, DialogButtonListener listener, boolean onBackDismiss, boolean isDismiss) {
            // Returns early on a null context or message; a null title becomes the error string
            // resource.
            if (context == null) {
                return;
            }
            if (message == null) {
                return;
            }

            if (title == null) {
                title = context.getString(R.string.error);
            }

            // Mask 24 is 8 plus 0x10; showMessageDialog checks only bit 8 of these, which sets
            // isDanger to false, the value already passed, so title, listener and both flags pass
            // through unchanged and a single OK-button dialog results.
            showMessageDialog(this, context, message, listener, false, false, title, onBackDismiss, isDismiss, 24);
        }

        // Bits of defaultsMask select the default value of the matching parameter
        public static void showErrorDefaults(Dialogs dialogs, Context context, String title, String message, DialogButtonListener listener, boolean onBackDismiss, boolean isDismiss, int defaultsMask) {
            // Mask bits: 2 takes the error string as title (null without a context), 8 clears
            // listener, 0x10 and 0x20 set onBackDismiss and isDismiss to true; for example mask
            // 0x12 gives the default title and a dialog back can cancel.
            dialogs.showError(context,
                    (defaultsMask & 2) != 0 ? context != null ? context.getString(R.string.error) : null : title,
                    message,
                    (defaultsMask & 8) != 0 ? null : listener,
                    (defaultsMask & 0x10) != 0 ? true : onBackDismiss,
                    (defaultsMask & 0x20) != 0 ? true : isDismiss);
        }

        public final Dialog showProgress(Context context, boolean isShowBottom, final String messageLoading) {
            AlertDialog mAlertDialog;
            // Returns null for a null context or a finishing Activity without creating anything.
            if (context != null) {
                if (!(context instanceof Activity && ((Activity) context).isFinishing())) {
                    mAlertDialog = createDialog(context, R.layout.dialog_progress);

                    if (mAlertDialog != null) {
                        // A non-cancelable dialog ignores both back and touch outside, so the
                        // caller must dismiss the returned dialog.
                        mAlertDialog.setCancelable(false);
                    }

                    Window window = mAlertDialog != null ? mAlertDialog.getWindow() : null;

                    // If createDialog returned null the window is null and checkNotNull throws
                    // rather than this method returning null.
                    Intrinsics.checkNotNull(window);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    if (isShowBottom) {
                        // The changed attributes take effect only once written back with
                        // setAttributes; BOTTOM places the window at the bottom edge of the
                        // screen.
                        WindowManager.LayoutParams wmlp = window.getAttributes();
                        wmlp.gravity = Gravity.BOTTOM;
                        window.setAttributes(wmlp);
                    }

                    ImageView mProgressBar = mAlertDialog != null ? (ImageView) mAlertDialog.findViewById(R.id.progressBar) : null;

                    if (mProgressBar != null) {
                        Glide.with(context)
                                .load(R.drawable.progress_loading)
                                .into(mProgressBar);
                    }

                    return mAlertDialog;
                }
            }
            return null;
        }

        public final Dialog showProgressDimmed(Context context, boolean isShowBottom, final String messageLoading) {
            AlertDialog mAlertDialog;

            // The cast requires context to be an Activity or null; any other context type throws
            // ClassCastException here.
            Activity activity = (Activity) context;
            if (!(activity != null && activity.isFinishing())) {
                mAlertDialog = createDialog(context, R.layout.dialog_progress);
            } else {
                return null;
            }
            if (mAlertDialog != null) {
                mAlertDialog.setCancelable(false);
            }

            Window window = mAlertDialog != null ? mAlertDialog.getWindow() : null;
            Intrinsics.checkNotNull(window);
            // Unlike showProgress, the window background is opaque black and the dim is at full
            // strength, hiding the screen behind the dialog.
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            window.setDimAmount(1f);

            if (isShowBottom) {
                WindowManager.LayoutParams wmlp = window.getAttributes();
                wmlp.gravity = Gravity.BOTTOM;
                window.setAttributes(wmlp);
            }

            ImageView mProgressBar = mAlertDialog != null ? (ImageView) mAlertDialog.findViewById(R.id.progressBar) : null;

            if (mProgressBar != null) {
                Glide.with(context)
                        .load(R.drawable.progress_loading)
                        .into(mProgressBar);
            }

            return mAlertDialog;
        }
    }

    static {
        dialogs = new Dialogs(null);
    }
}
