/*
 * Runnable that calls reboom on the boom menu button it holds, so that call can be handed over to
 * run later instead of right away.
 */
package com.cydador.acc.android.ui.boomButton;

import com.nightonke.boommenu.BoomMenuButton;

final class BuilderBoomButtonManagerReboomTask implements Runnable {

    private final BoomMenuButton button;

    private BuilderBoomButtonManagerReboomTask(BoomMenuButton button) {
        this.button = button;
    }

    static Runnable create(BoomMenuButton button) {
        return new BuilderBoomButtonManagerReboomTask(button);
    }

    @Override
    public void run() {
        button.reboom();
    }
}
