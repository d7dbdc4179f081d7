/*
 * Callbacks for removing a member and adding or removing outer entries.
 */
package com.cydador.bdd.android.ui;

public interface CCNNeedPlayCardInterface {

    public void onRemoveMemberClick();

    public void onAddOuterClick();

    public void onRemoveOuterClick();
}
