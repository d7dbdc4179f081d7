/*
 * Carries the tab type that should become checked; the field is package-private.
 */
package com.cydador.bdd.android.ui.social.tab;

import com.cydador.bdd.android.ui.social.TenantTypeTabEnum;

public class RadioTabMessage {
    TenantTypeTabEnum targetCheckedTab;
}
