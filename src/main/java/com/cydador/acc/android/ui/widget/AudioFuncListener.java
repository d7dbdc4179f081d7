/*
 * Callback that receives the recorded audio file and its length when recording ends.
 */
package com.cydador.acc.android.ui.widget;

import java.io.File;

public interface AudioFuncListener {
    void onAudioRecordFinished(File file, int audioLength);
}
