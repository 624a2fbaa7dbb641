/*
 * Runs one CameraCapture created with REQUEST_TAKE_PHOTO and one OTPViewModel. Each successful
 * capture replaces Companion.image with the photo's Base64 text, shows the photo and enables
 * Confirm, which is disabled until then. Confirm sends the OTP for the cardType and phoneNo from
 * the start extras, and the answer returns to TakePhotoResultObserver. Camera results pass through
 * imageCapture first, and views are cached in viewCache.
 */
package com.valvaria.mgen.ui.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.valvaria.mgen.R;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.core.base.ToolbarActivity;
import app.core.data.InfoDialogFragment;
import app.mcard.register.callbacks.TakePhotoDialogListener;
import app.mcard.register.callbacks.TakePhotoNoOpListener;
import app.mcard.register.callbacks.TakePhotoResultObserver;
import app.register.viewmodel.OTPViewModel;
import timber.log.Timber;

/**
 * The photo of the new member holding the ID card, taken by the device's camera app after the
 * registration form is checked (Member/CheckMember). The photo is kept in Companion for
 * Member/AddImageSelfie once the member exists (OtpConsentObserver); Confirm asks for the OTP of
 * the phone number, and TakePhotoResultObserver opens the OTP screen for the flow type (cardType).
 */
public final class TakePhotoWithIdCardActivity extends ToolbarActivity {
    /**
     * A single static instance, so its image outlives this screen and stays set until the next
     * successful photo.
     */
    public static final Companion Companion = new Companion();
    /**
     * Request code for this screen's capture, distinct from ScanCardActivity's 31.
     */
    public static final int REQUEST_TAKE_PHOTO = 32;

    public InfoDialogFragment mGenInfoTakePhotoWithCardDialog;
    public String cardType;
    public String phoneNo;
    public CameraCapture imageCapture;
    public OTPViewModel otpViewModel;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final class Companion {
        /** The last photo with the ID card, Base64 (JPEG as the camera app wrote it). */
        public String image = "";

        public final String getImage() {
            return image;
        }
    }

    /** Opens the screen for a flow type and the phone number the OTP goes to. */
    public static void start(Context context, String type, String phoneNo) {
        Intent intent = new Intent(context, TakePhotoWithIdCardActivity.class);
        // initViews reads these back: "extra_type" into cardType and "extra_param" into phoneNo.
        intent.putExtra("extra_type", type);
        intent.putExtra("extra_param", phoneNo);
        context.startActivity(intent);
    }

    public static File photoFile(Context context) {
        // Every capture on this screen uses the name "photo_with_id_card.jpg".
        return CameraCapture.photoFile(context, "photo_with_id_card.jpg");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mgen_take_photo_with_id_card;
    }

    @Override
    public void initViews() {
        setToolbarTitle(getString(R.string.mgen_take_photo_title));
        Intent intent = getIntent();
        if (intent != null) {
            cardType = intent.getStringExtra("extra_type");
            phoneNo = intent.getStringExtra("extra_param");
        }
        imageCapture = new CameraCapture(this, photoFile(this), REQUEST_TAKE_PHOTO);
        otpViewModel = new ViewModelProvider(this).get(OTPViewModel.class);
        otpViewModel.getSentOtpResult().observe(this, new TakePhotoResultObserver(this));
        findCachedView(R.id.imgPhoto).setOnClickListener(TakePhotoNoOpListener.INSTANCE);
        findCachedView(R.id.imgHowTo).setOnClickListener(new TakePhotoDialogListener(this));
        findCachedView(R.id.btnTakePhoto).setOnClickListener(view -> takePhoto());
        // A missing type is sent as "register" and a missing phone number as "".
        findCachedView(R.id.btnConfirm).setOnClickListener(view ->
                otpViewModel.sendOtp(this, cardType == null ? "register" : cardType, phoneNo == null ? "" : phoneNo));
        // Stays disabled until the first successful capture enables it.
        findCachedView(R.id.btnConfirm).setEnabled(false);
    }

    public final void takePhoto() {
        // The main executor runs the callbacks on the main thread, where the views below can be
        // changed.
        imageCapture.takePicture(ContextCompat.getMainExecutor(this), new CameraCapture.Callback() {
            @Override
            public void onCaptureSuccess(File photo) {
                byte[] bytes;
                try {
                    bytes = CameraCapture.readBytes(photo);
                } catch (IOException e) {
                    // A read failure goes to onError and leaves the image and Confirm as they
                    // were.
                    onError(e);
                    return;
                }
                // NO_WRAP gives one line of Base64; this replaces any earlier photo.
                Companion.image = Base64.encodeToString(bytes, Base64.NO_WRAP);
                ((ImageView) findCachedView(R.id.imgPhoto)).setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                ((Button) findCachedView(R.id.btnConfirm)).setEnabled(true);
            }

            @Override
            public void onError(Exception exception) {
                // Only logged, with no dialog; Confirm keeps its state, so a failed first photo
                // leaves it disabled.
                Timber.d("takePicture -> " + exception);
            }
        });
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
        // Only views that were found are cached; a null result is looked up again on the next
        // call.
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
