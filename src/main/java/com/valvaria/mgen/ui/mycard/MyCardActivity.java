/*
 * An Android screen for a member card. initViews turns the right toolbar icon into a close button,
 * gets the activity-scoped MyCardViewModel, asks it for the card detail while showing progress,
 * and binds observer objects for detail, message and error text. It also binds one shared click
 * listener to the history button and the header views, and a refresh listener to the swipe layout.
 * setCodeMode draws cardNumber as a QR code or a CODE_128 barcode, and swaps which image and which
 * tab label are highlighted. setBarcodeImage fetches an image once to measure it, then loads it
 * into a landscape or portrait slot. Every view lookup goes through findCachedView. initViews must
 * run before anything calls getMyCardViewModel.
 */
package com.valvaria.mgen.ui.mycard;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.valvaria.mgen.R;

import app.core.base.ToolbarActivity;
import app.membership.home.HomeFragment;
import app.mycard.listener.MyCardBackClickListener;
import app.mycard.listener.MyCardClickListener;
import app.mycard.listener.MyCardDataObserver;
import app.mycard.listener.MyCardMessageObserver;
import app.mycard.listener.MyCardRefreshListener;
import app.mycard.listener.MyCardTextObserver;
import app.mycard.viewmodel.MyCardViewModel;
import app.common.BarcodeGenerator;
import app.ui.image.ImageLoader;

import app.core.util.Strings;

import kotlin.jvm.internal.Intrinsics;

import app.log.queue.Logger;

import java.util.LinkedHashMap;
import java.util.Map;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Views are reached through findCachedView, and the view model lives in a field that initViews
 * fills.
 */
public final class MyCardActivity extends ToolbarActivity {
    public boolean isFirstLoad = true;
    public String memberId;
    public String memberName;
    /**
     * setCodeMode encodes this value into both the QR code and the barcode, so it must be set
     * before either mode is drawn.
     */
    public String cardNumber;
    public String title;

    public static final int classInitMarker = 0;
    public String imageCard;
    public String className;
    public String classDetail;
    // True while the card image shows (the state the screen opens in): the switch then goes to the codes.
    public boolean isQrMode = true;
    /**
     * One listener instance is shared by all six views registered in initViews, and each holds a
     * reference to this activity.
     */
    public final View.OnClickListener clickListener = new MyCardClickListener(this);


    @Override
    public void initViews() {
        // Built here so it can be attached to the right toolbar icon below, which is shown with a
        // close drawable.
        MyCardBackClickListener backClickListener = new MyCardBackClickListener(this);

        Intrinsics.checkNotNullParameter(backClickListener, "onClick");

        ((ImageView) this.findCachedView(R.id.imgRightIconTrans))
                .setVisibility(View.VISIBLE);
        ((ImageView) this.findCachedView(R.id.imgRightIconTrans))
                .setImageResource(R.drawable.ic_close);
        ((ImageView) this.findCachedView(R.id.imgRightIconTrans))
                .setOnClickListener(backClickListener);

        //ViewModel
        ViewModel viewModel = new ViewModelProvider(this).
                get(MyCardViewModel.class);
        // ViewModelProvider(this) scopes the model to this activity, so the same instance is
        // returned for as long as the activity's ViewModel store lives.
        Intrinsics.checkNotNullExpressionValue(viewModel, "of(this).get(MyCardViewModel::class.java)");
        MyCardViewModel cardViewModel = (MyCardViewModel) viewModel;
        Intrinsics.checkNotNullParameter(cardViewModel, "<set-?>");
        // The field must be assigned before the calls below, because getMyCardViewModel throws
        // while it is still null.
        this.myCardViewModel = cardViewModel;

        //getCardDetail
        this.getMyCardViewModel().getMyCardDetail();
        // Progress is shown right after the detail request is issued. Hiding it is left to
        // whatever reacts to the detail or message results.
        this.showProgress(true, false);
        // The detail and message observers are bound with this activity as lifecycle owner, so
        // updates arrive only while it is active.
        this.getMyCardViewModel().getCardDetail().observe(this, new MyCardDataObserver(this));

        //message
        this.getMyCardViewModel().getMessage().observe(this, new MyCardMessageObserver(this));

        //OnClick


        ((Button) this.findCachedView(R.id.btn_my_point_history)).
                setOnClickListener(this.clickListener);
        //---card_member_header click
        ((ImageView) this.findCachedView(R.id.inc_mgen_card_header).
                findViewById(R.id.imv_switch)).setOnClickListener(this.clickListener);
        ((TextView) this.findCachedView(R.id.inc_mgen_card_header).
                findViewById(R.id.tv_card_qr_code)).setOnClickListener(this.clickListener);
        ((TextView) this.findCachedView(R.id.inc_mgen_card_header).
                findViewById(R.id.tv_card_bar_code)).setOnClickListener(this.clickListener);

        //---membership_header click
        ((ImageView) this.findCachedView(R.id.inc_mgen_membership_header).
                findViewById(R.id.imv_info)).setOnClickListener(this.clickListener);
        ((TextView) this.findCachedView(R.id.inc_mgen_membership_header).
                findViewById(R.id.tv_renew)).setOnClickListener(this.clickListener);

        //vSwipeRefresh
        ((SwipeRefreshLayout) this.findCachedView(R.id.srl_membership))
                .setOnRefreshListener(new MyCardRefreshListener(this));

        //error message
        this.getMyCardViewModel().getErrorMessage().observe(this, new MyCardTextObserver(this));
    }

