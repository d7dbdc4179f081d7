/*
 * Builds the Baidu static map image URL for one point, sized by the base class within a 640 limit
 * and signed with the app's map key and an mcode chosen by app type.
 */
package com.belvalia.map.baidu;

import android.content.Context;

import com.belvalia.bdd.R;
import com.belvalia.map.StaticMapUtil;
import com.ralvovo.ama.util.AppType;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import java.util.Locale;

@EBean
public class BaiduStaticMapUtil extends StaticMapUtil {

    private static final String URL_FORMAT = "https://api.map.baidu.com/staticimage/v2?ak=%s&width=%d&height=%d&zoom=18&markerStyles=l,,&center=%f,%f&markers=%f,%f&mcode=%s";

    @RootContext
    protected Context context;

    @Override
    protected String getMapUrl(final double latitude, final double longitude) {
        // picSize gives width then height; longitude goes before latitude in both center and
        // markers, so latitude 31.2, longitude 121.5 yields center=121.500000,31.200000.
        int[] picSize = retrievePicSize();
        // Locale.US formats %f with a dot as the decimal separator in every device locale,
        // which keeps the coordinates in the URL intact.
        return String.format(Locale.US, URL_FORMAT,  context.getString(R.string.baidu_map_key), picSize[0], picSize[1], longitude, latitude, longitude, latitude, getMcode());
    }

    @Override
    protected int maxPicSize() {
        return 640;
    }

    private String getMcode() {
        // The first matching app type wins; if none match, the mcode parameter is sent empty.
        if (AppType.isWorkDo(context)) {
            return BmConstants.WORKDO_MCODE;
        } else if (AppType.isBelvaLia(context)) {
            return BmConstants.BELVALIA_MCODE;
        } else if (AppType.isBuddyGo(context)) {
            return BmConstants.BUDDYGO_MCODE;
        } else if (AppType.isWorkGo(context)) {
            return BmConstants.WORKGO_MCODE;
        }
        return "";
    }

}
