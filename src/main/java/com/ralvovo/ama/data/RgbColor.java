/*
 * Public-field colour holder with a packed int, separate channels, alpha and two hex strings;
 * nothing keeps them consistent.
 */
package com.ralvovo.ama.data;

import java.io.Serializable;

public class RgbColor implements Serializable {

	public int rgb;
	public int red;
	public int green;
	public int blue;
	public int alpha;
	public String cssHexValue;
	public String hexValue;

}
