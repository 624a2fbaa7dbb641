/*
 * Shows the login screen. initViews gets the login, renew and OTP view models and passes the
 * activity to the first two. It routes five controls through one shared click listener and
 * observes the login state, the login message and the sent-OTP result, and those observers drive
 * the screen from then on. The back key either finishes the screen or goes through the normal back
 * path, depending on a boolean extra that start() puts on the launching intent. Views are looked
 * up once and then kept in a cache.
 */
package com.valvaria.mgen.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.UltimateEditText;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.core.base.ToolbarActivity;
import app.login.FunctionObserver;
import app.login.HintToggleListener;
import app.login.LoginClickListener;
import app.login.LoginErrorObserver;
import app.login.LoginResultObserver;
import app.login.OtpResultFunction;
import app.login.PasswordEditorActionListener;
import app.login.UsernameEditorActionListener;
import app.login.viewmodel.LoginViewModel;
import app.login.viewmodel.RenewViewModel;
import app.register.viewmodel.OTPViewModel;
import app.common.SingleLiveEvent;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LoginActivity extends ToolbarActivity {
    public static final int closeFlag = 0;
    /**
     * Backs findCachedView and is keyed by view id; the cached views live as long as this activity
     * instance.
     */
    public Map<Integer, View> viewCache4 = new LinkedHashMap();
    public LoginViewModel loginViewModel;
    public RenewViewModel renewViewModel;
    public OTPViewModel otpViewModel;
    /**
     * Defaults to true, so a launch without extras finishes the screen on back; initViews
     * overwrites it from the "extra_type" extra.
     */
    public boolean finishOnBack = true;
    
    /**
     * A single listener instance serves the close, login, register, forgot and skip controls, so
     * it has to tell them apart by the view it receives.
     */
    public final View.OnClickListener clickListener = new LoginClickListener(this);
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_mgen_login;
    }
    
    @Override
    public void initViews() {
        this.setTheme(R.style.TransparentThemeDark);
        ViewModel viewModel = (new ViewModelProvider(this)).get(LoginViewModel.class);
        this.loginViewModel = (LoginViewModel)viewModel;
        viewModel = (new ViewModelProvider(this)).get(RenewViewModel.class);
        this.renewViewModel = (RenewViewModel)viewModel;
        viewModel = (new ViewModelProvider(this)).get(OTPViewModel.class);
        this.otpViewModel = (OTPViewModel)viewModel;
        // Only the login and renew view models get the activity reference; the OTP view model is
        // only observed.
        this.loginViewModel.setActivity(this);
        this.renewViewModel.setActivity(this);
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            // If extras exist but lack this key, getBoolean returns false, so back then goes
            // through onBackPressed instead of finish.
            this.finishOnBack = extras.getBoolean("extra_type");
        }
        ((ImageView)this.findCachedView(R.id.imgClose)).setOnClickListener(this.clickListener);
        ((Button)this.findCachedView(R.id.btnLogin)).setOnClickListener(this.clickListener);
        ((Button)this.findCachedView(R.id.btnMGenRegister)).setOnClickListener(this.clickListener);
        ((TextView)this.findCachedView(R.id.txtForgot)).setOnClickListener(this.clickListener);
        ((Button)this.findCachedView(R.id.btnMGenSkip)).setOnClickListener(this.clickListener);
        this.findCachedView(R.id.btnMGenRegister).setVisibility(View.GONE);
        // Credential prefill is switched off in this build
        if (0 != 0 && 0 != 0) {
            ((UltimateEditText)this.findCachedView(R.id.edtUserName)).setTextShow("");
            ((UltimateEditText)this.findCachedView(R.id.edtPassword)).setTextShow("");
        }

        // These observers are bound to this activity's lifecycle, so they get updates only while
        // it is started and are removed when it is destroyed.
        this.loginViewModel.getLoginState().observe(this, new LoginResultObserver(this));
        ((CheckBox)this.findCachedView(R.id.cbForeigner)).setOnCheckedChangeListener(new HintToggleListener(this));
        this.loginViewModel.getLoginMessage().observe(this, new LoginErrorObserver(this));
        ((EditText)((UltimateEditText)this.findCachedView(R.id.edtUserName)).findCachedView(R.id.editText))
                .setOnEditorActionListener(new UsernameEditorActionListener(this));
        ((EditText)((UltimateEditText)this.findCachedView(R.id.edtPassword)).findCachedView(R.id.editText))
                .setOnEditorActionListener(new PasswordEditorActionListener(this));
        SingleLiveEvent sentOtpResult = this.otpViewModel.getSentOtpResult();
        OtpResultFunction otpResultFunction = new OtpResultFunction(this);
        // The sent-OTP event is observed through FunctionObserver, which wraps the
        // OtpResultFunction bound to this activity.
        sentOtpResult.observe(this, new FunctionObserver(otpResultFunction));
    }

    @Override
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache4;
        View view = cache.get(id);
        // On a miss the view is looked up through the AppCompat delegate; a null result is not
        // stored, so a later call for the same id searches again.
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }
        return view;
    }

    /**
     * The flag becomes finishOnBack in the new instance: true finishes the screen on back, and
     * false hands back to onBackPressed.
     */
    public static final void start(final Context context, final boolean flag) {
        final Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("extra_type", flag);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int panelKeyDownCallback, final KeyEvent keyEvent) {
        // Back is handled here; every other key goes on to the superclass.
        if (panelKeyDownCallback == KeyEvent.KEYCODE_BACK) {
            if (this.finishOnBack) {
                this.finish();
            }
            else {
                this.onBackPressed();
            }
        }
        // Returning true for back marks the key event as consumed, so the superclass never sees
        // it.
        return panelKeyDownCallback == KeyEvent.KEYCODE_BACK || super.onKeyDown(panelKeyDownCallback, keyEvent);
    }
}
