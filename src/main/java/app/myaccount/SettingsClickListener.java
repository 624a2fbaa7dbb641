/*
 * Routes every tap on the account screen by comparing the clicked view with each cached row in
 * turn. The actions are: open edit profile or inbox, show the language dialog, open web pages for
 * FAQ, policy and terms, open an email chooser for reports, or log out. Only the first matching
 * branch runs, and a view matching none does nothing. The FAQ and terms URLs are built from
 * AppConfig's base URL, a path and the language code LanguageSelectListener stored there.
 */
package app.myaccount;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.common.AppConfig;
import app.core.data.LanguageDialog;
import app.myaccount.viewmodel.LogoutCoroutine;
import app.myaccount.viewmodel.MyAccountViewModel;
import app.core.util.Strings;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.login.LoginActivity;
import com.valvaria.mgen.ui.myaccount.EditProfileActivity;
import com.valvaria.mgen.ui.myaccount.InBoxActivity;
import com.valvaria.mgen.ui.webview.WebViewActivity;
import com.moe.pushlibrary.MoEHelper;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingsClickListener implements View.OnClickListener {

    public final MyAccountFragment fragment;

    public SettingsClickListener(MyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        // findCachedView can return null. areEqual accepts a null side without throwing, so that
        // branch is simply skipped.
        if (Intrinsics.areEqual(v, fragment.findCachedView(R.id.inc_tab_profile))) {
            Context context = this.fragment.getContext();
            Intrinsics.checkNotNull(context);
            this.fragment.startActivity(new Intent(context, EditProfileActivity.class));

        } else if (Intrinsics.areEqual(v, fragment.findCachedView(R.id.inc_tab_language))) {
            // A new dialog is created on every tap and kept on the fragment. Its confirm listener
            // is a LanguageSelectListener, which saves the language and restarts the app.
            this.fragment.languageDialog = new LanguageDialog();
            // getFragmentManager is null when the fragment is not attached, and the check below
            // then throws.
            FragmentManager fragmentManager = this.fragment.getFragmentManager();
            Intrinsics.checkNotNull(fragmentManager);
            this.fragment.languageDialog.show(fragmentManager, "tag_activities_dialog");
            this.fragment.languageDialog.languageListener = new LanguageSelectListener(fragment);

        } else if (Intrinsics.areEqual(v, fragment.findCachedView(R.id.inc_tab_inbox))) {
            Context context = this.fragment.getContext();
            Intrinsics.checkNotNull(context);
            this.fragment.startActivity(new Intent(context, InBoxActivity.class));

        } else if (Intrinsics.areEqual(v, fragment.findCachedView(R.id.inc_tab_faq))) {
            Context context = this.fragment.getContext();
            Intrinsics.checkNotNull(context);
            String menuName = this.fragment.getString(R.string.mgen_setting_faq);
            Intrinsics.checkNotNullExpressionValue(menuName, "getString(R.string.mgen_setting_faq)");
            String ordinalSuffix = AppConfig.ordinalSuffix;
            // The URL is assembled from AppConfig.baseUrl, the "faq/" path and the current
            // language code, so the page follows the chosen language.
            String url = Strings.appendAll(Strings.checkedBuilder(ordinalSuffix, "lang"), AppConfig.baseUrl, "faq/", ordinalSuffix);
            WebViewActivity.Companion.launch(context, menuName, url, false, "");

        } else if (Intrinsics.areEqual(v, fragment.findCachedView(R.id.inc_tab_policy))) {
            Context context = this.fragment.getContext();
            Intrinsics.checkNotNull(context);
            String menuName = this.fragment.getString(R.string.mgen_setting_policy);
            Intrinsics.checkNotNullExpressionValue(menuName, "getString(R.string.mgen_setting_policy)");
            // The policy page is a bundled asset loaded through a fixed file path, so it does not
            // change with the language.
            String url = "file:///android_asset/mgen-policy/policy.html";
            WebViewActivity.Companion.launch(context, menuName, url, false, "");

        } else if (Intrinsics.areEqual(v, fragment.findCachedView(R.id.inc_tab_term_condition))) {
            Context context = this.fragment.getContext();
            Intrinsics.checkNotNull(context);
            String menuName = this.fragment.getString(R.string.mgen_setting_term);
            Intrinsics.checkNotNullExpressionValue(menuName, "getString(R.string.mgen_setting_term)");
            String ordinalSuffix = AppConfig.ordinalSuffix;
            // Built like the FAQ URL but with the "terms/" path.
            String url = Strings.appendAll(Strings.checkedBuilder(ordinalSuffix, "lang"), AppConfig.baseUrl, "terms/", ordinalSuffix);
            WebViewActivity.Companion.launch(context, menuName, url, false, "");

        } else if (Intrinsics.areEqual(v, fragment.findCachedView(R.id.inc_tab_report))) {

            Context context = this.fragment.getContext();
            Intrinsics.checkNotNull(context);
            try {
                // Subject and body are URI-encoded so spaces and symbols survive in the mailto
                // query, and cc is left empty.
                String uriText = "mailto:Test@test.com" +
                        "?cc=" + "" +
                        "&subject=" + Uri.encode(context.getString(R.string.subject_email)) +
                        "&body=" + Uri.encode(context.getString(R.string.body_email));

                // SENDTO with mailto data limits the chooser to apps that handle email addresses.
                Intent sendIntent = new Intent("android.intent.action.SENDTO");
                Uri uri = Uri.parse(uriText);
                sendIntent.setData(uri);
                // Without a matching app, startActivity throws ActivityNotFoundException, which
                // the catch below logs instead of crashing.
                context.startActivity(Intent.createChooser(sendIntent, "Choose application for send email"));
            } catch (ActivityNotFoundException e) {
                // hand the failure to every registered logger
                Timber.e(e);
            }

        } else if (Intrinsics.areEqual(v, fragment.findCachedView(R.id.btnLogout))) {
            Context context = this.fragment.getContext();
            Intrinsics.checkNotNull(context);
            // The user is logged out of the push-messaging helper before the server logout starts.
            MoEHelper.getInstance(context).logoutUser();
            MyAccountViewModel myAccountViewModel = fragment.viewModel;
            if (myAccountViewModel != null) {
                // The logout coroutine is launched but not awaited. Member data is cleared and the
                // login screen opened at once, so the call may still be running afterwards.
                BuildersKt.launch(ViewModelKt.getViewModelScope(myAccountViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new LogoutCoroutine(myAccountViewModel).invoke(continuation));
                fragment.getService().clearMemberData();
                Context context1 = this.fragment.getContext();
                Intrinsics.checkNotNull(context1);
                LoginActivity.start(context1, false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("myAccountViewModel");
                throw null;
            }
        }
    }
}
