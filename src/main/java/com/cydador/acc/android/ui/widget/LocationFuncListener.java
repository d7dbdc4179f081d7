/*
 * Callback that hands the map picker's chosen place to a listener.
 */
package com.cydador.acc.android.ui.widget;

import com.belvalia.map.MapPickerResult;

public interface LocationFuncListener {
    void onMapResult(MapPickerResult result);
}
