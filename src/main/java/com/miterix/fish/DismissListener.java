/*
 * Button listener that only dismisses the clicked dialog; the IapHandler passed in is never stored
 * or used.
 */
package com.miterix.fish;

import android.content.DialogInterface;

/** The OK button of IapHandler's message dialog: it closes the dialog. */
final class DismissListener implements DialogInterface.OnClickListener {

    DismissListener(IapHandler handler) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
