/*
 * Presenter contract with two calls: start begins the presenter's work and stop ends it.
 */
package com.cydador.bdd.android.ui;

public interface BasePresenter {
    void start();
    void stop();
}
