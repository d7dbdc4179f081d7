/*
 * Declares an empty class with no fields or methods.
 */
package com.ralvovo.ama.data;

public class NotifMsgData {
}
