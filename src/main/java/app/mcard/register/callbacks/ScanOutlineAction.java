package app.mcard.register.callbacks;

import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.AppConfig;
import app.encrypt.model.RegisterMemberProfile;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.register.ScanCardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets up the scan screen from the member profile. Without the ID number flag the card outline
 * is shown and the user is not a foreigner; otherwise the take-photo button is hidden, the
 * foreigner button is shown and AppConfig "isForeigner" is set to true.
 */
public final class ScanOutlineAction extends Lambda implements Function1 {
    
    public ScanOutlineAction(ScanCardActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final ScanCardActivity activity;

    @Override
    public Object invoke(Object obj) {
        RegisterMemberProfile it = (RegisterMemberProfile) obj;
        // A flag of zero means the scan flow with the card outline; any other value means the
        // foreigner path.
        if (it.getFlagIdNo() == 0) {
            (this.activity.findCachedView(R.id.imgOutline)).setVisibility(android.view.View.VISIBLE);
            AppConfig appconfig = AppConfig.INSTANCE;
            // AppConfig is a global flag, so this setting stays in effect for later screens.
            AppConfig.isForeigner = false;
        } else {
            ((RelativeLayout) this.activity.findCachedView(R.id.rl_btnTakePhoto)).setVisibility(android.view.View.GONE);
            ((TextView) this.activity.findCachedView(R.id.btn_foreigner)).setVisibility(android.view.View.VISIBLE);
            AppConfig.isForeigner = true;
        }
        return Unit.INSTANCE;
    }
}
