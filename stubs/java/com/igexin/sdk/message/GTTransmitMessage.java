/*
 * Stand-in for the Getui SDK's GTTransmitMessage (vendor repository only): a pass-through push
 * message. The stand-in PushManager never delivers one; the app only reads these values.
 */
package com.igexin.sdk.message;

public class GTTransmitMessage {

    private String messageId;
    private String taskId;
    private String payloadId;
    private byte[] payload = new byte[0];

    public String getMessageId() {
        return messageId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getPayloadId() {
        return payloadId;
    }

    public byte[] getPayload() {
        return payload;
    }
}
