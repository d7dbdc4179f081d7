/*
 * Wrapper around AlertDialog.Builder that holds message, background and gravity settings and
 * routes every button click to one replaceable Events object. The constructors register the
 * positive and negative buttons at once, while the message and background are applied only when
 * create() runs, so those setters must be called before create() or show(). Each create() call
 * builds a new dialog from the same builder.
 */
package com.ralvovo.ama.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Window;

public class CustomDialog {
    
    private final AlertDialog.Builder mBuilder;
    private int gravity = 0;
    private Drawable backgroundDrawable;
    private int messageId;
    private String message;

    /**
     * Public and read only at click time, so it may be assigned any time before a button is
     * pressed; while it is null, clicks do nothing beyond the builder's default dismissal.
     */
    public Events events;

    public CustomDialog(Context context) {
        mBuilder = new AlertDialog.Builder(context);
        // Uses the platform OK and Cancel strings.
        enableButtons();
    }

    public CustomDialog(Context context, int positiveButton, int negativeButton) {
        mBuilder = new AlertDialog.Builder(context);
        enableButtons(positiveButton, negativeButton);
    }

    /**
     * Set Gravity
     * @param gravity
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Set Background Drawable
     * @param backgroundDrawable
     */
    public void setBackgroundDrawableResource(Drawable backgroundDrawable) {
        this.backgroundDrawable = backgroundDrawable;
    }

    /**
     * Enable buttons with default text and default event
     */
    private void enableButtons() {
        enableButtons(android.R.string.ok, android.R.string.cancel);
    }

    /**
     * Enable buttons with default event
     */
    private void enableButtons(int positiveButton, int negativeButton) {
        // A zero resource id means no button; for example passing a string id and 0 shows only the
        // positive button.
        if (positiveButton != 0) {
            mBuilder.setPositiveButton(positiveButton, onButtonClick);
        }
        if (negativeButton != 0) {
            mBuilder.setNegativeButton(negativeButton, onButtonClick);
        }
    }

    public void show() {
        create().show();
    }

    public AlertDialog create() {
        if (message != null) {
            mBuilder.setMessage(message);
        }
        // If both a string and a resource id are set, the id is applied last and replaces the
        // string.
        if (messageId != 0) {
            mBuilder.setMessage(messageId);
        }
        AlertDialog dialog = mBuilder.create();

        // The no-title feature is requested on the created dialog before it is shown, since window
        // features must be requested before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Set Background of Window
        if (backgroundDrawable != null) {
            dialog.getWindow().setBackgroundDrawable(backgroundDrawable);
        }

        return dialog;
    }

    private final DialogInterface.OnClickListener onButtonClick = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (events != null) {
                // Buttons are told apart by the which value; any value that is neither positive
                // nor negative, such as a list index, goes to onListItemClick.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    events.onPositiveButtonClick(dialog);
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    events.onNegativeButtonClick(dialog);
                } else {
                    events.onListItemClick(dialog, which);
                }
            }
        }
    };

    public interface PositiveButtonClickEvent {
        void onPositiveButtonClick(DialogInterface dialog);
    }

    interface NegativeButtonCLickEvent {
        void onNegativeButtonClick(DialogInterface dialog);
    }

    interface onListItemClickEvent {
        void onListItemClick(DialogInterface dialog, int which);
    }

    /**
     * Every callback is a no-op, so callers override only the clicks they care about.
     */
    public static class Events implements PositiveButtonClickEvent, NegativeButtonCLickEvent, onListItemClickEvent {

        @Override
        public void onPositiveButtonClick(DialogInterface dialog) {
            // Do Nothing

        }

        @Override
        public void onNegativeButtonClick(DialogInterface dialog) {
            // Do Nothing

        }

        @Override
        public void onListItemClick(DialogInterface dialog, int which) {
            // Do Nothing

        }
    }

    public void setMessage(int messageId) {
        this.messageId = messageId;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
