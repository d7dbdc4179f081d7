/*
 * Actions on one tool: install takes the full tool data, while uninstall, enable and disable
 * identify the tool only by its code.
 */
package com.cydador.bdd.android.ui.toolCenter;

import com.belvalia.bdd.api.android.data.GroupToolData;

public interface ToolStoreCallbacks {
    public void installTool(GroupToolData tool);
    public void unInstallTool(String toolCode);
    public void enableTool(String toolCode);
    public void disableTool(String toolCode);
}
