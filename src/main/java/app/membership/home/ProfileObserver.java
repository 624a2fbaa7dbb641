/*
 * Reacts to a loaded member profile in three stages. It copies name, gender, mobile, birthday and
 * email into MoEHelper user attributes, stores phone and birth year in AppConfig, and then asks
 * the HomeViewModel for home content, the member card and, when a device id can be encoded, the
 * badge. Among these steps it writes a language-dependent first name into the card header. The
 * context is fetched from the fragment repeatedly, and each fetch must be non-null.
 */
package app.membership.home;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.common.AppConfig;
import app.core.util.ModelEncodeKt;
import app.home.viewmodel.HomeViewModel;
import app.encrypt.model.MemberProfile;
import app.log.queue.Logger;
import app.util.AppIdValidator;
import app.push.model.Gender;

import com.valvaria.mgen.R;
import com.moe.pushlibrary.MoEHelper;

import java.util.TimeZone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import app.home.viewmodel.GetMyCardKt;

public final class ProfileObserver implements Observer {
    public final HomeFragment fragment;

    public ProfileObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        MemberProfile it = (MemberProfile) value;
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Context context = homeFragment.getContext();
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullExpressionValue(it, "it");
        MoEHelper.getInstance(context).setUserAttribute("USER_ATTRIBUTE_USER_FIRST_NAME", it.getFirstName());
        MoEHelper.getInstance(context).setUserAttribute("USER_ATTRIBUTE_USER_LAST_NAME", it.getLastName());
        MoEHelper.getInstance(context).setUserAttribute("USER_ATTRIBUTE_USER_NAME", it.getFirstName() + " " + it.getLastName());
        MoEHelper genderHelper = MoEHelper.getInstance(context);
        int genderCode = it.getGender();
        Gender gender;
        // Code 0 maps to MALE and 1 to FEMALE; any other code, for example 2 or -1, becomes OTHER.
        // The enum name is lowercased, so code 1 is sent as "female".
        switch (genderCode) {
            case 0:
                gender = Gender.MALE;
                break;
            case 1:
                gender = Gender.FEMALE;
                break;
            default:
                gender = Gender.OTHER;
        }

        String genderText = gender.toString().toLowerCase();
        genderHelper.setUserAttribute("USER_ATTRIBUTE_USER_GENDER", genderText);
        MoEHelper mobileHelper = MoEHelper.getInstance(context);
        String mobile = it.getPhoneNo();
        // Blank mobile numbers are not sent at all.
        if (!AppIdValidator.isBlank(mobile)) {
            mobileHelper.setUserAttribute("USER_ATTRIBUTE_USER_MOBILE", mobile);
        }

        String birthDay = it.getBirthDay();
        // No time zone is set, so this parse uses the device's default zone, unlike the UTC parse
        // used for the year below; the tracked birthday is therefore local midnight.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date;

        try {
            // A null birthday leaves the date null, so no birthday is tracked.
            if (birthDay != null) {
                date = format.parse(birthDay);
                Intrinsics.checkNotNullExpressionValue(date, "format.parse(dtStart)");
            } else {
                date = null;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }

        if (date != null) {
            MoEHelper birthdayHelper = MoEHelper.getInstance(context);
            try {
                // The key is a non-blank literal, so the birthday is always tracked through the
                // setUserAttribute branch.
                if (AppIdValidator.isBlank("USER_ATTRIBUTE_USER_BDAY")) {
                    Logger.log(new StringBuilder().append("Core_MoEHelper")
                            .append(" User attribute value cannot be null").toString());
                } else {
                    birthdayHelper.setUserAttribute("USER_ATTRIBUTE_USER_BDAY", date);
                }
            } catch (Exception e) {
                Logger.error("Core_MoEHelper setUserAttribute() : ", e);
            }
        }

        MoEHelper.getInstance(context).setUserAttribute("USER_ATTRIBUTE_USER_EMAIL", it.getEmail());
        // AppConfig.phone takes the raw phone number even when it is blank, unlike the mobile
        // attribute above.
        AppConfig.phone = it.getPhoneNo();
        String birthDayText = it.getBirthDay();
        Date birthDate;
        if (birthDayText != null) {
            // The birthday is parsed again, this time in UTC, and only its year is kept; a missing
            // or unparseable birthday leaves AppConfig.year null. For valid yyyy-MM-dd input the
            // year format gives back the first four digits unchanged.
            SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            try {
                birthDate = utcFormat.parse(birthDayText);
            } catch (ParseException e) {
                e.printStackTrace();
                birthDate = null;
            }
        } else {
            birthDate = null;
        }

        String birthYear;
        if (birthDate == null) {
            birthYear = null;
        } else {
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
            yearFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            birthYear = yearFormat.format(birthDate);
        }

        AppConfig.year = birthYear;
        HomeViewModel viewModel = homeFragment.getHomeViewModel();
        int club = it.getClub();
        // Level arrives as a string and must be numeric; a non-numeric value throws
        // NumberFormatException and stops the home, card, name and badge steps below.
        int level = Integer.parseInt(it.getLevel());
        Context homeContext = homeFragment.getContext();
        Intrinsics.checkNotNull(homeContext);
        // The logged-in state is passed as 1 or 0.
        viewModel.getHome(club, level, homeContext, homeFragment.getService().isLoggedIn() ? 1 : 0, it.getMemberId());
        HomeViewModel cardViewModel = homeFragment.getHomeViewModel();
        // The card request uses the service's member id rather than the profile's, encrypted with
        // the token.
        String encrypted = ModelEncodeKt.encryptWithToken(homeFragment.getService().getMemberId());
        Intrinsics.checkNotNull(encrypted);
        Intrinsics.checkNotNullParameter(encrypted, "encrypt");
        GetMyCardKt.getMyCard(cardViewModel, encrypted);
        TextView nameView = (TextView) homeFragment._$_findCachedViewById(R.id.inc_mgen_card_header).findViewById(R.id.tv_card_first_name);
        String firstName;
        // With language "th", getFirstName is preferred and getFirstNameEn is the fallback; any
        // other language reverses that order.
        if (Intrinsics.areEqual(homeFragment.getService().getLanguage(), "th")) {
            firstName = it.getFirstName();
            if (firstName == null) {
                firstName = it.getFirstNameEn();
            }
        } else {
            firstName = it.getFirstNameEn();
            if (firstName == null) {
                firstName = it.getFirstName();
            }
        }

        nameView.setText(String.valueOf(firstName));
        Context deviceContext = homeFragment.getContext();
        Intrinsics.checkNotNull(deviceContext);
        // The device id is encoded once as a test and again for the request; a null result skips
        // the badge call.
        if (ModelEncodeKt.encodeDeviceId(deviceContext, it.getMemberId()) != null) {
            HomeViewModel badgeViewModel = homeFragment.getHomeViewModel();
            Context badgeContext = homeFragment.getContext();
            Intrinsics.checkNotNull(badgeContext);
            String deviceId = ModelEncodeKt.encodeDeviceId(badgeContext, it.getMemberId());
            Intrinsics.checkNotNull(deviceId);
            badgeViewModel.getBadge(deviceId);
        }
    }
}
