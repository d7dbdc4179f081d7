/*
 * Callbacks for taps on a roster row or on its user avatar.
 */
package com.cydador.bdd.android.ui;

import com.ralvovo.ama.data.IRosterData;

public interface OnRosterItemClickListener {
    void onItemClicked(int position, IRosterData item);
    void onUserAvatarClicked(int position, IRosterData item);
}
