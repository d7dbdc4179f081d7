/*
 * Lists three upload states: needs compression, in progress, done.
 */
package com.cydador.acc.android.data.chat;

public enum UploadState {
    NeedCompression, InProgress, Done;
}
