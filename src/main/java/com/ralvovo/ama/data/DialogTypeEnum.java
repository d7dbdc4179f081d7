/*
 * Wraps a DialogType enum that names dialog layouts by their button count and arrangement; the
 * outer class holds no state.
 */
package com.ralvovo.ama.data;

import java.io.Serializable;

public class DialogTypeEnum implements Serializable {

	public static enum DialogType {
		Default, 
		One_Button, 
		One_Button_4_Message,  
		Two_Button_Horizontal, 
		Two_Button_Horizontal_4_Message, 
		Two_Button_Vertical, 
		Three_Button_Vertical, 
		NO_BUTTON_UPPER_CLOSE;
	}

}
