/*
 * Declares the two sides of the advanced screen: the presenter takes the three user actions, and
 * the view sets up its action bar, delete button and pay layout when the presenter tells it to.
 */
package com.cydador.bdd.android.ui;

public interface BDD708M2AdvanceContract {


    interface Presenter extends BasePresenterInterfaceWithLifeCircle  {
        void transferOwner();
        void deleteCompany();
        void goPay();
    }


    interface View extends BaseView<Presenter>{
        void setActionBar();
        void initDeleteGroupButton();
        void initPayLayout();
    }
}
