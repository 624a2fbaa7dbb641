package app.ui.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valvaria.mgen.R;

import app.core.util.Strings;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();
    /**
     * Loads the image from the url to the image view
     *
     * @param url     The image url
     * @param options Request options for image
     * @param imageView     The destination image view
     */
    public final void load(Context context, String url, RequestOptions options, ImageView imageView) {
        // A null url, options or imageView fails here, before the context check, so a missing
        // context returns quietly only when the other arguments are present.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(options, "requestOptions");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // With no context there is nothing for Glide to bind to, so the call does nothing.
        if (context == null) {
            return;
        }

//        initialize and load the image
        RequestManager requester = Glide.with(context);
        Objects.requireNonNull(requester);
        RequestBuilder builder = requester.as(Drawable.class).load(url);
        // The same drawable is passed as the default-image options and as a separate argument, and
        // 0.5F is handed on with the caller's options.
        builder = (RequestBuilder) Strings.applyOptions((RequestOptions) Strings.placeholderOptions(R.drawable.icon_major_default), R.drawable.icon_major_default, builder, options, 0.5F);

        ((RequestBuilder) builder.diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
    }

    /**
     * Loads the image with progress bar
     *
     * @param context app context
     * @param url     The image url
     * @param imageView     The destination image view
     */
    public final void loadWithProgress(Context context, String url, ImageView imageView) {
        // The url and imageView are checked first; a null context then fails at the next check
        // instead of returning quietly as in load.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");

        /*
         * Create placeholder for image while it is loading
         */
        Intrinsics.checkNotNull(context);
        // The spinner is used both as the placeholder and as the error drawable, so a failed load
        // keeps showing it.
        CircularProgressDrawable progress = new CircularProgressDrawable(context);
        progress.setStrokeWidth(5.0f);
        progress.setCenterRadius(30.0f);
        // The color comes from the gold_main resource of the given context.
        int clr = context.getResources().getColor(R.color.gold_main);
        progress.setColorSchemeColors(clr);
        progress.start();
        RequestBuilder builder = Glide.with(context).asDrawable().load(url);

        builder = (RequestBuilder) ((RequestBuilder) builder.placeholder(progress)).error(progress);
        // The same 0.5F value is used as in load.
        builder.thumbnail(0.5F);
        ((RequestBuilder) builder.diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
    }
}
