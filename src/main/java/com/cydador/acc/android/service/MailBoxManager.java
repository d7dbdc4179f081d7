/*
 * Declares an addBox operation that takes a room id and has an empty body.
 */
package com.cydador.acc.android.service;

public class MailBoxManager {

    public void addBox(String roomId) {
        
    }

}
