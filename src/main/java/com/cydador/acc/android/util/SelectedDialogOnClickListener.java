/*
 * Remembers the last list item picked in a dialog. When the positive button is pressed it passes
 * that item to onPositive and dismisses the dialog; the negative button calls onNegative.
 */
package com.cydador.acc.android.util;

import android.content.DialogInterface;

public abstract class SelectedDialogOnClickListener implements DialogInterface.OnClickListener {

    private int selectedPos;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            this.onPositive(dialog, this.selectedPos);
            dialog.dismiss();
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            this.onNegative(dialog);
        } else {
            // Any other value of which is taken as an item index. selectedPos starts at 0, so
            // pressing positive without picking anything reports item 0.
            this.selectedPos = which;
        }

    }

    public abstract void onPositive(DialogInterface dialog, int which);

    protected abstract void onNegative(DialogInterface dialog);

}
