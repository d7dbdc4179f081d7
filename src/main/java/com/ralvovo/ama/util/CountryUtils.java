package com.ralvovo.ama.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import java.util.Locale;

/**
 * Country facts: region codes from the SIM card, network or locale, country calling codes and
 * country names. Whether the user is in China is answered by the CountryRetriever that the app
 * sets at start.
 */
@EBean(scope = EBean.Scope.Singleton)
public class CountryUtils {

    private static final String REGION_CHINA = "CN";

    @RootContext
    protected Context context;

    private CountryRetriever countryRetriever;

    public void setCountryRetriever(CountryRetriever countryRetriever) {
        this.countryRetriever = countryRetriever;
    }

    /**
     * Asks the CountryRetriever; before one is set, the device's default region decides.
     */
    public boolean isLocateAtChina() {
        if (countryRetriever != null) {
            return countryRetriever.isLocateAtChina();
        }
        return REGION_CHINA.equals(getDefaultRegionCode(context));
    }

    /**
     * The SIM card's country in upper case, such as "TW", or an empty string without a SIM.
     */
    public static String getSimCardCountryIso(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = tm == null ? null : tm.getSimCountryIso();
        return iso == null ? "" : iso.toUpperCase(Locale.US);
    }

    /**
     * The region to preselect for phone numbers: the SIM card's country, else the mobile
     * network's, else the default locale's. Only regions that have a calling code count.
     */
    public static String getDefaultRegionCode(Context context) {
        String region = getSimCardCountryIso(context);
        if (getCountryCode(region) != 0) {
            return region;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String network = tm == null ? null : tm.getNetworkCountryIso();
        if (network != null && getCountryCode(network.toUpperCase(Locale.US)) != 0) {
            return network.toUpperCase(Locale.US);
        }
        return Locale.getDefault().getCountry().toUpperCase(Locale.US);
    }

    /**
     * The calling code of a region, such as 886 for "TW"; 0 for an unknown region.
     */
    public static int getCountryCode(String regionCode) {
        if (regionCode == null) {
            return 0;
        }
        return PhoneNumberUtil.getInstance().getCountryCodeForRegion(regionCode.toUpperCase(Locale.US));
    }

    /**
     * The country's name in the user's language, such as "Taiwan" for "TW".
     */
    public static String getCountryNameFromEnum(String regionCode, Context context) {
        if (regionCode == null) {
            return "";
        }
        Locale userLocale = context.getResources().getConfiguration().locale;
        return new Locale("", regionCode.toUpperCase(Locale.US)).getDisplayCountry(userLocale);
    }
}
