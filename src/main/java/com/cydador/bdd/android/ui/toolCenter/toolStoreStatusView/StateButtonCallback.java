/*
 * Actions the presenter fires when a user clicks the status button.
 */
package com.cydador.bdd.android.ui.toolCenter.toolStoreStatusView;

public interface StateButtonCallback{

    void installTool();

    void applyForinstallTool();

    void enableTool();

    void goManagePage();

    void requestToEnableTool();



}
