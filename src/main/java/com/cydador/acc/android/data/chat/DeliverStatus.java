/*
 * Delivery states of a ChatMessage. Media factories start at Compressing, and pre-received
 * placeholders start at Sent.
 */
package com.cydador.acc.android.data.chat;

public enum DeliverStatus {
    Compressing, Sending, Fail, Cancel, Sent, Seen, PreRead, Replied
}
