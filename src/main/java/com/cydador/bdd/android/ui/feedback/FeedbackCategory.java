/*
 * Integer codes for four feedback categories, held as package-private constants.
 */
package com.cydador.bdd.android.ui.feedback;

class FeedbackCategory {
    static final int Suggestion = 2;
    static final int Issue = 3;
    static final int Question = 4;
    static final int ApplyService = 5;

}
