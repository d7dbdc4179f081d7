/*
 * Callback that receives the chosen menu option id together with the file entry it applies to.
 */
package com.cydador.fms.android.ui;

import com.belvalia.fms.android.data.FileStorageEbo;

public interface OnMenuItemClickListener {
    void onMenuClicked(int optionId, FileStorageEbo ebo);
}
