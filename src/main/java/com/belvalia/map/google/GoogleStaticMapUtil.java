/*
 * Builds the Google static map image URL for one point, sized by the base class within a 320
 * limit, at scale 4, with the key from the app's string resources.
 */
package com.belvalia.map.google;

import com.belvalia.bdd.R;
import com.belvalia.map.StaticMapUtil;
import com.ralvovo.ama.CoreApplication_;

import java.util.Locale;

public class GoogleStaticMapUtil extends StaticMapUtil {

    private static final String URL_FORMAT = "https://maps.googleapis.com/maps/api/staticmap?size=%dx%d&zoom=17&center=%f,%f&markers=%f,%f&scale=4&key=%s";
    private static final String apiKey = "";
    //TODO more security way to keep google apiKey?

    @Override
    protected String getMapUrl(final double latitude, final double longitude) {
        int[] picSize = retrievePicSize();
        String key = CoreApplication_.getInstance().getString(R.string.google_map_key);
        // Latitude comes first here: latitude 31.2, longitude 121.5 gives
        // center=31.200000,121.500000.
        return String.format(Locale.US, URL_FORMAT,  picSize[0], picSize[1], latitude, longitude, latitude, longitude, key);
    }

    @Override
    protected int maxPicSize() {
        return 320;
    }

}
