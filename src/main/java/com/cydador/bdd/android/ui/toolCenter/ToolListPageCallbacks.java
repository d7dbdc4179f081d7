/*
 * Callbacks through which a tool list page receives a new tool list and updated group display
 * data.
 */
package com.cydador.bdd.android.ui.toolCenter;

import com.belvalia.bdd.api.android.data.GroupToolData;
import com.cydador.bdd.android.data.DispGroupData;

import java.util.List;

interface ToolListPageCallbacks {
    void updateToolList(List<GroupToolData> tools);
    void updateGroupData(DispGroupData dispGroupData);
}
