/*
 * Stand-in for the Getui SDK's GTCmdMessage (vendor repository only): a command callback from the
 * push service, of which the app reads only the action. The stand-in PushManager never sends one.
 */
package com.igexin.sdk.message;

public class GTCmdMessage {

    private int action;

    public int getAction() {
        return action;
    }
}
