/*
 * Adds no members to ERSList142M2CoreFragment and is the @EFragment base that
 * ERSList142M2Fragment_ extends.
 */
package com.belvalia.ers.android.ui;

import org.androidannotations.annotations.EFragment;

@EFragment
public class ERSList142M2Fragment extends ERSList142M2CoreFragment {
}
