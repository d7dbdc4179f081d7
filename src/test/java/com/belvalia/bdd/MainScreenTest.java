/*
 * Logs in on a fresh server for each test and walks the main screen's four tabs. The tabs live in
 * one WorkspaceLayout as screens 0 to 3: social, dashboard, chat and more. One test checks that
 * each tab shows its content and that no toast appeared. The other checks the tab titles and the
 * my-info page, including a nickname change showing back on that page.
 */
package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.ralvovo.ama.widget.WorkspaceLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The main screen after a login: its social, dashboard, chat and more tabs. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MainScreenTest {

    private StandIn server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
        // The extra argument is a colour; the photo test later expects this same value with an
        // opaque alpha byte, 0xFF followed by these six hex digits.
        server.account("ann@example.com", "s3cret", "Ann", 0xF57C00);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void eachTabOpensWithNoErrorMessage() throws Exception {
        Activity main = AppDriver.login(server.root, "ann@example.com", "s3cret");
        WorkspaceLayout tabs = main.findViewById(R.id.workspace);
        AppDriver.tap(main.findViewById(R.id.global_dashboard_btn));
        // Both the index and the row text are needed: the index changes as soon as the tab
        // switches, but the row appears only once its data arrives.
        AppDriver.waitUntil("the dashboard's rows", () -> tabs.getCurrentScreen() == 1
                && AppDriver.find(main.findViewById(R.id.ID_TWO), "My task") != null);
        AppDriver.tap(main.findViewById(R.id.global_chat_btn));
        AppDriver.waitUntil("the chat list", () -> tabs.getCurrentScreen() == 2
                && main.findViewById(R.id.ID_THREE).findViewById(R.id.ll_createChatBtn) != null);
        AppDriver.tap(main.findViewById(R.id.global_more_btn));
        AppDriver.waitUntil("the more tab", () -> tabs.getCurrentScreen() == 3 && main.findViewById(R.id.item_setting) != null);
        AppDriver.tap(main.findViewById(R.id.global_social_btn));
        AppDriver.waitUntil("the social list", () -> tabs.getCurrentScreen() == 0);
        // The message is the latest toast's text, so if any toast was shown the failure names it.
        assertEquals(ShadowToast.getTextOfLatestToast(), 0, ShadowToast.shownToastCount());
    }

    /** Each tab shows under its title; my info (from the More tab) shows the user's name and the photo of her sign-up, and the new name once she changes it. */
    @Test
    public void myInfoShowsTheNameAndTheChangedName() throws Exception {
        Activity main = AppDriver.login(server.root, "ann@example.com", "s3cret");
        // the social tab shows under the domain's name, the more tab under My
        AppDriver.tap(main.findViewById(R.id.global_social_btn));
        AppDriver.waitUntil("the social tab", () -> ((WorkspaceLayout) main.findViewById(R.id.workspace)).getCurrentScreen() == 0);
        // The action bar title is a CharSequence that may be null; String.valueOf turns either
        // into a string that can be compared.
        assertEquals(main.getString(R.string.bdd_system_common_txt_8x0Name), String.valueOf(main.getActionBar().getTitle()));
        AppDriver.tap(main.findViewById(R.id.global_more_btn));
        AppDriver.waitUntil("the more tab", () -> ((WorkspaceLayout) main.findViewById(R.id.workspace)).getCurrentScreen() == 3);
        assertEquals(main.getString(R.string.bdd_703m_1_header_my), String.valueOf(main.getActionBar().getTitle()));
        AppDriver.tap(main.findViewById(R.id.item_public_info));
        Activity myInfo = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        TextView name = myInfo.findViewById(R.id.user_name);
        // contentEquals compares with any CharSequence, so styled text still matches.
        AppDriver.waitUntil("Ann's name", () -> "Ann".contentEquals(name.getText()));
        ImageView photo = myInfo.findViewById(R.id.member_photo);
        // instanceof guards the cast while the photo is still loading; the centre pixel must equal
        // the account's colour with full alpha.
        AppDriver.waitUntil("Ann's photo", () -> photo.getDrawable() instanceof RoundedDrawable
                && centre(((RoundedDrawable) photo.getDrawable()).getSourceBitmap()) == 0xFFF57C00);
        AppDriver.tap(myInfo.findViewById(R.id.nickname));
        Activity edit = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        ((EditText) edit.findViewById(R.id.et_info)).setText("Annie");
        AppDriver.waitUntil("Done on the bar", () -> AppDriver.barItem(edit, R.id.btn_done) != null);
        AppDriver.tap(AppDriver.barItem(edit, R.id.btn_done));
        // The name view on my info, still open under the edit screen, must pick up the change.
        AppDriver.waitUntil("the new name", () -> "Annie".contentEquals(name.getText()));
    }

    /** The colour of a bitmap's centre pixel. */
    static int centre(Bitmap bitmap) {
        // Integer division picks the middle pixel: a 100 by 80 bitmap gives (50, 40), and a width
        // of 3 gives column 1.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
