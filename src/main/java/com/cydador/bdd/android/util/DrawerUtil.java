/*
 * Sets up an activity's action bar and left navigation drawer. The bar's home button shows a
 * hamburger icon, initLeftDrawer puts a domain-switching fragment in the left_drawer container,
 * and invalidateDrawer toggles that drawer.
 */
package com.cydador.bdd.android.util;

import android.app.ActionBar;
import android.app.Activity;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.switchDomainDrawer.BDD758MSwitchDomainDrawerFragment;

public class DrawerUtil {
    /**
     * The hamburger stands in for the home-up arrow: the bar's home button shows it and toggles the
     * drawer.
     */
    public void setActionBar(ActionBar actionBar){

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_hanberger);
    }

    public void initLeftDrawer(FragmentManager fragmentManager){

        BDD758MSwitchDomainDrawerFragment domainFragment = new BDD758MSwitchDomainDrawerFragment();

        // replace drops any fragment the container held; commit schedules the transaction rather
        // than running it at once.
        fragmentManager
                .beginTransaction()
                .replace(R.id.left_drawer, domainFragment)
                .commit();
    }

    public void invalidateDrawer(Activity activity, DrawerLayout drawerLayout){
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawers();
        } else {
            // The keyboard is hidden only on the opening branch; closing leaves it as it is.
            UiUtils.hiddenKeyboard(activity);
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }
}
