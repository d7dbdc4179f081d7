/*
 * Two reload callbacks; each implementer decides what its reload does.
 */
package com.belvalia.ccn.android.ui;

public interface CCNInterface {
    public void reloadCCNList102M2();
    public void reloadCCNList102M2NotResearchWifiGps();
}
