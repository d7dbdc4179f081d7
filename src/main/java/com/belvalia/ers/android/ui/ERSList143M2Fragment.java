/*
 * Adds no members to ERSList143M2CoreFragment and is the @EFragment base that
 * ERSList143M2Fragment_ extends.
 */
package com.belvalia.ers.android.ui;

import org.androidannotations.annotations.EFragment;

@EFragment
public class ERSList143M2Fragment extends ERSList143M2CoreFragment {
}
