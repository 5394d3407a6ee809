/*
 * Lets a dialog's caller react to either button without touching its views.
 */
package com.belrotra.huisou.tools;

/**
 * Answer of a two-button dialog (PrivacyDlg): ok() for agree, no() for refuse.
 */
public interface Windos {
    void ok();

    void no();
}
