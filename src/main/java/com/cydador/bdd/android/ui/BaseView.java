package com.cydador.bdd.android.ui;

/**
 * A view that holds a reference to its Presenter.
 */
public interface BaseView<T> {

    /**
     * Called to give the view its presenter.
     */
    void setPresenter(T presenter);

}
