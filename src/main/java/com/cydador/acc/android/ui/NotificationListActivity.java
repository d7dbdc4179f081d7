/*
 * Single-fragment activity that always uses the notification-list theme, whatever theme id it is
 * given.
 */
package com.cydador.acc.android.ui;

import com.belvalia.bdd.R;

public class NotificationListActivity
    extends SingleFragmentActivity
{
    @Override
    public void setTheme(int resid)
    {
        super.setTheme(R.style.AppBaseTheme_NotificationList);
    }

}
