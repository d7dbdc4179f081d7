/*
 * Shows one network row: the network name, a label taken from a string resource followed by the
 * system name, and a check indicator. AddWifiItemView_ inflates the row and assigns the child view
 * fields, so update and setChecked can only run after inflation.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.CoreApplication;

public class AddWifiItemView extends LinearLayout {
    private boolean mChecked;
    protected CoreApplication app;
    TextView wifiAddMac;
    View checkedStatus;
    TextView wifiAddName;

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;
    protected BuddyDao buddyDao;
    private Context context;

    public AddWifiItemView(Context context) {
        super(context);
        this.context=context;
    }

    public void update(String networkName, String systemName,boolean isChecked) {
        wifiAddName.setText(networkName);

        String macAddress = this.context.getString(R.string.ccn_101m_1_info_macAddress);
        // For example, with a label "L" and the system name "S", the second line reads "L S".
        String value = macAddress + " " + systemName;
        wifiAddMac.setText(value);

        setChecked(isChecked);
    }

    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
        }
        // The indicator is redrawn on every call, even when the checked state does not change.
        checkedStatus.setBackgroundResource(mChecked ? R.drawable.ic_bdd856m_check : R.drawable.ic_bdd856m_uncheck);
    }

    public boolean isChecked() {
        return mChecked;
    }
}