    /**
     * Builds the code image for cardNumber and switches the header between the two code views.
     * true draws a 400x400 QR code, highlights the QR label in gold_main and greys the barcode
     * label with gray_88. false draws a 400x100 CODE_128 barcode with the colours reversed. Each
     * call encodes a fresh bitmap.
     */
    public final void setCodeMode(boolean isQRCode) {
        if (isQRCode) {
            int qrWidth = 400;
            int qrHeight = 400;
            Bitmap bitmapSquare = BarcodeGenerator.encodeBarcode(this.cardNumber, BarcodeFormat.QR_CODE, qrWidth, qrHeight);
            ImageView ivQr = this.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.imv_card_qr_code);


            // The copy has the same size as the encoded QR bitmap (400x400 as requested), in
            // ARGB_8888 so the mask below can use alpha.
            Bitmap output = Bitmap.createBitmap(bitmapSquare.getWidth(), bitmapSquare.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, bitmapSquare.getWidth(), bitmapSquare.getHeight());
            final RectF rectF = new RectF(rect);
            final float roundPx = 0;

            paint.setAntiAlias(true);
            // Clears the new canvas to fully transparent before the mask is drawn.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(0xff424242);
            // With roundPx at 0 the rounded rectangle is a plain opaque rectangle over the whole
            // bitmap, which serves as the mask.
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

            // SRC_IN keeps source pixels only where the destination has alpha. Because the mask is
            // opaque across the full rect, the QR bitmap comes through over its whole area.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmapSquare, rect, rect, paint);


            ivQr.setImageBitmap(output);


            Resources res;
            res = this.getResources();

            TextView tvBarCode = this.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.tv_card_bar_code);
            Intrinsics.checkNotNullExpressionValue(tvBarCode, "inc_mgen_card_header.tv_card_bar_code");
            Intrinsics.checkNotNullParameter(res, "resources");
            Intrinsics.checkNotNullParameter(this, "context");
            Intrinsics.checkNotNullParameter(tvBarCode, "txt");

