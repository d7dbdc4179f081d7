/*
 * Adds nothing to ERSList141M2CoreFragment; all its behaviour comes from that class.
 */
package com.belvalia.ers.android.ui;

import org.androidannotations.annotations.EFragment;

@EFragment
public class ERSList141M2Fragment extends ERSList141M2CoreFragment {
}
