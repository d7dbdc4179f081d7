/*
 * Builds Intent extras through chained put calls on one private Intent. Each overload forwards to
 * the matching Intent method chosen by the argument's static type, and each returns the builder.
 * When done, getBundle yields the collected extras as a Bundle, and asIntent yields the Intent
 * itself.
 */
package com.cydador.acc.android.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class BundleBuilder{
    private Intent intent;

    /**
     * Private, so newBundle is the only way to start a builder, always with an empty Intent.
     */
    private BundleBuilder(){
        intent = new Intent();
    }

    public static BundleBuilder newBundle(){
        return new BundleBuilder();
    }

    /**
     * Each put returns this for chaining; putting the same key again replaces the earlier value.
     */
    public BundleBuilder put(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }
    public BundleBuilder put(String key, byte value) {
        intent.putExtra(key, value);
        return this;
    }

    public BundleBuilder put(String key, char value) {
        intent.putExtra(key, value);
        return this;
    }

    public BundleBuilder put(String key, short value) {
        intent.putExtra(key, value);
        return this;
    }

    public BundleBuilder put(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    public BundleBuilder put(String key, long value) {
        intent.putExtra(key, value);
        return this;
    }

    public BundleBuilder put(String key, float value) {
        intent.putExtra(key, value);
        return this;
    }

    public BundleBuilder put(String key, double value) {
        intent.putExtra(key, value);
        return this;
    }

    public BundleBuilder put(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public BundleBuilder put(String key, CharSequence value) {
        intent.putExtra(key, value);
        return this;
    }

    public BundleBuilder put(String key, Parcelable value) {
        intent.putExtra(key, value);
        return this;
    }

    public BundleBuilder put(String key, Parcelable[] value) {
        intent.putExtra(key, value);
        return this;
    }

    /**
     * List variants carry distinct names because ArrayList overloads differing only in element
     * type would share one erasure and could not coexist.
     */
    public BundleBuilder parcelableArrayListput(String key, ArrayList<? extends Parcelable> value) {
        intent.putParcelableArrayListExtra(key, value);
        return this;
    }

    public BundleBuilder integerArrayListput(String key, ArrayList<Integer> value) {
        intent.putIntegerArrayListExtra(key, value);
        return this;
    }

    public BundleBuilder stringArrayListput(String key, ArrayList<String> value) {
        intent.putStringArrayListExtra(key, value);
        return this;
    }

    /**
     * Overload resolution prefers the most specific type, so a String argument reaches put(String,
     * String), not this one.
     */
    public BundleBuilder put(String key, Serializable value) {
        intent.putExtra(key, value);
        return this;
    }

    public BundleBuilder put(String key, boolean[] value) {
        intent.putExtra(key, value);
        return this;
    }

    public BundleBuilder put(String key, byte[] value) {
        intent.putExtra(key, value);
        return this;
    }

    public BundleBuilder put(String key, short[] value) {
        intent.putExtra(key, value);
        return this;
    }

    public BundleBuilder put(String key, char[] value) {
        intent.putExtra(key, value);
        return this;
    }

    public BundleBuilder put(String key, int[] value) {
        intent.putExtra(key, value);
        return this;
    }

    public BundleBuilder put(String key, long[] value) {
        intent.putExtra(key, value);
        return this;
    }

    public BundleBuilder put(String key, float[] value) {
        intent.putExtra(key, value);
        return this;
    }

    public BundleBuilder put(String key, double[] value) {
        intent.putExtra(key, value);
        return this;
    }

    public BundleBuilder put(String key, String[] value) {
        intent.putExtra(key, value);
        return this;
    }

    public BundleBuilder put(String key, Bundle value) {
        intent.putExtra(key, value);
        return this;
    }

    /**
     * Merges every extra from the given Intent into this one, replacing keys already present.
     */
    public BundleBuilder extras(Intent intent){
        this.intent.putExtras(intent);
        return this;
    }

    /**
     * Intent.getExtras returns a copy of the extras, or null if nothing was put.
     */
    public Bundle getBundle(){
        return intent.getExtras();
    }

    /**
     * Returns the live Intent, so later put calls still change it.
     */
    public Intent asIntent(){
        return intent;
    }
}