            int colorB;
            // Context.getColor(int) exists from API 23 (M). Older devices fall back to the
            // deprecated Resources.getColor with the same colour id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                colorB = this.getColor(R.color.gray_88);
            } else {
                colorB = res.getColor(R.color.gray_88);
            }
            tvBarCode.setTextColor(colorB);


            res = this.getResources();
            TextView tvQrCode = this.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.tv_card_qr_code);
            Intrinsics.checkNotNullExpressionValue(tvQrCode, "inc_mgen_card_header.tv_card_qr_code");
            Intrinsics.checkNotNullParameter(res, "resources");
            Intrinsics.checkNotNullParameter(this, "context");
            Intrinsics.checkNotNullParameter(tvQrCode, "txt");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                colorB = this.getColor(R.color.gold_main);
            } else {
                colorB = res.getColor(R.color.gold_main);
            }
            tvQrCode.setTextColor(colorB);


            // Despite the local names, these are the QR and barcode image views: the QR view is
            // shown and the barcode view is removed from layout with GONE.
            ImageView ivVerticalCard = this.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.imv_card_qr_code);
            ivVerticalCard.setVisibility(View.VISIBLE);

            ImageView ivHorizontalCard = this.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.imv_card_bar_code);
            ivHorizontalCard.setVisibility(View.GONE);
        } else {
            int barWidth = 400;
            int barHeight = 100;
            // Width and height are requested as 400x100, giving the wide strip a linear barcode
            // needs.
            Bitmap bitmapBar = BarcodeGenerator.encodeBarcode(this.cardNumber, BarcodeFormat.CODE_128, barWidth, barHeight);
            ImageView ivBar = this.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.imv_card_bar_code);

            Bitmap bmpWithBorder = null;
            // If the generator returns null, bmpWithBorder stays null and setImageBitmap(null)
            // leaves the barcode view empty.
            if (bitmapBar != null) {
                int paddingX = 0;
                int paddingY = 10;
                int offsetX = 0;
                int offsetY = 10;
                int borderColor = this.getResources().getColor(R.color.white);
                Intrinsics.checkNotNullParameter(bitmapBar, "<this>");
                // Only vertical room is added. With a 400x100 barcode the canvas is 400+0+0 = 400
                // wide and 100+10+10 = 120 tall.
                bmpWithBorder = Bitmap.createBitmap(bitmapBar.getWidth() + paddingX + offsetX, bitmapBar.getHeight() + paddingY + offsetY, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmpWithBorder);
                // The whole canvas is first filled with the white border colour.
                canvas.drawColor(borderColor);
                Paint paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                // CLEAR erases the rectangle from y=10 to y=120-10=110 across the full width. This
                // leaves white bands on rows 0–9 and 110–119 around a transparent middle.
                canvas.drawRect(new Rect(0, offsetY, bmpWithBorder.getWidth() - 0, bmpWithBorder.getHeight() - offsetY), paint);
                // The barcode is drawn at (0, 10) with a default Paint, so its 100 rows exactly
                // fill the cleared band from 10 to 110.
                canvas.drawBitmap(bitmapBar, offsetX + 0.0F, offsetY + 0.0F, new Paint());
            }
            ivBar.setImageBitmap(bmpWithBorder);

            Resources res;
            res = this.getResources();

            TextView tvBarCode = this.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.tv_card_bar_code);
            Intrinsics.checkNotNullExpressionValue(tvBarCode, "inc_mgen_card_header.tv_card_bar_code");
            Intrinsics.checkNotNullParameter(res, "resources");
            Intrinsics.checkNotNullParameter(this, "context");
            Intrinsics.checkNotNullParameter(tvBarCode, "txt");


            // The barcode label becomes gold_main and the QR label gray_88, the reverse of the QR
            // branch.
            int colorY;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                colorY = this.getColor(R.color.gold_main);
            } else {
                colorY = res.getColor(R.color.gold_main);
            }
            tvBarCode.setTextColor(colorY);


            res = this.getResources();
            TextView tvQrCode = this.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.tv_card_qr_code);
            Intrinsics.checkNotNullExpressionValue(tvQrCode, "inc_mgen_card_header.tv_card_qr_code");
            Intrinsics.checkNotNullParameter(res, "resources");
            Intrinsics.checkNotNullParameter(this, "context");
            Intrinsics.checkNotNullParameter(tvQrCode, "txt");

            int colorQ;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                colorQ = this.getColor(R.color.gray_88);
            } else {
                colorQ = res.getColor(R.color.gray_88);
            }
            tvQrCode.setTextColor(colorQ);

            ImageView ivVerticalCard = this.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.imv_card_qr_code);
            // The QR view is hidden and the barcode view shown, the reverse of the QR branch.
            ivVerticalCard.setVisibility(View.GONE);

            ImageView ivHorizontalCard = this.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.imv_card_bar_code);
            ivHorizontalCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Despite its name, this fetches the image at url to decide its orientation, then loads it
     * into the matching header view. The first Glide request uses the application context and only
     * measures the bitmap. The image is then fetched a second time through ImageLoader.
     */
    public final void setBarcodeImage(String url) {
        RequestBuilder requestBuilder = Glide.with(this.getApplicationContext()).asBitmap();
        requestBuilder.load(url);
        // A CustomTarget made with no size arguments asks Glide for the image at its original
        // size, so the width and height below are the source's own.
        requestBuilder.into(new CustomTarget() {

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public void onResourceReady(Object resource, Transition transition) {
                Bitmap bitmap = (Bitmap) resource;

                Intrinsics.checkNotNullParameter(bitmap, "resource");
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Logs the measured size and the URL.
                Logger.debug(MyCardActivity.this.getSimpleName() + " ->" + width + " , " + height + " || " + url);
                // The image counts as landscape only if it is strictly wider than tall. For
                // example, 800x500 is landscape and uses imv_card_horizontal, while 500x500
                // (square) and 500x800 both use imv_card_vertical.
                boolean checkLandscape = false;
                if (width > height) {
                    checkLandscape = true;
                } else if (height < width) {
                    checkLandscape = true;
                } else {
                    checkLandscape = false;
                }

                ImageLoader imageLoader = ImageLoader.INSTANCE;
                MyCardActivity activity;
                String imageUrl;
                Object baseOptions;
                Object errorOptions;
                if (checkLandscape) {
                    Logger.debug(MyCardActivity.this.getSimpleName() + " -> W");

                    ((ImageView) MyCardActivity.this.findCachedView(R.id.inc_mgen_card_header)
                            .findViewById(R.id.imv_card_horizontal)).setVisibility(View.VISIBLE);

                    ((ImageView) MyCardActivity.this.findCachedView(R.id.inc_mgen_card_header)
                            .findViewById(R.id.imv_card_vertical)).setVisibility(View.GONE);

                    activity = MyCardActivity.this;

                    // String.valueOf turns a null url into the text "null" rather than passing
                    // null on.
                    imageUrl = String.valueOf(url);

                    baseOptions = Strings.errorOptions(R.color.black_0);
                    // error(R.color.black_0) sets that colour resource as the error drawable for
                    // the second load.
                    errorOptions = ((RequestOptions) baseOptions).error(R.color.black_0);
                    Intrinsics.checkNotNullExpressionValue(errorOptions, "RequestOptions().error(R\u20260).error(R.color.black_0)");
                    RequestOptions options = (RequestOptions) errorOptions;
                    ImageView imgv = ((ImageView) MyCardActivity.this.findCachedView(R.id.inc_mgen_card_header)
                            .findViewById(R.id.imv_card_horizontal));


                    Intrinsics.checkNotNullExpressionValue(imgv, "inc_mgen_card_header.imv_card_horizontal");
                    // The second load targets imv_card_horizontal with the activity as context, so
                    // it is tied to this screen rather than to the application.
                    imageLoader.load(activity, imageUrl, options, imgv);

                } else {
                    // Portrait and square images take this path, which mirrors the landscape one
                    // with the two slots swapped.
                    Logger.debug(MyCardActivity.this.getSimpleName() + " -> H");
                    ((ImageView) MyCardActivity.this.findCachedView(R.id.inc_mgen_card_header)
                            .findViewById(R.id.imv_card_horizontal)).setVisibility(View.GONE);

                    ((ImageView) MyCardActivity.this.findCachedView(R.id.inc_mgen_card_header)
                            .findViewById(R.id.imv_card_vertical)).setVisibility(View.VISIBLE);

                    activity = MyCardActivity.this;
                    imageUrl = String.valueOf(url);

                    baseOptions = Strings.errorOptions(R.color.black_0);
                    errorOptions = ((RequestOptions) baseOptions).error(R.color.black_0);
                    Intrinsics.checkNotNullExpressionValue(errorOptions, "RequestOptions().error(R\u20260).error(R.color.black_0)");
                    RequestOptions options = (RequestOptions) errorOptions;
                    ImageView imgv = ((ImageView) MyCardActivity.this.findCachedView(R.id.inc_mgen_card_header)
                            .findViewById(R.id.imv_card_vertical));
                    Intrinsics.checkNotNullExpressionValue(imgv, "inc_mgen_card_header.imv_card_vertical");
                    // The same URL and options are loaded, this time into imv_card_vertical.
                    imageLoader.load(activity, imageUrl, options, imgv);
                }


            }
        });


    }

    @Override
    public int getLayoutId() {
        // Returns the layout that contains the header includes and other views looked up by id in
        // this class.
        return R.layout.activity_mgen_mycard;
    }


    /**
     * Stays null until initViews assigns it; other code should read it through getMyCardViewModel.
     */
    public MyCardViewModel myCardViewModel;

    /**
     * Returns the view for viewId, looking it up through getDelegate() on the first request and
     * reusing the cached instance after that. A lookup that finds nothing is not cached, so a
     * missing id is searched again on every call and null is returned. The shown code never evicts
     * cache entries.
     */
    @Override
    public View findCachedView(int viewId) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(viewId);
        View found;
        if (view == null) {
            found = this.getDelegate().findViewById(viewId);
            if (found != null) {
                cache.put(viewId, found);
            }

            view = found;
        }

        return view;
    }

    /**
     * Maps a view resource id to the view found for it, filled lazily by findCachedView.
     */
    public Map<Integer, View> viewCache = (Map<Integer, View>) (new LinkedHashMap());

    /**
     * Throws Kotlin's UninitializedPropertyAccessException if called before initViews has stored
     * the view model. Otherwise it returns the same instance every time.
     */
    public final MyCardViewModel getMyCardViewModel() {
        MyCardViewModel viewModel = this.myCardViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myCardViewModel");
        }

        return viewModel;
    }

}
