/*
 * Shows a title-less reminder screen whose text includes reminderNumber, and offers a close button
 * and an open button. Close just finishes the screen. Open starts the My Today screen and then
 * finishes, so this screen leaves the back stack. buildMyTodayIntent builds that screen as two
 * tabs from parallel lists of menu titles, fragment class names and argument bundles. Entries at
 * the same index belong to the same tab.
 */
package com.cydador.bdd.android.ui.DailyReminder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.ui.BDD863MTodayFragment_;
import com.cydador.bdd.android.ui.BDDCommonSubHeaderActivity_;

import java.util.ArrayList;

public class DailyReminderActivity extends FragmentActivity {

    /**
     * Must be set before afterView runs, because afterView writes to it without a null check.
     */
    protected TextView content;
    /**
     * Formatted into the content string; it stays 0 unless something assigns it before afterView.
     */
    protected int reminderNumber = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window feature must be requested before any content view is set, so it comes
        // straight after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected void afterView() {
        // The intent's extras are not read; the check only gates the text update.
        if (getIntent() != null) {
            content.setText(getResources().getString(R.string.bdd_706m_5_ppContent_dailyReminder, reminderNumber));
        }
    }

    protected void onCloseClicked() {
        finish();
    }

    protected void onOpenClicked() {
        startActivity(buildMyTodayIntent(this));
        finish();
    }

    public static Intent buildMyTodayIntent(Context context) {
        Intent intent = new Intent(context, BDDCommonSubHeaderActivity_.class);
        // Index 0 is the today tab and index 1 the next-seven-days tab, in menus, fragments and
        // args alike.
        int[] menus = new int []{
                R.string.bdd_863m_1_subheader_today,
                R.string.bdd_863m_1_subheader_nextSevenDays
        };
        ArrayList<String> fragments = new ArrayList<String>();
        fragments.add(BDD863MTodayFragment_.class.getCanonicalName());
        // Both tabs use the same fragment class, so the isToday argument at the same index is what
        // tells them apart.
        fragments.add(BDD863MTodayFragment_.class.getCanonicalName());

        ArrayList<Bundle> args = new ArrayList<Bundle>();
        Bundle myTodayArgs = new Bundle();
        Bundle nextSevenDaysArgs = new Bundle();
        myTodayArgs.putBoolean("isToday", true);
        nextSevenDaysArgs.putBoolean("isToday", false);
        args.add(myTodayArgs);
        args.add(nextSevenDaysArgs);

        // NEW_TASK allows starting from a non-activity context, and CLEAR_TOP reuses an existing
        // instance in the task by finishing the activities above it.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra("displayChatOption", true);
        intent.putExtra("displayEventCenterOption", true);
        intent.putExtra("title", R.string.bdd_863m_1_header_myToday);

        // Opens on the first tab, the today tab.
        intent.putExtra("curTab", 0);
        intent.putExtra("menus", menus);
        intent.putExtra("isFromMyToday", true);
        intent.putExtra("fragments", fragments);
        intent.putExtra("args", args);

        return intent;
    }

}
