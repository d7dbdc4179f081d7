package com.cydador.acc.android.ui.boomButton;

import com.nightonke.boommenu.BoomMenuButton;

/**
 * Runnable that holds one BoomMenuButton and calls reboom on it when run, so the call can be
 * posted or deferred.
 */
final class BuilderBoomButtonManagerLambda0 implements Runnable {

    private final BoomMenuButton button;

    private BuilderBoomButtonManagerLambda0(BoomMenuButton button) {
        this.button = button;
    }

    static Runnable create(BoomMenuButton button) {
        return new BuilderBoomButtonManagerLambda0(button);
    }

    @Override
    public void run() {
        button.reboom();
    }
}
