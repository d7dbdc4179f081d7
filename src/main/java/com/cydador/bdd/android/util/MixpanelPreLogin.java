/*
 * Keeps one app-wide flag, in an AndroidAnnotations singleton bean, recording whether a failure
 * track was sent; it starts false.
 */
package com.cydador.bdd.android.util;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class MixpanelPreLogin {
    private boolean isSendFailTrack = false;

    public boolean isSendFailTrack() {
        return isSendFailTrack;
    }

    public void setSendFailTrack(boolean sendFailTrack) {
        isSendFailTrack = sendFailTrack;
    }
}
