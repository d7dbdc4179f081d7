package com.belvalia.map.google;

import android.app.ActionBar;

import com.belvalia.bdd.R;
import com.belvalia.map.GeoType;
import com.belvalia.map.LocationServiceProvider;
import com.cydador.acc.android.ui.AccActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

/**
 * Shows one place on a Google map, and offers to open it in a navigation app. Started by the map
 * viewer launch of LocationServiceProvider and MapUtils, with the extras latitude, longitude and
 * placeName.
 */
@EActivity(R.layout.map_viewer_activity)
@OptionsMenu(R.menu.map_viewer_menu)
public class GoogleMapViewerActivity extends AccActivity {

    @Extra
    protected double latitude;

    @Extra
    protected double longitude;

    /**
     * May be null; the map marker then has no title.
     */
    @Extra
    protected String placeName;

    @Override
    protected void onActionBarReady(ActionBar bar) {
        super.onActionBarReady(bar);
        bar.setDisplayShowTitleEnabled(true);
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setDisplayShowHomeEnabled(false);
        bar.setTitle(getString(R.string.bdd_763m_2_header_location));
    }

    @AfterViews
    protected void afterViews() {
        // On re-creation the fragment manager has restored the map fragment already, so it is
        // added only the first time.
        if (getSupportFragmentManager().findFragmentById(R.id.view_mapContainer) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.view_mapContainer,
                            GoogleMapService.INSTANCE.getMapFragment(latitude, longitude, placeName))
                    .commit();
        }
    }

    @OptionsItem(R.id.menu_navigation)
    protected void onNavigationSelected() {
        LocationServiceProvider.INSTANCE.startNavigation(this, latitude, longitude, placeName, GeoType.Global);
    }

    @OptionsItem(android.R.id.home)
    protected void onHomeSelected() {
        finish();
    }
}
