/*
 * Email subclass that also stores an EmailContactType, fixed in the constructor and read back
 * through getType.
 */
package com.cydador.bdd.android.ui.helper.contacts.data;

import com.ralvovo.ama.data.Email;

import java.io.Serializable;

public class BDDEmail extends Email implements Serializable {

    private EmailContactType type;

    public BDDEmail(String address, EmailContactType type) {
        super(address);
        this.type = type;
    }

    public EmailContactType getType() {
        return type;
    }
}
