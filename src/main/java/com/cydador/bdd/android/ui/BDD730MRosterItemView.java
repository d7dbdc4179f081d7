/*
 * Contract for a roster list row: a click listener plus per-entry rebinding.
 */
package com.cydador.bdd.android.ui;

import com.ralvovo.ama.data.IRosterData;

public interface BDD730MRosterItemView<T extends IRosterData> {
    void setListener(OnRosterItemClickListener listener);
    void update(String tid, int position, T data);
}
