/*
 * Holds tab listeners in insertion order along with the most recently broadcast tab type.
 * notifyAllInvalidate records the message's target, then passes the message to each non-null
 * listener.
 */
package com.cydador.bdd.android.ui.social.tab;

import com.cydador.bdd.android.ui.social.TenantTypeTabEnum;

import java.util.ArrayList;
import java.util.List;

public class RadioQueueHandler {
    public List<OnRadioTabChangedListener> radioList = new ArrayList<OnRadioTabChangedListener>();
    public TenantTypeTabEnum               currentTenantTabType;

    public void addListener(OnRadioTabChangedListener listener) {
        radioList.add(listener);
    }

    public void notifyAllInvalidate(RadioTabMessage msg) {
        // The type is stored before notifying, so it is already current if a listener reads it.
        this.currentTenantTabType = msg.targetCheckedTab;

        for (OnRadioTabChangedListener radioGroup : radioList) {
            if (radioGroup != null) {
                radioGroup.update(msg);
            }
        }
    }
}
