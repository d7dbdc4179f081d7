/*
 * Pairs a label with a value, as a serializable record with public fields.
 */
package com.ralvovo.ama.data;

import java.io.Serializable;

public class ExtEnumName implements Serializable {

	public String label;
	public String value;

}
