package com.cydador.bdd.android.ui.emoji;

import android.content.Context;

import com.ralvovo.ama.util.UserDefaultPreference;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * List of recently used emoji with the newest at index 0, holding at most MAX_RECENTS entries. It
 * is stored in preferences as the emoji texts joined by '~', together with the emoji page that was
 * open last.
 */
public class EmojiconRecentsManager extends ArrayList<Emojicon> {

    private static EmojiconRecentsManager sInstance;

    private static final byte[] LOCK = new byte[0];

    private static final int MAX_RECENTS = 40;

    private EmojiconRecentsManager() {
        loadRecents();
    }

    /**
     * The list is loaded from preferences by the first call; later calls return the same instance.
     */
    public static EmojiconRecentsManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new EmojiconRecentsManager();
                }
            }
        }
        return sInstance;
    }

    public int getRecentPage() {
        return UserDefaultPreference.getRecentPage();
    }

    public void setRecentPage(int page) {
        UserDefaultPreference.setRecentPage(page);
    }

    /**
     * Puts the emoji at the front. An entry with the same text is moved rather than added twice,
     * and the oldest entry is dropped once the list is over MAX_RECENTS.
     */
    public void push(Emojicon emojicon) {
        Iterator<Emojicon> iter = iterator();
        while (iter.hasNext()) {
            if (iter.next().getEmoji().equals(emojicon.getEmoji())) {
                iter.remove();
            }
        }
        add(0, emojicon);
        while (size() > MAX_RECENTS) {
            remove(size() - 1);
        }
    }

    public void saveRecents() {
        StringBuilder sb = new StringBuilder();
        int s = size();
        for (int i = 0; i < s; ++i) {
            sb.append(get(i).getEmoji());
            if (i < s - 1) {
                sb.append('~');
            }
        }
        UserDefaultPreference.setRecentEmojis(sb.toString());
    }

    private void loadRecents() {
        clear();
        StringTokenizer st = new StringTokenizer(UserDefaultPreference.getRecentEmojis(), "~");
        while (st.hasMoreTokens()) {
            add(Emojicon.fromChars(st.nextToken()));
        }
        while (size() > MAX_RECENTS) {
            remove(size() - 1);
        }
    }
}
