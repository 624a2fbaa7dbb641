/*
 * Screen for setting a new password. initViews sets the title, gets the membership view model,
 * gives it a back reference to this activity, wires the confirm button and observes the model's
 * menuItems. Back presses ask for confirmation while confirmExit is true. Confirming sends the
 * user to login on a cleared task, and declining closes the dialog. As a TextWatcher, each text
 * change reapplies the default filter to both password fields.
 */
package com.valvaria.mgen.ui.forget;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.UltimateEditText;
import com.valvaria.mgen.ui.login.LoginActivity;

import app.core.base.ToolbarActivity;
import app.forget.ResetPasswordClickListener;
import app.forget.ResetPasswordResultObserver;
import app.forget.viewmodel.MembershipViewModel;
import app.common.DialogButtonListener;
import app.common.DialogHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ResetPasswordActivity extends ToolbarActivity  implements TextWatcher {

	public MembershipViewModel forgetPasswordViewModel;

	/**
	 * Starts true, so by default back opens the exit dialog instead of leaving.
	 */
	public boolean confirmExit = true;

	public final View.OnClickListener clickListener = new ResetPasswordClickListener(this);

	public final MembershipViewModel getViewModel() {
		return forgetPasswordViewModel;
	}

	/**
	 * The positive button starts LoginActivity with NEW_TASK and CLEAR_TASK, which removes this
	 * screen and everything beneath it from the back stack. The negative button only dismisses the
	 * dialog and leaves the screen as it was.
	 */
	public final void showExitDialog(String message, boolean isCancelable) {
		DialogHelper.Dialogs.showMessageDialog(DialogHelper.dialogs,
				this,
				message,
				new DialogButtonListener() {
					@Override
					public void onPositive(final AlertDialog alertDialog) {
						startActivity(new Intent(ResetPasswordActivity.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
								Intent.FLAG_ACTIVITY_CLEAR_TASK));
					}

					@Override
					public void onNegative(final AlertDialog alertDialog) {
						alertDialog.dismiss();
					}

				},
				isCancelable, false, null, false, false, 112);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_reset_password;
	}

	@Override
	public void initViews() {
		String title = getString(R.string.mgen_forget_title);
		setTitleText(title);

		forgetPasswordViewModel = new ViewModelProvider(this).get(MembershipViewModel.class);
		// Set right after the view model is obtained, before the click listener or observer can
		// run.
		getViewModel().activity = this;

		((Button) _$_findCachedViewById(R.id.btnConfirm)).setOnClickListener(clickListener);

		// Results reach the screen through this observer, which holds this activity.
		getViewModel().menuItems.observe(this, new ResetPasswordResultObserver(this));
	}

	public View findCachedViewById(int id) {
		return _$_findCachedViewById(id);
	}

	// Looks a view up once and keeps it by id
	public View _$_findCachedViewById(int id) {
		// views is declared further down, but field initialisers run at construction, so the map
		// exists before any lookup.
		Map<Integer, View> viewMap = this.views;

		View view = viewMap.get(id);
		if (view == null) {
			// Only found views are cached; a miss is looked up again on the next call.
			view = getDelegate().findViewById(id);
			if (view != null) {
				viewMap.put(id, view);
			} else {
				view = null;
			}
		}

		return view;
	}

	public Map<Integer, View> views = new LinkedHashMap();

	@Override
	public void afterTextChanged(Editable editable) {

	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

	}

	@Override
	public void onBackPressed() {
		// While confirmExit is set the user is asked first; only otherwise does back leave at once.
		if (confirmExit) {
			String message = getString(R.string.main_do_you_want_to_exit_process);
			showExitDialog(message, true);

		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		((UltimateEditText) _$_findCachedViewById(R.id.edtPassword)).applyDefaultFilter();
		((UltimateEditText) _$_findCachedViewById(R.id.edtConfirmPassword)).applyDefaultFilter();
	}

	public static final int defaultFlag2 = 0;
}
