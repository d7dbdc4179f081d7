/*
 * Reads and writes the system clipboard. Writing goes through the application instance's context.
 * Reading uses the context field, which only the singleton subclass fills in, so a plain instance
 * reads nothing.
 */
package com.cydador.acc.android.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.ralvovo.ama.CoreApplication_;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClipBoardUtil {
    Context context;
    private final Logger logger = LoggerFactory.getLogger(ClipBoardUtil.class);
    /**
     * Static, so it needs no instance; the clip is a single plain-text item labelled with tag.
     */
    public static void setPrimaryClip(String tag, String content){
        ClipData clip = ClipData.newPlainText(tag, content);
        ClipboardManager clipboard = (ClipboardManager) CoreApplication_.getInstance().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Returns null in three cases: context is unset, there is no clipboard service, or the read
     * throws, which is logged.
     */
    public ClipData getPrimaryClip(){
        if(context == null){
            return null;
        }
        ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = null;
        if(clipboard != null){
            try{
                data = clipboard.getPrimaryClip();
            }catch (Exception ex){
                logger.error("Get content from clipboard failed", ex);
            }
        }
        return data;
    }
}
