/*
 * Pairs a two-button message dialog with a non-cancelable loading spinner and keeps at most one of
 * them on screen. show hides the spinner, showProgressDialog hides the message, and dismiss hides
 * both. The right-hand button reports the dialog id to a listener before closing; the left-hand
 * button only closes.
 */
package com.cydador.acc.android.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.util.DialogHelper;
import com.ralvovo.ama.data.DialogTypeEnum;

public class ConfirmDialog {
    Context mContext;
    DialogHelper<TextView> mDialog;
    ConfirmDialogListener listener;
    int mDialogID;
    ProgressDialog progressDialog;


    /**
     * Builds only the loading spinner; mDialog stays null, which showProgressDialog and dismiss
     * check for.
     */
    public ConfirmDialog(Context context){
        mContext = context;
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle(null);
        progressDialog.setMessage(mContext.getText(R.string.ama_loading_data));
        // Neither back nor a touch outside closes the spinner, so only code can hide it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    public ConfirmDialog(Context context, int stringId, int dialogId, ConfirmDialogListener listener, boolean removeAttachment, String attachmentString){
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(null);
        progressDialog.setMessage(context.getText(R.string.ama_loading_data));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        mContext = context;
        mDialog = DialogHelper.getMessageDialog(context, DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, mContext.getString(stringId));
        // Button 0 is the cancel button; it closes the dialog without telling the listener.
        Button button = mDialog.getButton(0);
        button.setText(R.string.bdd_system_common_btn_cancel);
        button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }});
        button = mDialog.getButton(1);
        button.setText(R.string.bdd_system_common_btn_attach);
        button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Reads listener and mDialogID at click time, so assigning them after the handlers
                // are attached is enough.
                ConfirmDialog.this.listener.onPositivePressed(mDialogID, null);
                mDialog.dismiss();
            }
        });

        this.listener = listener;
        this.mDialogID = dialogId;
        // Lets the dialog window resize when the soft keyboard opens.
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Writes to the content view when present, otherwise to the content text view; with neither,
     * nothing happens.
     */
    public void setContent(String tag){
        if(mDialog.getContentView() != null){
            mDialog.getContentView().setText(tag);
        }else if(mDialog.getContentTextView() != null) {
            mDialog.getContentTextView().setText(tag);
        }
    }
    /**
     * Button 1 is the one wired to the listener; button 0 is changed by setNoButtonContent.
     */
    public void setYesButtonContent(String yesString){
        Button button = mDialog.getButton(1);
        button.setText(yesString);
    }
    public void setNoButtonContent(String noString){
        Button button = mDialog.getButton(0);
        button.setText(noString);
    }
    public void show(){
        if(progressDialog != null){
            progressDialog.dismiss();
        }
        mDialog.show();
    }
    public void showProgressDialog(){
        if(mDialog != null){
            mDialog.dismiss();
        }
        progressDialog.show();
    }
    public void dismiss(){
        if(mDialog != null){
            mDialog.dismiss();
        }
        if(progressDialog != null){
            progressDialog.dismiss();
        }
    }

    /**
     * Receives the id given to the constructor; this class always passes null as data.
     */
    public interface ConfirmDialogListener {
        void onPositivePressed(int dialogId, Object data);
    }
}
