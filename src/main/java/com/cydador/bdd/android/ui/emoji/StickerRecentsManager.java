/*
 * Keeps a most-recent-first list of up to 20 stickers, stored as one preference string of "id|url"
 * tokens joined by '~'. getInstance builds a shared instance whose constructor loads that string
 * and, when the sticker table can be queried, drops entries whose id is no longer in it. Callers
 * add or remove entries and either save at once or call saveRecents later. clearInstance makes the
 * next getInstance reload from the preference.
 */
package com.cydador.bdd.android.ui.emoji;

import android.content.Context;

import com.cydador.acc.android.data.chat.Sticker;
import com.cydador.bdd.android.provider.StickerDao_;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.Sets;
import com.ralvovo.ama.util.UserDefaultPreference;

import java.sql.SQLException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.annotation.Nullable;

public class StickerRecentsManager extends StickerPackVo {

    private static StickerRecentsManager sInstance;

    /**
     * Monitor used both to create and to clear the shared instance.
     */
    private static final byte[] LOCK = new byte[0];

    private static final int MAX_RECENTS = 20;

    public StickerRecentsManager(Context context) {
        loadRecents(context);
    }

    /**
     * The context only matters on the call that creates the instance; later calls return the
     * cached one whatever context they pass.
     */
    public static StickerRecentsManager getInstance(Context context){
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new StickerRecentsManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * An entry already present is moved to the front rather than duplicated, since contains and
     * remove match by id; e.g. [A,B,C] plus B gives [B,A,C]. When the list already holds 20,
     * adding a new sticker drops the oldest one at the end.
     */
    public void addRecentSticker(Context context, StickerVo stickerVo, boolean saveImmediate) {
        if (contains(stickerVo)) {
            remove(stickerVo);
        }

        add(0, stickerVo);
        adjustSize();

        if (saveImmediate) {
            saveRecents(context);
        }
    }

    public void removeRecentStickerById(Context context, String stickerId, boolean saveImmediate) {
        removeRecentStickerById(stickerId);

        if (saveImmediate) {
            saveRecents(context);
        }
    }

    /**
     * Removes every entry with that id, not only the first.
     */
    private void removeRecentStickerById(String stickerId) {
        Iterator<StickerVo> iter = iterator();
        while (iter.hasNext()) {
            StickerVo emojiVo = iter.next();
            if (emojiVo.id.equals(stickerId)) {
                iter.remove();
            }
        }
    }

    private void adjustSize() {
        while (size() > MAX_RECENTS) {
            removeLast();
        }
    }

    public void saveRecents(Context context) {
        StringBuilder sb = new StringBuilder();
        int s = size();
        // The separator goes only between tokens, so two stickers give "a|u1~b|u2" with no
        // trailing '~'.
        for (int i=0; i<s; ++i) {
            sb.append(get(i).toToken());
            if (i < s - 1) {
                sb.append('~');
            }
        }
        UserDefaultPreference.setRecentSticker(sb.toString());
    }

    private void loadRecents(Context context) {
        //clear existing var first
        this.clear();
        int validateFailCount = 0;
        String recentString = UserDefaultPreference.getRecentSticker();
        StringTokenizer st = new StringTokenizer(recentString, "~");

        List<Sticker> list;
        // If the table query fails, validation is skipped and every parsed token is kept, so the
        // list is not wiped.
        boolean validate = true;
        try {
            list = StickerDao_.getInstance_(context).queryForAll();
        } catch (SQLException e) {
            list = Collections.emptyList();
            validate = false;
        }

        HashSet<String> stickerIdSet = Sets.newHashSet(Collections2.transform(list, new Function<Sticker, String>() {
            @Nullable
            @Override
            public String apply(@Nullable Sticker sticker) {
                return sticker.id;
            }
        }).iterator());

        while(st.hasMoreTokens()) {
            StickerVo vo = StickerVo.parseToken(st.nextToken());
            if(vo!=null) {

                if (!validate || stickerIdSet.contains(vo.id)) {
                    this.add(vo);
                } else {
                    validateFailCount++;
                }
            }
        }

        // Rewrites the preference only when some entry was dropped, so stale ids are not checked
        // again on the next load.
        if (validateFailCount > 0) {
            saveRecents(context);
        }

        // Trims after loading in case the stored string held more entries than the limit.
        adjustSize();
    }

    public static void clearInstance() {
        synchronized (LOCK) {
            sInstance = null;
        }
    }
}
