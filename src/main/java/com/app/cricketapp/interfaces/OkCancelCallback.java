package com.app.cricketapp.interfaces;

/**
 * Callback pair for an OK or Cancel choice, one method per button.
 */
public interface OkCancelCallback {

    /**
     * action for ok click
     */
    void onOkClicked();

    /**
     * action for cancel clicked
     */
    void onCancelClicked();

}
