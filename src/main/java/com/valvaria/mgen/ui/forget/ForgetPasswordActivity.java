/*
 * Screen for asking for a password reset. initViews gets a membership view model and an OTP view
 * model, gives the membership one a back reference to this activity, and wires the forget button
 * and the close icon to one shared click listener. It then observes the membership model's
 * cardItems and the OTP model's sent-OTP result, each through an observer holding this activity.
 * View lookups go through a per-instance cache keyed by id.
 */
package com.valvaria.mgen.ui.forget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.valvaria.mgen.R;

import app.core.base.ToolbarActivity;
import app.forget.ForgetClickListener;
import app.forget.ForgetResponseObserver;
import app.forget.OtpNavigationObserver;
import app.forget.viewmodel.MembershipViewModel;
import app.register.viewmodel.OTPViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ForgetPasswordActivity extends ToolbarActivity {
   public MembershipViewModel forgetPasswordViewModel;
   public OTPViewModel otpViewModel;
   /**
    * One listener instance serves both the forget button and the close icon.
    */
   public final View.OnClickListener clickListener = new ForgetClickListener(this);
   public static String tag = "";
   /**
    * Holds only views that were found; a failed lookup is not stored and is tried again on the
    * next call.
    */
   public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
   public static final ForgetPasswordActivity.Companion Companion = new ForgetPasswordActivity.Companion(null);

   static {
      Companion.getClass().getSimpleName();
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_mgen_forget_password;
   }

   public View findCachedViewById(int id) {
      return _$_findCachedViewById(id);
   }

   // Looks a view up once and keeps it by id
   public View _$_findCachedViewById(int id) {
      Map<Integer, View> cache = this._$_findViewCache;
      View view = cache.get(id);
      if (view == null) {
         // The lookup goes through the AppCompat delegate, so ids resolve against the content set
         // for this activity.
         view = getDelegate().findViewById(id);
         if (view != null) {
            cache.put(id, view);
         } else {
            view = null;
         }
      }

      return view;
   }

   @Override
   public void initViews() {
      this.forgetPasswordViewModel = new ViewModelProvider(this).get(MembershipViewModel.class);
      this.otpViewModel = new ViewModelProvider(this).get(OTPViewModel.class);
      // Both view model fields are assigned before any observer or listener is registered.
      this.forgetPasswordViewModel.activity = this;
      ((Button) this._$_findCachedViewById(R.id.btnMGenForget)).setOnClickListener(this.clickListener);
      ((ImageView) this._$_findCachedViewById(R.id.imgClose)).setOnClickListener(this.clickListener);
      this.forgetPasswordViewModel.cardItems.observe(this, new ForgetResponseObserver(this));
      this.otpViewModel.getSentOtpResult().observe(this, new OtpNavigationObserver(this));
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
