package com.ralvovo.ama.data;

import java.io.Serializable;

/**
 * Wraps a single value, such as a String or a Boolean, so that it travels as a JSON object with a
 * single "value" member.
 */
public class SkyObjWrapper<E> implements Serializable, Wrapper<E> {

	private static final long serialVersionUID = 1L;

	public E value;

	public SkyObjWrapper() {
	}

	@Override
	public E getValue() {
		return value;
	}

	public void setValue(E value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "SkyObjWrapper [value=" + value + "]";
	}
}
