/*
 * Ties a CameraCapture and two view models into the scan flow. initViews creates the capture with
 * REQUEST_SCAN_CARD, and onActivityResult hands camera results back to it. Its callback reads the
 * JPEG, previews it and launches the OCR coroutine on SearchStateViewModel. OCR results and errors
 * return through that view model's repository LiveData, and the OTP answer through
 * RegisterViewModel. Card fields reach the next screen through static strings, and views are found
 * once and cached in viewCache.
 */
package com.valvaria.mgen.ui.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.valvaria.mgen.R;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.common.DialogButtonListener;
import app.core.base.ToolbarActivity;
import app.mcard.register.callbacks.ScanCardObserver;
import app.mcard.register.callbacks.ScanCardResetListener;
import app.mcard.register.callbacks.ScanErrorHandler;
import app.mcard.register.callbacks.ScanLambdaObserver;
import app.mcard.register.callbacks.ScanLambdaRelay;
import app.mcard.register.callbacks.ScanNavigateObserver;
import app.mcard.register.callbacks.ScanOcrResultHandler;
import app.mcard.register.callbacks.ScanOutlineAction;
import app.mcard.register.callbacks.ScanRetryClickListener;
import app.model.RequestOcr;
import app.register.viewmodel.GetOcrIdCardCoroutineKt;
import app.register.viewmodel.RegisterViewModel;
import app.register.viewmodel.SearchStateViewModel;
import timber.log.Timber;

/**
 * Scans the front of the ID card. The take-photo button (ScanCardResetListener) has the device's
 * camera app take the picture (imageCapture); ImageCaptureCallback sends it to the eKYC OCR, and
 * ScanOcrResultHandler keeps the card's fields in the statics below and opens the registration
 * form, which fills itself from them. The foreigner button (ScanRetryClickListener) opens the form
 * without a scan. For "registermgen" the member's registration data decides whether the card
 * outline or the foreigner button shows (ScanOutlineAction).
 */
public final class ScanCardActivity extends ToolbarActivity {
    /**
     * companion, Companion and COMPANION are three names for one instance, so each of them starts
     * the same screen.
     */
    public static final Companion companion = new Companion();
    public static final Companion Companion = companion;
    public static final Companion COMPANION = companion;
    /**
     * The request code CameraCapture is created with; onActivityResult leaves results the capture
     * does not claim to the base class.
     */
    public static final int REQUEST_SCAN_CARD = 31;

    /** The fields of the last card read, for the registration form. */
    public static String idCardNumber = "";
    /**
     * Static, so the values outlive this activity and keep the last card's fields until the next
     * read overwrites them; all start empty.
     */
    public static String idCardName = "";
    public static String idCardLastName = "";
    public static String idCardAddress = "";
    public static String idCardBirthDate = "";
    public static String idCardIssueDate = "";
    public static String idCardExpiryDate = "";
    public static String address = "";

