package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;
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
@Config(qualifiers = "h1600dp")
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

        room.findViewById(R.id.btn_emoji).performClick();
        ChatFixture.idle();
        AppDriver.waitUntil("the emoji panel", () -> ChatFixture.find(screen, v -> v.getId() == R.id.toggle_emoji_stick_wrapper) != null);
        ChatFixture.find(screen, v -> v.getId() == R.id.toggle_emoji_stick_wrapper).performClick();
        ChatFixture.idle();
        // the pack's tab follows the recent and favourite ones
        TabLayout tabs = (TabLayout) ChatFixture.find(screen, v -> v.getId() == R.id.tab_sticker);
        assertEquals(3, tabs.getTabCount());
        tabs.getTabAt(2).select();
        ChatFixture.idle();
        // the pack's page shows its four stickers
        AppDriver.waitUntil("the pack's stickers", () -> ChatFixture.find(screen,
                v -> v instanceof StickerGridView && ((StickerGridView) v).getChildCount() == 4) != null);
        AdapterView<?> grid = (AdapterView<?>) ChatFixture.find(screen,
                v -> v instanceof StickerGridView && ((StickerGridView) v).getChildCount() == 4);
        // the second sticker shows its served image, a green square
        ImageView second = grid.getChildAt(1).findViewById(R.id.sticker_image);
        AppDriver.waitUntil("the second sticker's image", () -> shows(second, 0xFF388E3C));
        grid.performItemClick(grid.getChildAt(1), 1, grid.getItemIdAtPosition(1));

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
