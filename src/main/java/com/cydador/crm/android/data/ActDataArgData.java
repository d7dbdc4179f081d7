/*
 * Concrete argument object; its constructor leaves every inherited field null.
 */
package com.cydador.crm.android.data;

public class ActDataArgData extends ActDataArgCoreData {
    public ActDataArgData(){
		super();
	}
}
