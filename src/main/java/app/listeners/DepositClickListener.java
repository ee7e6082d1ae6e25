/*
 * Handles the deposit screen's close, upload and submit buttons, with the action code choosing the
 * branch. Action 0 finishes the activity. Action 1 starts ImagePickerActivity so the user can pick
 * the payment proof. Any other code opens a confirmation dialog once deposit.bucketUrl is set.
 * That dialog's buttons go to DepositDialogListener, and its text uses the count and account
 * details that DepositActionListener prepared earlier.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dorveno.bpexch.Deposit;
import com.dorveno.bpexch.fragments.DashboardFragment;
import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;

public final class DepositClickListener implements View.OnClickListener {
    public final int action;
    public final Deposit deposit;

    public DepositClickListener(Deposit deposit, int action) {
        this.action = action;
        this.deposit = deposit;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                int i = Deposit.ZERO;
                deposit.finish();
            }
            break;
            case 1: {
                int i = Deposit.ZERO;

                // An empty MIME type array is passed to the picker.
                String[] mimeType = {};
                Intent loLaunchImageSelectionIntent = new Intent(deposit, ImagePickerActivity.class);
                Bundle loExtras = new Bundle();

                // The picker's extras limit it to the gallery with no cropping, scale to at most
                // 1080 by 1080 pixels, and cap the size at 700 * 1024 = 716,800 bytes.
                loExtras.putSerializable("extra.image_provider", ImageProvider.GALLERY);
                loExtras.putStringArray("extra.mime_types", mimeType);
                loExtras.putBoolean("extra.crop", false);
                loExtras.putFloat("extra.crop_x", 0);
                loExtras.putFloat("extra.crop_y", 0);
                loExtras.putInt("extra.max_width", 1080);
                loExtras.putInt("extra.max_height", 1080);
                loExtras.putLong("extra.image_max_size", 700 * 1024L);
                loExtras.putString("extra.save_directory", null);

                loLaunchImageSelectionIntent.putExtras(loExtras);
                // The picked image comes back to the Deposit activity's onActivityResult under
                // this request code, so that handler must check for the same number.
                deposit.startActivityForResult(loLaunchImageSelectionIntent, 2404);
            }
            break;
            default: {
                // While bucketUrl is null, submitting only shows the toast below.
                if (deposit.bucketUrl != null) {
                    // submitDialog is shown before the question dialog. The question dialog cannot
                    // be cancelled, so the user must press Yes (action 1) or No (action 0) of
                    // DepositDialogListener.
                    deposit.submitDialog.show();
                    new AlertDialog.Builder(deposit)
                            .setTitle("Submit Request")
                            .setCancelable(false)
                            .setMessage("Have you sent Rs. " + deposit.count + " to \n" + deposit.depositAdapter.accountTitle + "\n" + deposit.depositAdapter.paymentMethod + "\n" + deposit.depositAdapter.accountNumber + "\n\nYou will receive balance within " + DashboardFragment.appConfig.getDepositTime() + ".")
                            .setPositiveButton("Yes", new DepositDialogListener(deposit, 1))
                            .setNegativeButton("No", new DepositDialogListener(deposit, 0))
                            .show();
                } else {
                    Toast.makeText(deposit, "Upload payment proof first.", Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }
}