    public CameraCapture imageCapture;
    public int lensFacing = 1;
    public String extraType;
    public String extraParam;
    public SearchStateViewModel searchStateViewModel;
    public RegisterViewModel registerViewModel;
    /**
     * Backs findCachedView, keyed by view id.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final class Companion {
        /**
         * type goes in "extra_type", for example "registermgen", and encryptedMember goes in
         * "extra_param", which initViews passes to getInformationRegister.
         */
        public final void start(Context context, String type, String encryptedMember) {
            Intent intent = new Intent(context, ScanCardActivity.class);
            intent.putExtra("extra_type", type);
            intent.putExtra("extra_param", encryptedMember);
            context.startActivity(intent);
        }
    }

    /** Sends the photo of the card to the OCR; its answer comes to ScanOcrResultHandler or ScanErrorHandler. */
    public static final class ImageCaptureCallback implements CameraCapture.Callback {
        public final ScanCardActivity activity;

        public ImageCaptureCallback(ScanCardActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCaptureSuccess(File photo) {
            byte[] bytes;
            try {
                // A read failure is handled as a capture error, so the failure dialog appears
                // instead of an OCR request without an image.
                bytes = CameraCapture.readBytes(photo);
            } catch (IOException e) {
                onError(e);
                return;
            }
            ((ImageView) activity.findCachedView(R.id.imgPreview)).setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            // The photo is Base64 without line breaks (NO_WRAP), wrapped in a RequestOcr of kind
            // "id_card" and serialised by Gson.
            String json = new Gson().toJson(new RequestOcr(Base64.encodeToString(bytes, Base64.NO_WRAP), "id_card"));
            // Returns right after launching; the answer arrives later through the repository
            // LiveData observed in initViews.
            GetOcrIdCardCoroutineKt.launchGetOcrIdCard(activity.searchStateViewModel, json);
        }

        @Override
        public void onError(Exception exception) {
            Timber.d("takePicture -> " + exception);
            // Any scan progress is hidden before the failure dialog is shown.
            activity.showProgress(false, false);
            showScanFailedDialog(activity);
        }
    }

    /**
     * Capture and deletePhotoFile both come through here with the name "scan_card.jpg", so they
     * refer to the same file.
     */
    public static File photoFile(Context context) {
        return CameraCapture.photoFile(context, "scan_card.jpg");
    }

    /** Tells that the card could not be read; OK shows the camera guide and the button again. */
    public static void showScanFailedDialog(ScanCardActivity activity) {
        // The negative button does nothing; only OK restores the guide.
        activity.showMessageDialog(activity.getString(R.string.mgen_scan_card_failed), new DialogButtonListener() {
            @Override
            public void onNegative(AlertDialog alertDialog) {
            }

            @Override
            public void onPositive(AlertDialog alertDialog) {
                activity.showGuide();
            }
        });
    }

    /** Removes the last photo of the card. */
    public void deletePhotoFile(Context context) {
        // The boolean from delete is ignored, so a file that is already gone is not reported.
        photoFile(context).delete();
    }

    /**
     * Undoes the preview: hides it and shows the outline, the take-photo controls, the texts and
     * the foreigner button again.
     */
    public void showGuide() {
        findCachedView(R.id.imgPreview).setVisibility(View.GONE);
        findCachedView(R.id.imgOutline).setVisibility(View.VISIBLE);
        findCachedView(R.id.btnTakePhoto).setVisibility(View.VISIBLE);
        findCachedView(R.id.layoutTakePhoto).setVisibility(View.VISIBLE);
        findCachedView(R.id.tvCamera).setVisibility(View.VISIBLE);
        findCachedView(R.id.text_view1).setVisibility(View.VISIBLE);
        findCachedView(R.id.text_top).setVisibility(View.VISIBLE);
        findCachedView(R.id.btn_foreigner).setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mgen_scan_card;
    }

    @Override
    public void initViews() {
        setToolbarTitle(getString(R.string.mgen_scan_card_title));
        Intent intent = getIntent();
        // If the intent carries no extras, extraType and extraParam stay null.
        if (intent != null) {
            extraType = intent.getStringExtra("extra_type");
            extraParam = intent.getStringExtra("extra_param");
        }
        // Created before the click listeners that may use it.
        imageCapture = new CameraCapture(this, photoFile(this), REQUEST_SCAN_CARD);
        searchStateViewModel = new ViewModelProvider(this).get(SearchStateViewModel.class);
        registerViewModel = new ViewModelProvider(this).get(RegisterViewModel.class);
        registerViewModel.setActivity(this);
        // OCR results go to ScanOcrResultHandler and OCR errors to ScanErrorHandler, each wrapped
        // for LiveData.
        searchStateViewModel.repository.getOcrResult().observe(this, new ScanLambdaObserver(new ScanOcrResultHandler(this)));
        searchStateViewModel.repository.getOcrError().observe(this, new ScanLambdaRelay(new ScanErrorHandler(this)));
        // RegisterViewModel's OTP-sent answer goes to ScanNavigateObserver.
        registerViewModel.getSentOtpLiveData().observe(this, new ScanNavigateObserver(this));
        ((Button) findCachedView(R.id.btnTakePhoto)).setOnClickListener(new ScanCardResetListener(this));
        ((TextView) findCachedView(R.id.btn_foreigner)).setOnClickListener(new ScanRetryClickListener(this));
        if ("registermgen".equals(extraType)) {
            // The request is sent before observing, but LiveData hands the latest value to an
            // observer once it becomes active, so an early answer is not lost; a null extraParam
            // is sent as "".
            registerViewModel.getInformationRegister(extraParam == null ? "" : extraParam);
            registerViewModel.getInformationRegisterLiveData().observe(this, new ScanCardObserver(new ScanOutlineAction(this)));
        }
        Timber.d("ScanCardActivity " + extraType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera results go to imageCapture first; only those it returns false for reach the base
        // class.
        if (!imageCapture.onActivityResult(requestCode, resultCode)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View findCachedView(int id) {
        // Only views that were found are cached, so an id not yet in the layout is looked up again
        // on the next call, and null is returned as it is.
        View view = viewCache.get(id);
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }
}
