/*
 * Shows a coupon's detail and its code as a barcode or a QR image. initViews reads the type and
 * param extras that start puts in the intent, asks MyCouponViewModel for the detail of param and
 * observes its rewardsDetail LiveData. The radio buttons, the copy text and the done button share
 * one click listener. buildBarcode switches which code container is visible and renders the
 * matching bitmap. handleBackAction, used by both the back key and the dialog's positive button,
 * acts on type: 0 goes back normally, 1 restarts MainActivity as a fresh task and posts a close
 * runnable, and any other value does nothing.
 */
package com.valvaria.mgen.ui.coupon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.zxing.BarcodeFormat;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.main.MainActivity;

import app.core.base.ToolbarActivity;
import app.list.listener.OnItemClickListener;
import app.core.base.selectable.ListItem;
import app.common.BarcodeGenerator;
import app.common.DialogButtonListener;
import app.coupon.CouponDigitalActionClickListener;
import app.coupon.CouponDigitalCloseRunnable;
import app.coupon.CouponDigitalDoneClickListener;
import app.coupon.CouponDigitalObserver;
import app.coupon.viewmodel.MyCouponViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class CouponDigitalActivity extends ToolbarActivity implements OnItemClickListener {
    public static final CouponDigitalActivity Companion = null;

    public MyCouponViewModel viewModel;
    /**
     * Read from the extra_type extra; 0 and 1 select the back behaviour.
     */
    public Integer type = 0;
    public String param = "";
    public String extraValue = "";
    public final View.OnClickListener clickListener = new CouponDigitalActionClickListener(this);
    /**
     * The positive button runs the same back handling as the back key; the negative button does
     * nothing here.
     */
    public final DialogButtonListener dialogListener = new DialogButtonListener() {
        @Override
        public void onPositive(AlertDialog alertDialog) {
            Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
            Integer currentType = CouponDigitalActivity.this.type;
            CouponDigitalActivity.this.handleBackAction(currentType != null ? currentType : 0);
        }

        @Override
        public void onNegative(AlertDialog alertDialog) {
            Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        }
    };
    public final View.OnClickListener backClickListener = new CouponDigitalDoneClickListener(this);

    public Map<Integer,View> viewCache2 = new LinkedHashMap();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mgen_reward_detail;
    }

    @Override
    public void initViews() {
        String title = this.getString(R.string.rewards_my_rewards_detail_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.rewar…_my_rewards_detail_title)");
        this.setToolbarTitle(title);
        Integer iconRes = R.drawable.ic_bar_back;
        View.OnClickListener listener = this.backClickListener;

        if (iconRes == null) {

            findCachedView(R.id.imgLeftIcon).setVisibility(View.GONE);
        } else {
            findCachedView(R.id.imgLeftIcon).setVisibility(View.VISIBLE);
            ((ImageView)findCachedView(R.id.imgLeftIcon)).setImageResource(iconRes);
            ((ImageView)findCachedView(R.id.imgLeftIcon)).setOnClickListener(listener);
        }

        Intent intent = this.getIntent();
        // Falls back to the field's current value, 0, when the extra is absent.
        this.type = intent.getIntExtra("extra_type", type != null ? type : 0);
        String extraParam = intent.getStringExtra("extra_param");
        if (extraParam == null) {
            extraParam = "";
        } else {
            Intrinsics.checkNotNullExpressionValue(extraParam, "it.getStringExtra(Constants.EXTRA_PARAM)?:\"\"");
        }

        this.param = extraParam;
        // ViewModelProvider returns the same instance for this activity across configuration
        // changes, and setActivity runs before the detail request.
        this.viewModel = (MyCouponViewModel)(new ViewModelProvider(this)).get(MyCouponViewModel.class);
        MyCouponViewModel model = this.viewModel;
        model.setActivity(this);
        model = this.viewModel;
        String param = this.param;
        model.getMyRewardsDetail(param);
        Timber.d(this.getSimpleName() + " -> " + this.param);

        ((RadioButton)findCachedView(R.id.inc_barcode).findViewById(R.id.rdBarCode)).setOnClickListener(clickListener);
        ((RadioButton)findCachedView(R.id.inc_barcode).findViewById(R.id.rdQrCode)).setOnClickListener(clickListener);
        ((TextView)findCachedView(R.id.inc_barcode).findViewById(R.id.tv_copy)).setOnClickListener(clickListener);
        (((Button)findCachedView(R.id.btnMGenDone))).setOnClickListener(clickListener);
        model = this.viewModel;


        // The observer is bound to this activity's lifecycle, so it gets updates only while the
        // activity is started.
        model.getRewardsDetail().observe(this, new CouponDigitalObserver(this));
    }

    /**
     * true shows the barcode container and returns a CODE_128 image with added margins. false
     * shows the QR container and returns the 400 by 400 QR image as produced. Returns null when
     * the encoder returns null.
     */
    public final Bitmap buildBarcode(boolean isBarcode, String code) {
        Bitmap bitmap;
        if (isBarcode) {
            findCachedView(R.id.inc_barcode).findViewById(R.id.cst_qr_code).setVisibility(View.GONE);
            findCachedView(R.id.inc_barcode).findViewById(R.id.cst_barcode).setVisibility(View.VISIBLE);
            Bitmap barcode = BarcodeGenerator.encodeBarcode(code, BarcodeFormat.CODE_128, 350, 100);
            if (barcode != null) {
                int color = getResources().getColor(R.color.white);
                // 10px white margin above and below the barcode
                bitmap = Bitmap.createBitmap(barcode.getWidth(), barcode.getHeight() + 20, Bitmap.Config.ARGB_8888);
                // If the encoder returns 350 by 100, the canvas is 350 by 120 and filled white.
                // Rows 10 to 110 are cleared to transparent, then the barcode is drawn from y 10,
                // leaving white bands at rows 0 to 10 and 110 to 120.
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(color);
                Paint paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawRect(new Rect(0, 10, bitmap.getWidth(), bitmap.getHeight() - 10), paint);
                canvas.drawBitmap(barcode, 0.0F, 10.0F, new Paint());
            } else {
                bitmap = null;
            }
        } else {
            findCachedView(R.id.inc_barcode).findViewById(R.id.cst_qr_code).setVisibility(View.VISIBLE);
            findCachedView(R.id.inc_barcode).findViewById(R.id.cst_barcode).setVisibility(View.GONE);
            bitmap = BarcodeGenerator.encodeBarcode(code, BarcodeFormat.QR_CODE, 400, 400);
        }
        return bitmap;
    }

    public final void handleBackAction(int type) {
        if (type != 0) {
            if (type == 1) {
                // NEW_TASK with CLEAR_TASK removes this task's activities and starts MainActivity
                // as the root of a new task; the runnable is posted 200 ms later.
                this.startActivity((new Intent((Context)this, MainActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                (new Handler()).postDelayed((Runnable)CouponDigitalCloseRunnable.instance, 200L);
            }
        } else {
            this.onBackPressed();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always reported as handled, so the default back action never runs here;
        // with a type other than 0 or 1 the key does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Integer currentType = this.type;
            int backCode = currentType != null ? currentType : 0;
            this.handleBackAction(backCode);
        }

        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClick(ListItem items) {
        Intrinsics.checkNotNullParameter(items, "items");
    }

    /**
     * The extra keys must match those read in initViews.
     */
    public static final void start(Context context, int type, String param) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(param, "param");
        Intent intent = new Intent(context, CouponDigitalActivity.class);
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
        Map<Integer, View> viewCache = this.viewCache2;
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
