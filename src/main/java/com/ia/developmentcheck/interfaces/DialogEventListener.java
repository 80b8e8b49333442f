package com.ia.developmentcheck.interfaces;

/**
 * Dialog close contract: every dialog ends through exactly one of discard or done.
 */
public interface DialogEventListener {
    /**
     * All dialogs will have an option to discard any changes done in the dialog. This method gets called when user taps on the discard button.
     */
    void onDismissWithDiscard();

    /**
     * All the dialogs have a done button to indicate closing of the dialog. This gets called when that button is clicked
     */
    void onDismissWithDone();
}
