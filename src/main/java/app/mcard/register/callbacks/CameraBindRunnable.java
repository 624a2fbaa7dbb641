/*
 * Sets up the scan screen's camera in one pass. It builds the capture use case and stores it on
 * the host, then waits on the provider future and clears the use cases of every lifecycle camera.
 * Last, it binds the capture use case and the one built as imageAnalysis to the host and attaches
 * the PreviewView surface. It reads the tvCamera view's display, so that view must be attached to
 * a display when run executes.
 */
package app.mcard.register.callbacks;

import android.util.DisplayMetrics;
import android.util.Size;

import androidx.camera.lifecycle.LifecycleCamera;
import androidx.camera.lifecycle.LifecycleCameraRepository;
import androidx.camera.view.PreviewView;

import com.google.common.util.concurrent.ListenableFuture;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.register.ScanCardActivity;

import f.d.b.k2;
import f.d.b.u1;
import f.d.b.w1;
import f.d.b.x2;

import java.util.LinkedHashSet;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class CameraBindRunnable implements Runnable {
    /**
     * Binds the camera use cases: it builds the image capture and the preview for the
     * display's aspect ratio and rotation, unbinds all previously bound use cases and binds
     * the new ones to the activity's lifecycle.
     */
    
    public CameraBindRunnable(ScanCardActivity activity, ListenableFuture cameraProviderFuture) {
        super();
        this.activity = activity;
        this.cameraProviderFuture = cameraProviderFuture;
    }

    public final ScanCardActivity activity;
    public final ListenableFuture cameraProviderFuture;

    @Override
    public final void run() {
        try {
            ScanCardActivity host = this.activity;
            ListenableFuture cameraProviderFuture = this.cameraProviderFuture;
            ScanCardActivity.Companion companion = ScanCardActivity.companion;
            Intrinsics.checkNotNullParameter(host, "this$0");
            Intrinsics.checkNotNullParameter(cameraProviderFuture, "$cameraProviderFuture");
            k2.e_2 imageCaptureBuilder =
                    new k2.e_2();
            // Every option is set as OPTIONAL on the builder's config, and the same 1920x1080 size
            // is given under two keys.
            imageCaptureBuilder.a.F(f.d.b.n3.f1.A, f.d.b.n3.z0.c.OPTIONAL,
                            2);

            imageCaptureBuilder.a.F(f.d.b.n3.k1.j, f.d.b.n3.z0.c.OPTIONAL,
                            new Size(1920, 1080));

            imageCaptureBuilder.a.F(f.d.b.n3.k1.i, f.d.b.n3.z0.c.OPTIONAL,
                            new Size(1920, 1080));
            // Stored on the host before the provider is fetched, so it is kept even if get() or
            // the null check below fails.
            host.imageCapture = imageCaptureBuilder.e();
            // get() blocks the calling thread until the future completes; a failed future throws
            // here and leaves through the outer catch.
            f.d.c.f_2 cameraProvider = (f.d.c.f_2) cameraProviderFuture.get();
            // The host field is assigned before the null check, so when initialization fails it
            // holds null.
            host.cameraProviderFuture = cameraProvider;
            if (cameraProvider == null) {
                throw new IllegalStateException("Camera initialization failed.");
            }
            LinkedHashSet<u1> cameraFilters = new LinkedHashSet<>();
            // The selector holds a single filter built from host.lensFacing, so a change to
            // lensFacing only takes effect on the next run.
            cameraFilters.add(new f.d.b.n3.o1(host.lensFacing));
            w1 cameraSelector = new w1(cameraFilters);
            Intrinsics.checkNotNullExpressionValue(cameraSelector, "Builder().requireLensFacing(lensFacing).build()");

            x2.b imageAnalysisBuilder =
                    new x2.b();
            DisplayMetrics metrics = new DisplayMetrics();
            ((PreviewView) host.findCachedView(R.id.tvCamera)).getDisplay().getRealMetrics(metrics);
            // Long side over short side, so the ratio is at least 1 in either orientation:
            // 2400x1080 gives 2.22. A zero side gives Infinity rather than an exception.
            double previewRatio =
                    (double) Math.max(metrics.widthPixels, metrics.heightPixels) / Math.min(metrics.widthPixels, metrics.heightPixels);
            // Picks 0 when the ratio is nearer 4:3, else 1. For 2.22 the distances are 0.89 and
            // 0.44, so 1 is chosen; ties and Infinity go to 0.
            imageAnalysisBuilder.a.F(f.d.b.n3.k1.e,
                    f.d.b.n3.z0.c.OPTIONAL, Math.abs(previewRatio - 4.0D / 3.0D) <= Math.abs(previewRatio - 16.0D / 9.0D) ? 0 : 1);
            // Rotation comes from the same display the metrics were read from.
            imageAnalysisBuilder.g(((PreviewView) host.findCachedView(R.id.tvCamera)).getDisplay().getRotation());

            x2 imageAnalysis = imageAnalysisBuilder.e();
            Intrinsics.checkNotNullExpressionValue(imageAnalysis, "Builder()\n            .s…ion)\n            .build()");

            f.b.f.a_2.f();
            // unbinds every use case bound so far
            LifecycleCameraRepository repository = cameraProvider.d;
            // Locks are taken repository first, then each camera, and the repository lock is held
            // for the whole sweep.
            synchronized (repository.a) {
                for (LifecycleCameraRepository.a_2 key : repository.b_3.keySet()) {
                    LifecycleCamera camera = repository.b_3.get(key);
                    synchronized (camera.a) {
                        f.d.b.o3.g_2 useCaseAdapter = camera.c;
                        useCaseAdapter.s(useCaseAdapter.q());
                    }
                    repository.f(camera.i());
                }
            }
            try {
                // Binds with the host as lifecycle owner. A failure is only logged: run returns
                // normally, host.imageAnalysis keeps its old value and the surface provider below
                // is not attached.
                host.imageAnalysis = cameraProvider.a(host, cameraSelector, null, imageAnalysis, host.imageCapture);
                imageAnalysis.E(((PreviewView) host.findCachedView(R.id.tvCamera)).getSurfaceProvider());
            } catch (Exception exc) {
                Timber.d(Intrinsics.stringPlus("Use case binding failed ", exc));
            }
        } catch (Throwable thrown) {
            // Everything else, including the IllegalStateException above and what get() throws,
            // leaves run unchanged.
            throw rethrow(thrown);
        }
    }

    // rethrows the checked exceptions of Future.get() without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
