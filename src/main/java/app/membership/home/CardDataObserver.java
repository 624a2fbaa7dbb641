/*
 * Renders a decrypted card model into the fragment's inc_mgen_card_header include. It stores the
 * model in AppConfig.cardModel, loads the background and card images, fills the point, cash, class
 * and expiry text, makes the header visible, and finally clears the fragment's loading state.
 * Every view lookup goes through the fragment, so values must only arrive while the fragment's
 * view and context exist; a null getContext fails the checkNotNull calls.
 */
package app.membership.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.common.AppConfig;
import app.ui.image.ImageLoader;
import app.core.util.AppUtils;
import app.encrypt.model.DecryptionMGenCardModel;

import com.valvaria.mgen.R;

import java.util.TimeZone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class CardDataObserver implements Observer {
    public final HomeFragment fragment;

    public CardDataObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        DecryptionMGenCardModel it = (DecryptionMGenCardModel) value;
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // The model is stored in the static field before any view work, so AppConfig.cardModel
        // already holds the latest card even if a later step throws.
        AppConfig.cardModel = it;
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        Context backgroundContext = homeFragment.getContext();
        Intrinsics.checkNotNull(backgroundContext);
        String background;
        // Null image URLs become empty strings so loadWithProgress always receives a non-null
        // path.
        if ((background = it.getImageBackground()) == null) {
            background = "";
        }

        ImageView backgroundView = (ImageView) homeFragment._$_findCachedViewById(R.id.inc_mgen_card_header).findViewById(R.id.cl_bg_my_card);
        Intrinsics.checkNotNullExpressionValue(backgroundView, "inc_mgen_card_header.cl_bg_my_card");
        imageLoader.loadWithProgress(backgroundContext, background, backgroundView);
        Context cardContext = homeFragment.getContext();
        Intrinsics.checkNotNull(cardContext);
        String cardImage;
        if ((cardImage = it.getImageCard()) == null) {
            cardImage = "";
        }

        ImageView cardView = (ImageView) homeFragment._$_findCachedViewById(R.id.inc_mgen_card_header).findViewById(R.id.imv_my_card);
        Intrinsics.checkNotNullExpressionValue(cardView, "inc_mgen_card_header.imv_my_card");
        imageLoader.loadWithProgress(cardContext, cardImage, cardView);
        ((View) homeFragment._$_findCachedViewById(R.id.inc_mgen_card_header)).setVisibility(View.VISIBLE);
        TextView pointView = (TextView) homeFragment._$_findCachedViewById(R.id.inc_mgen_card_header).findViewById(R.id.tv_card_point);
        Double point = it.getMgenPoint();
        // A null amount gives setText(null), which shows empty text; non-null values go through
        // AppUtils.formatAmount.
        pointView.setText(point != null ? AppUtils.formatAmount(point) : null);
        TextView cashView = (TextView) homeFragment._$_findCachedViewById(R.id.inc_mgen_card_header).findViewById(R.id.tv_card_mcash);
        Double cash = it.getMCash();
        cashView.setText(cash != null ? AppUtils.formatAmount(cash) : null);
        ((TextView) homeFragment._$_findCachedViewById(R.id.inc_mgen_card_header).findViewById(R.id.tv_class)).setText(it.getCardName());
        String expireDate;
        if ((expireDate = it.getExpiredDate()) == null) {
            expireDate = "";
        }

        // The expiry string is read as yyyy-MM-dd and rewritten as dd/MM/yyyy, with both formats
        // in UTC so the day cannot shift between zones and only the field order changes. A missing
        // expiry becomes an empty string, parse throws ParseException, the trace is printed and
        // date stays null.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = (Date) null;

        try {
            date = format.parse(expireDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String expiredText = null;
        if (date != null) {
            SimpleDateFormat displayFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            displayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            expiredText = displayFormat.format(date);
        }

        String expiredLabel = homeFragment.getString(R.string.my_profile_card_info_expired_date) + " " + expiredText;
        ((TextView) homeFragment._$_findCachedViewById(R.id.inc_mgen_card_header).findViewById(R.id.tv_expired)).setText(expiredLabel);
        // Loading is cleared only after every header field has been set.
        homeFragment.setLoading(false);
    }
}
