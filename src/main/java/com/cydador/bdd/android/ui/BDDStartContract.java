package com.cydador.bdd.android.ui;

/**
 * Contract between the start-work screen and its presenter: the presenter fills the cards and the
 * title, the view shows them.
 */
public interface BDDStartContract {

    /**
     * Each card setter sets the card's title and summary text; the icons are the view's.
     */
    interface View extends BaseView<Presenter> {

        void setTitle();

        void setCreateDomainCard(String title, String summary);

        void setJoinDomainCard(String title, String summary);

        void setJoinDemoDomainCard(String title, String summary);

        /**
         * Sets the testimony entry's text and shows it.
         */
        void setInfoTestimony(CharSequence testimony);

        void hideInfoTestimony();
    }

    /**
     * start fills the view and runs on every resume; stop releases the view.
     */
    interface Presenter extends BasePresenter {
    }
}
