/*
 * Does nothing on click; it serves as a dialog's negative button so that pressing it only closes
 * the dialog, which AlertDialog does by itself.
 */
package app.listeners;

import android.content.DialogInterface;

public final class EmptyDialogListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
