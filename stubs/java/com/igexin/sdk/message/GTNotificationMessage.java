/*
 * Stand-in for the Getui SDK's GTNotificationMessage (vendor repository only): a notification
 * shown by the push service. The stand-in PushManager never delivers one; the app only reads these
 * values.
 */
package com.igexin.sdk.message;

public class GTNotificationMessage {

    private String messageId;
    private String taskId;
    private String title;
    private String content;

    public String getMessageId() {
        return messageId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
