/*
 * Pairs a label with a value, plus a mutable map of extra attributes, and orders beans by the
 * string form of their labels.
 */
package com.ralvovo.ama.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * LabelValueBean
 *
 */
public class LabelValueBean<L, V> implements Serializable, Comparable<LabelValueBean<L, V>> {

	private static final long serialVersionUID = 1L;

	private L label = null;
	private V value = null;
	/**
	 * Starts as an empty HashMap, so addExtraAttr works without setup unless setExtraAttrs has
	 * replaced it with null.
	 */
	private Map<String, Object> extraAttrs = new HashMap<String, Object>();

	public LabelValueBean() {

	}

	public LabelValueBean(L label, V value) {
		this.label = label;
		this.value = value;
	}

	public L getLabel() {
		return this.label;
	}

	public V getValue() {
		return this.value;
	}

	public void setLabel(L label) {
		this.label = label;
	}

	public void setValue(V value) {
		this.value = value;
	}

	public Map<String, Object> getExtraAttrs() {
		return extraAttrs;
	}

	public void setExtraAttrs(Map<String, Object> extraAttrs) {
		this.extraAttrs = extraAttrs;
	}

	public void addExtraAttr(String key, Object value) {
		this.extraAttrs.put(key, value);
	}

	@Override
	public int compareTo(LabelValueBean that) {
		return this.label.toString().compareTo(that.label.toString());
	}
	
	

	@Override
	public String toString() {
		// Prints the label, value and attribute map, e.g. LabelValueBean<label=A, value=1,
		// extraAttrs={}>.
		return "LabelValueBean<label=" + label + ", value=" + value + ", extraAttrs=" + extraAttrs + ">";
	}
	
	
	
}
