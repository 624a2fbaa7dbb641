/*
 * Shows the summary of a redeemed reward. initViews reads type and param from the intent and
 * starts a coroutine in RedeemViewModel's scope that loads the summary for param. Separate
 * observers watch the summary and error LiveData. The title bar's right icon and the back-to-home
 * button each get their own listener, and back-key handling depends on type, which defaults to 1
 * here.
 */
package com.valvaria.mgen.ui.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.main.MainActivity;

import app.core.base.ToolbarActivity;
import app.coupon.CouponPhysicalBackClickListener;
import app.coupon.CouponPhysicalClickListener;
import app.coupon.CouponPhysicalCloseRunnable;
import app.coupon.CouponPhysicalObserver;
import app.coupon.CouponPhysicalToastObserver;
import app.redeem.viewmodel.RedeemViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.redeem.viewmodel.RedeemRewardSummaryContinuationKt;

public final class CouponPhysicalActivity extends ToolbarActivity {

    public static final CouponPhysicalActivity Companion = null;

    public RedeemViewModel viewModel;
    public String param = "";
    public int type;
    public final View.OnClickListener doneClickListener = new CouponPhysicalBackClickListener(this);
    /**
     * Despite the names, this listener goes on the right icon and doneClickListener goes on the
     * back-to-home button.
     */
    public final View.OnClickListener backClickListener = new CouponPhysicalClickListener(this);
    public Map<Integer, View> viewCache3 = new LinkedHashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_mgen_reward_summary;
    }

    @Override
    public void initViews() {
        String title = this.getString(R.string.mgen_summary_of_reward_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.mgen_summary_of_reward_title)");
        this.setTitleText(title);
        this.setRightIcon(R.drawable.ic_cancel, backClickListener);
        Intent intent = this.getIntent();
        // A missing extra_type gives 1, unlike the coupon detail screen, which falls back to 0.
        this.type = intent.getIntExtra("extra_type", 1);
        String extraParam = intent.getStringExtra("extra_param");
        if (extraParam == null) {
            extraParam = "";
        } else {
            Intrinsics.checkNotNullExpressionValue(extraParam, "it.getStringExtra(Constants.EXTRA_PARAM)?:\"\"");
        }

        this.param = extraParam;
        Timber.d(this.getSimpleName() + " initExtra -> " + this.param);
        this.viewModel = (RedeemViewModel)(new ViewModelProvider(this)).get(RedeemViewModel.class);
        RedeemViewModel model = this.viewModel;
        model.setActivity(this);
        model = this.viewModel;
        String param = this.param;
        RedeemViewModel summaryModel = model;
        // The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is cleared,
        // not when this activity is recreated. The lambda captures param as it was at launch.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> RedeemRewardSummaryContinuationKt.getSummaryOfReward(summaryModel, param, continuation));
        (((Button)findCachedView(R.id.btnMGenBackToHome))).setOnClickListener(doneClickListener);
        model = this.viewModel;

        model.getSummaryLiveData().observe(this, new CouponPhysicalObserver(this));
        model = this.viewModel;
        // Errors go to their own observer, so summary and error updates are handled separately.
        model.getErrorLiveData().observe(this, new CouponPhysicalToastObserver(this));
    }

    /**
     * Type 0 finishes this activity directly. Type 1 restarts MainActivity as a new cleared task
     * and posts the close runnable after 200 ms. Other values do nothing.
     */
    public final void handleBackAction(int type) {
        if (type != 0) {
            if (type == 1) {
                this.startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                (new Handler()).postDelayed((Runnable)CouponPhysicalCloseRunnable.instance, 200L);
            }
        } else {
            this.finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Type 1 returns false for the back key without calling super, leaving the key unhandled
        // here. Type 0 runs onBackPressed and consumes it, and any other type swallows the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            int backCode = this.type;
            if (backCode != 0) {
                if (backCode == 1) {
                    return false;
                }
            } else {
                this.onBackPressed();
            }
        }

        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * The extra keys must match those read in initViews.
     */
    public static final void start(Context context, int type, String param) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(param, "param");
        Intent intent = new Intent(context, CouponPhysicalActivity.class);
        intent.putExtra("extra_type", type);
        intent.putExtra("extra_param", param);
        context.startActivity(intent);
    }

    /**
     * Finds views through the AppCompat delegate and caches hits by id; misses return null and are
     * searched for again on the next call.
     */
    @Override
    public View findCachedView(int resId) {
        Map<Integer, View> viewCache = this.viewCache3;
        Object result = viewCache.get(resId);
        if (result == null) {
            View findViewById = getDelegate().findViewById(resId);
            if (findViewById != null) {
                viewCache.put(resId, findViewById);
                result = findViewById;
            } else {
                result = null;
            }
        }

        return (View) result;
    }

}
