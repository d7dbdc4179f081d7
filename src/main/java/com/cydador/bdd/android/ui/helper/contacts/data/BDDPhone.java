/*
 * Phone subclass that also stores a PhoneContactType, fixed in the constructor and read back
 * through getType.
 */
package com.cydador.bdd.android.ui.helper.contacts.data;

import com.ralvovo.ama.data.Phone;

import java.io.Serializable;

public class BDDPhone extends Phone implements Serializable {

    private PhoneContactType type;

    public BDDPhone(String address, PhoneContactType type) {
        super(address);
        this.type = type;
    }

    public PhoneContactType getType() {
        return type;
    }
}
