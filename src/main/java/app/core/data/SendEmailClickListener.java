/*
 * Opens the app chooser to compose an email from an AlertDialogFragment. It builds a mailto URI
 * with a fixed recipient, an empty cc, and the subject and body string resources, then sends it in
 * an ACTION_SENDTO intent. If no activity can handle the intent, the ActivityNotFoundException is
 * logged with Timber instead of crashing.
 */
package app.core.data;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valvaria.mgen.R;

public final class SendEmailClickListener implements View.OnClickListener {
    
    public SendEmailClickListener(AlertDialogFragment fragment) {
        this.fragment = fragment;
    }

    public final AlertDialogFragment fragment;

    public final void onClick(View view) {
        AlertDialogFragment fragment = this.fragment;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = fragment.getContext();
        // A fragment without a context throws here, before the intent is built.
        kotlin.jvm.internal.Intrinsics.checkNotNull(context);

                try{
            StringBuilder builder = new StringBuilder("mailto:");
            builder.append("Test@test.com");
            builder.append("?cc=&subject=");
            // Uri.encode escapes spaces and symbols such as & and ?, so the resource text cannot
            // break the query parameters.
            builder.append(Uri.encode(context.getString(R.string.subject_email)));
            builder.append("&body=");
            builder.append(Uri.encode(context.getString(R.string.body_email)));
            String str = builder.toString();
            Intent intent = new Intent("android.intent.action.SENDTO");
            intent.setData(Uri.parse(str));
            context.startActivity(Intent.createChooser(intent, "Choose application for send email"));
        } catch(ActivityNotFoundException e){
            timber.log.Timber.e(e);
        }
    }
}
