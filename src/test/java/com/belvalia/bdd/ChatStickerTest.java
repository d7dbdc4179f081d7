package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.cydador.bdd.android.ui.emoji.StickerGridView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.jivesoftware.smack.packet.Message;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * E3: Ann opens the sticker panel in her room with Bob, where the pack the stand-in lists for her shows its
 * stickers' served images; she sends one, it shows as sent with its image, and Bob's device gets it with its image's address.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ChatStickerTest {

    private static ChatFixture buddies;

    @BeforeClass
    public static void startServers() throws Exception {
        buddies = new ChatFixture();
    }

    @AfterClass
    public static void stopServers() {
        buddies.stop();
    }

    @Test
    public void stickerReachesBob() throws Exception {
        Activity main = buddies.loginAnn();
        ImClient bob = new ImClient(buddies.bob);
        bob.sendText(buddies.annJid(), Message.Type.chat, buddies.tid, "a sticker?");
        Activity room = ChatFixture.openRoom(ChatFixture.chatListRow(main, "a sticker?"));
        View screen = room.getWindow().getDecorView();
        AppDriver.waitUntil("Bob's line in the room", () -> ChatFixture.text(screen, "a sticker?") != null);

        // the room first shows its do button's guide over the screen; a tap beside the button puts it away
        AppDriver.waitUntil("the do button's guide", () -> ChatReplyTest.guide(room) != null);
        AppDriver.press(room, ChatFixture.text(screen, "a sticker?"), 0);
        AppDriver.waitUntil("the guide put away", () -> ChatReplyTest.guide(room) == null);

        AppDriver.tap(room.findViewById(R.id.btn_emoji));
        ChatFixture.idle();
        AppDriver.waitUntil("the emoji panel", () -> ChatFixture.find(screen, v -> v.getId() == R.id.toggle_emoji_stick_wrapper) != null);
        AppDriver.tap(ChatFixture.find(screen, v -> v.getId() == R.id.toggle_emoji_stick_wrapper));
        ChatFixture.idle();
        // the pack's tab follows the recent and favourite ones
        TabLayout tabs = (TabLayout) ChatFixture.find(screen, v -> v.getId() == R.id.tab_sticker);
        assertEquals(3, tabs.getTabCount());
        AppDriver.press(room, tabs.getTabAt(2).view, 0);
        // the pager slides to the pack's page, which shows its four stickers
        View pager = ChatFixture.find(screen, v -> v.getId() == R.id.stickerPager);
        AppDriver.slid(pager, "the pack's stickers", () -> packGrid(screen) != null && packGrid(screen).getChildCount() == 4);
        // the second sticker shows its served image, a green square
        View[] second = new View[1];
        AppDriver.waitUntil("the second sticker's image", () -> (second[0] = AppDriver.row(packGrid(screen),
                r -> shows(r.findViewById(R.id.sticker_image), 0xFF388E3C))) != null);
        AppDriver.tap(second[0].findViewById(R.id.sticker_image));

        Message got = bob.next(m -> m.getBody() != null && m.getBody().contains("shapes-2"));
        JsonObject sticker = JsonParser.parseString(got.getBody()).getAsJsonObject().getAsJsonObject("sticker");
        assertEquals("shapes-2", sticker.get("stickerId").getAsString());
        AppDriver.waitUntil("the sticker shown as sent", () -> {
            View row = ChatFixture.find(screen, v -> v.getId() == R.id.view_stickerMsgItem);
            while (row != null && row.getId() != R.id.rl_shake_root) {
                row = (View) row.getParent();
            }
            return row != null && ChatFixture.find(row, v -> v.getId() == R.id.tv_sent_time) != null;
        });
        AppDriver.waitUntil("the sent sticker's image", () -> shows(ChatFixture.find(screen, v -> v.getId() == R.id.iv_sticker), 0xFF388E3C));
    }

    /** The sticker grid the sticker pager shows on the screen, or null. */
    private static StickerGridView packGrid(View screen) {
        return (StickerGridView) ChatFixture.find(screen, v -> v instanceof StickerGridView && v.getGlobalVisibleRect(new Rect()));
    }

    /**
     * Whether an image view shows a bitmap whose centre has the colour, each channel within two of it: a decoded
     * image may read one off in a channel (#d32f2e for #d32f2f).
     */
    private static boolean shows(View image, int colour) {
        if (!(((ImageView) image).getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        int pixel = MainScreenTest.centre(((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap());
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((pixel >>> shift & 0xFF) - (colour >>> shift & 0xFF)) > 2) {
                return false;
            }
        }
        return true;
    }
}
