/*
 * Shows a progress screen and acts on the "extra_type" extra: 0 places a payment order, 1 hands
 * off to the credit/debit screen and closes, 2 requests renewal-expiry data, and any other value
 * or missing extras starts nothing. initViews clears the pending payment, builds both view models,
 * starts the request, then attaches observers. The query and renew-result observers are attached
 * whatever the type. Back opens login when signed out, otherwise posts a finish event and closes.
 */
package com.valvaria.mgen.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.login.LoginActivity;

import androidx.lifecycle.ViewModelProvider;

import app.core.base.ToolbarActivity;
import app.common.AppConfig;
import app.common.EventBus;
import app.encrypt.model.RxBusFinishPaymentFree;
import app.login.viewmodel.RenewViewModel;
import app.payment.handlers.PaymentProgressQueryObserver;
import app.payment.handlers.PaymentProgressRenewExpireObserver;
import app.payment.handlers.PaymentProgressRenewObserver;
import app.payment.handlers.PaymentProgressResultObserver;
import payment.viewmodel.PaymentViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

/** A loading screen shown while a payment or renewal request is in progress.
 *
 */
public final class PaymentProgressActivity extends ToolbarActivity {
    public PaymentViewModel paymentViewModel;
    public RenewViewModel renewViewModel;
    public String extraParam;

    /**
     * Stays null when the intent has no extras, so neither request is started.
     */
    public Integer extraType = null;
    public final static int TYPE_PAYMENT = 0;

    // Views already looked up by id
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_progress_payment;
    }

    @Override
    public void initViews() {
        AppConfig.pendingPayment = null;

        PaymentViewModel paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        this.paymentViewModel = paymentViewModel;

        RenewViewModel renewViewModel2 = new ViewModelProvider(this).get(RenewViewModel.class);
        this.renewViewModel = renewViewModel2;
        // The renew view model gets the activity before any request below is started.
        renewViewModel2.setActivity(this);
        this.showProgress(true, false);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt returns 0 for a missing key, so extras without "extra_type" are
            // handled as a payment.
            extraType = extras.getInt("extra_type");
            extraParam = extras.getString("extra_param");
        }
        Integer type = extraType;
        if (type == null || type != TYPE_PAYMENT) {
            Integer type2 = extraType;
            if (type2 != null && type2 == 1) {
                PaymentsCreditDebitActivity.start(this, extraParam, 1);
                finish();
            } else if (type2 != null && type2 == 2) {
                RenewViewModel renewVm = this.renewViewModel;
                String str = this.extraParam;
                // A missing parameter is sent as an empty string instead of null.
                if (str == null) {
                    str = "";
                }
                renewVm.getDataOrderExpire(str);
            }
        } else {
            PaymentViewModel paymentVm = this.paymentViewModel;
            String str = this.extraParam;
            if (str == null) {
                str = "";
            }
            paymentVm.order(str);
        }
        Integer type3 = this.extraType;
        // Result observers are attached only after the request starts. Type 1 attaches none here
        // because the activity is already finishing.
        if (type3 == null || type3 != TYPE_PAYMENT) {
            Integer type4 = this.extraType;
            if (type4 != null && type4 == 2) {
                this.renewViewModel.getRenewState().observe(this, new PaymentProgressRenewObserver(this));
            }

        } else {
            this.paymentViewModel.getOrderResponse().observe(this, new PaymentProgressResultObserver(this));
        }

        // Attached for every type, even when no request was started.
        this.paymentViewModel.getInQueryAndActiveLiveData().observe(this, new PaymentProgressQueryObserver(this));
        this.renewViewModel.getRenewResult().observe(this, new PaymentProgressRenewExpireObserver(this));
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // When logged out, back clears the task and opens login instead of returning to an earlier
        // screen.
        if (!AppConfig.loggedIn) {
            startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            return true;
        }
        // The finish event is posted with true before this screen closes.
        EventBus.post(new RxBusFinishPaymentFree(true));
        finish();
        return true;
    }

    @Override
    public View findCachedView(int i) {
        Map<Integer, View> map = viewCache;
        View findViewById = map.get(i);
        if (findViewById == null) {
            View e = getDelegate().findViewById(i);
            if (e != null) {
                map.put(i, e);
            }
            findViewById = e;
        }
        return findViewById;
    }

    public static final class Companion {}
}
