/*
 * Chat search screen variant whose post search opens the new post search activity flagged as
 * coming from moments; startChatSearch launches this screen through the generated intent builder.
 */
package com.cydador.bdd.android.ui.chatSearch;

import android.app.Activity;

import com.cydador.bdd.android.ui.BDD749M1PostSearchActivityNew_;

import org.androidannotations.annotations.EActivity;

@EActivity(resName = "bdd_749m1_chat_search")
public class BDD749M5WorkDoChatSearchActivity extends BDD749M4ChatSearchActivity {

    @Override
    public void startPostSearch(String keyword) {
        BDD749M1PostSearchActivityNew_.intent(this).keyword(keyword).isFromMoment(true).start();
    }

    public static void startChatSearch(Activity activity) {
        BDD749M5WorkDoChatSearchActivity_.intent(activity).start();
    }
}
