/*
 * Maps image size names to pixel widths, with Original carrying 0 in place of a width.
 */
package com.ralvovo.ama.data;

public enum ImageSizeEnum {

	Original(0), Large(1280), Medium(640), Small(320), Tiny(200);
	
	private int size;
	
	private ImageSizeEnum(int size) {
		this.size = size;
	}
	
	public int getWidth()
	{
		return this.size;
	}
}
