/*
 * Adds title, description, bubble background and clearing operations to the URL preview
 * operations.
 */
package com.cydador.acc.android.ui.chat;

public interface PreviewUrlMessageContract extends PreviewUrlContract {
    void setTopBackGroup();
    void setPreviewUrlTitle(String title);
    void setPreviewUrlDesc(String desc);
    void setBottomBackground();
    void clear();
}
