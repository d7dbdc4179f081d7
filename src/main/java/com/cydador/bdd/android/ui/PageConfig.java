/*
 * Holds one shared constant, a page size of 1000.
 */
package com.cydador.bdd.android.ui;

public interface PageConfig {
    int PAGE_SIZE = 1000;
}
