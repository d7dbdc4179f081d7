/*
 * Maps an AddressField to the matching PostalAddress setter or getter, so callers can read or
 * write a field chosen at runtime. Only COUNTRY, ADMIN_AREA, LOCALITY, DEPENDENT_LOCALITY,
 * STREET_ADDRESS and POSTAL_CODE have branches. SORTING_CODE, RECIPIENT and ORGANIZATION are
 * ignored when setting.
 */
package com.belvalia.codegen.widget.addressinput;

import com.ralvovo.ama.data.PostalAddress;

public class AddressUtils {

    /**
     * A null field matches no branch, so the address is left unchanged.
     */
    public static void setPostalAddressValue(PostalAddress address, AddressField addressField, String value) {
        if (addressField == AddressField.COUNTRY) {
            address.setCountry(value);
        } else if (addressField == AddressField.ADMIN_AREA) {
            address.setAdminArea(value);
        } else if (addressField == AddressField.LOCALITY) {
            address.setLocality(value);
        } else if (addressField == AddressField.DEPENDENT_LOCALITY) {
            address.setDependentLocality(value);
        } else if (addressField == AddressField.STREET_ADDRESS) {
            address.setStreetAddress(value);
        } else if (addressField == AddressField.POSTAL_CODE) {
            address.setPostalCode(value);
        }
    }

    public static String getPostalAddressValue(PostalAddress address, AddressField addressField) {
        if (addressField == AddressField.COUNTRY) {
            return address.getCountry();
        } else if (addressField == AddressField.ADMIN_AREA) {
            return address.getAdminArea();
        } else if (addressField == AddressField.LOCALITY) {
            return address.getLocality();
        } else if (addressField == AddressField.DEPENDENT_LOCALITY) {
            return address.getDependentLocality();
        } else if (addressField == AddressField.STREET_ADDRESS) {
            return address.getStreetAddress();
        } else if (addressField == AddressField.POSTAL_CODE) {
            return address.getPostalCode();
        }

        // Reached for SORTING_CODE, RECIPIENT, ORGANIZATION or null, which all read as an empty
        // string.
        return "";
    }
}
