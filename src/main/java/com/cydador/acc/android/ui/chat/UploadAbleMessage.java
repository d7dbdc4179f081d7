/*
 * Contract for chat rows that show upload progress and carry View-style tags.
 */
package com.cydador.acc.android.ui.chat;

import com.cydador.acc.android.data.chat.UploadState;

interface UploadAbleMessage {
    void setUploadProgress(UploadState uploadState, float progress);
    void setTag(Object obj);
    Object getTag(int key);
}
