/*
 * Holds a user's personal profile: name, gender, region, time zone with a localized form, chosen
 * and available locales, currency, the regions with time zones on offer, free-text profile
 * entries, and moment visibility settings. Every field is nullable and starts null. The copy
 * constructor and dbgstr each handle all sixteen fields, so a field added here must be added to
 * both.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;

/**
 * Module: belvalia
 */
public abstract class MyPersonalCoreData extends AmaData implements
        Serializable {

    private static final long serialVersionUID = 1;


    /********************************** fields ***************************************/

    public String firstName = null;
    public String lastName = null;
    public GenderEnum gender = null;
    public CountryEnum region = null;
    public String timeZone = null;
    public String timeZoneL10N = null;
    public LocaleEnum locale = null;
    public List<LocaleData> locales = null;
    public CurrencyEnum currency = null;
    public List<RegionTimezoneData> availRegion = null;
    
    public String aboutMe = null;
    public String company = null;
    public String position = null;
    public String professional = null;
    /**
     * Boolean rather than boolean, so null (unset) is distinct from false and must be checked
     * before unboxing.
     */
    public Boolean publicMoment = null;
    /**
     * Integer, so null means unset; unboxing a null value into an int throws NullPointerException.
     */
    public Integer numNonBuddyPubMoment = null;
    /*********************************************************************************/

    public MyPersonalCoreData() {
    }

    /**
     * Field-by-field reference copy. The locales and availRegion lists are shared with inXferData,
     * not duplicated, so adding to one list shows in both objects. A null inXferData throws
     * NullPointerException.
     */
    public MyPersonalCoreData(final MyPersonalCoreData inXferData) throws Exception {
        firstName = inXferData.firstName;
        lastName = inXferData.lastName;
        gender = inXferData.gender;
        region = inXferData.region;
        timeZone = inXferData.timeZone;
        timeZoneL10N = inXferData.timeZoneL10N;
        locale = inXferData.locale;
        locales = inXferData.locales;
        currency = inXferData.currency;
        availRegion = inXferData.availRegion;
        aboutMe = inXferData.aboutMe;
        company = inXferData.company;
        position = inXferData.position;
        professional = inXferData.professional;
        publicMoment = inXferData.publicMoment;
        numNonBuddyPubMoment = inXferData.numNonBuddyPubMoment;
    }

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            // Output runs ClassName@hexIdentityHash[firstName=...,...,numNonBuddyPubMoment=...] in
            // declaration order; enum fields print through their toString, and null ones print as
            // null. A failure while appending is logged at debug level and yields the partial
            // string.
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("firstName=").append(firstName).append(",");
            sb.append("lastName=").append(lastName).append(",");
            sb.append("gender=").append(gender).append(",");
            sb.append("region=").append(region).append(",");
            sb.append("timeZone=").append(timeZone).append(",");
            sb.append("timeZoneL10N=").append(timeZoneL10N).append(",");
            sb.append("locale=").append(locale).append(",");
            sb.append("locales=").append(locales).append(",");
            sb.append("currency=").append(currency).append(",");
            sb.append("availRegion=").append(availRegion).append(",");
            sb.append("aboutMe=").append(aboutMe).append(",");
            sb.append("company=").append(company).append(",");
            sb.append("position=").append(position).append(",");
            sb.append("professional=").append(professional).append(",");
            sb.append("publicMoment=").append(publicMoment).append(",");
            sb.append("numNonBuddyPubMoment=").append(numNonBuddyPubMoment).append("]");
        } catch (Exception e) {
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
