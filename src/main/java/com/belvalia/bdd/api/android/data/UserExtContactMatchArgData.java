/*
 * Carries the arguments for matching a list of mobile contacts within a country. toString prints
 * contactList and country, but not batchKeyItems.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserExtContactMatchArgData implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(UserExtContactMatchArgData.class);

    public UserExtPk[] batchKeyItems;

    public List<MobileContactData> contactList = null;

    public CountryEnum country = null;

    public String toString() {
        StringBuilder s = new StringBuilder();

        try {
            s.append(getClass().getName());
            s.append('@').append(Integer.toHexString(System.identityHashCode(this)));
            s.append("[");
            final String separator = ",";

            s.append("contactList");
            s.append("=");
            // The list's own toString renders each MobileContactData, so this log text grows with
            // the contact count. An exception from any element ends the text here.
            s.append(this.contactList);
            s.append(separator);

            s.append("country");
            s.append("=");
            s.append(this.country);

            s.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return s.toString();
    }
}
