package com.cydador.bdd.android.ui.eventPersonalReminder;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ralvovo.ama.data.NotifyData;

/**
 * Shows the personal event reminder carried in the "notifyData" extra as a dialog, and closes when
 * the dialog goes away. Started by EventPersonalReminderService.
 */
public class EventPersonalReminderActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NotifyData notifyData = (NotifyData) getIntent().getSerializableExtra("notifyData");
        if (notifyData == null) {
            finish();
            return;
        }

        new AlertDialog.Builder(this)
                .setMessage(notifyData.getMsg())
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
