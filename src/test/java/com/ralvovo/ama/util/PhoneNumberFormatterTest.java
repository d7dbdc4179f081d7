/*
 * Checks the singleton PhoneNumberFormatter after confirming that the app's own resources load.
 */
package com.ralvovo.ama.util;

import static org.junit.Assert.assertEquals;

import com.belvalia.bdd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneNumberFormatterTest {

    @Test
    public void formatsInternationalNumbersAndKeepsOthers() {
        // The app's own resources are loaded from the APK that aapt made.
        assertEquals("BDD", RuntimeEnvironment.getApplication().getString(R.string.app_name));

        PhoneNumberFormatter formatter = PhoneNumberFormatter.getInstance();
        // An international number is spaced into groups, a local one is returned unchanged, and
        // prefixFormat puts a plus before a bare country-code number.
        assertEquals("+886 912 345 678", formatter.format("+886912345678"));
        assertEquals("0912345678", formatter.format("0912345678"));
        assertEquals("+886912345678", formatter.prefixFormat("886912345678"));
    }
}
