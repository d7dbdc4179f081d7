package com.ralvovo.ama.util;

/**
 * Tells where the user is, as the app's shell works it out.
 */
public interface CountryRetriever {

    boolean isLocateAtChina();
}
