/*
 * Drives the deposit screen step by step through one listener class, with the action code choosing
 * the branch. Action 0 checks the typed amount against the configured minimum and any pending
 * request, then opens the confirm step and puts an action-1 listener on its button. Action 1 shows
 * the payment details from the deposit's adapter, puts an action-2 listener on the copy button,
 * and hands the upload and submit buttons to DepositClickListener. Any other action copies the
 * account number. Every branch reads or writes shared fields on the Deposit activity, so action 0
 * must run before action 1 can show the amount.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.dorveno.bpexch.Deposit;
import com.dorveno.bpexch.R;
import com.dorveno.bpexch.fragments.DashboardFragment;
import com.bumptech.glide.Glide;

/*
 * Custom Listeners for items of Deposit
 * */
public final class DepositActionListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 is the amount step, 1 is the confirm step, and any other
     * value is the copy action.
     */
    public final int action;
    public final Deposit deposit;
    /**
     * Only the default branch uses it directly; it is passed on to each listener this class
     * creates so the copy button can reach it.
     */
    public final ClipboardManager clipboard;

    public DepositActionListener(Deposit deposit, ClipboardManager clipboard, int action) {
        this.action = action;
        this.deposit = deposit;
        this.clipboard = clipboard;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                String charge = deposit.binding.amountText.getText().toString();
                // Empty text is caught here, but non-numeric text reaches Integer.parseInt below
                // and throws NumberFormatException.
                if (charge.isEmpty()) {
                    Toast.makeText(deposit, "Enter amount first", Toast.LENGTH_SHORT).show();
                } else {
                    // Stored on the activity because action 1 and the submit dialog in
                    // DepositClickListener show this value later; for example, "500" passes only
                    // when the configured minimum is 500 or lower.
                    deposit.count = Integer.parseInt(charge);
                    if (deposit.count < DashboardFragment.appConfig.getMinimumDeposit()) {
                        Toast.makeText(deposit, "Minimum deposit is " + DashboardFragment.appConfig.getMinimumDeposit(), Toast.LENGTH_SHORT).show();
                    } else if (deposit.hasPendingUpload) {
                        deposit.binding.messageText.setVisibility(View.VISIBLE);
                        Toast.makeText(deposit, "Please wait, You already have a pending request.", Toast.LENGTH_SHORT).show();
                        deposit.binding.messageText.setText("Dear " + DashboardFragment.currentUser.getN() + ", Please wait, You cannot make another request right now. You already have a pending request.\n\nApki pehli request abhi tak pending hai please intezaar farmaiye.\nRequest jald approve hojaigi. Thanks!");
                    } else {
                        deposit.binding.secondStepIndicator.setBackgroundColor(deposit.getResources().getColor(R.color.colorPrimary));
                        deposit.binding.amountLayout.setVisibility(View.GONE);
                        deposit.binding.amountNote.setVisibility(View.GONE);
                        deposit.binding.confirmLayout.setVisibility(View.VISIBLE);

                        // The confirm button gets its listener only after a valid amount, and each
                        // valid click replaces the previous listener.
                        deposit.binding.confirmButton.setOnClickListener(new DepositActionListener(deposit, this.clipboard, 1));
                    }
                }
            }
            break;
            case 1: {
                deposit.binding.submitButton.setVisibility(View.VISIBLE);
                deposit.binding.confirmLayout.setVisibility(View.GONE);
                deposit.binding.paymentLayout.setVisibility(View.VISIBLE);
                // Uses the count saved by action 0, so it shows whatever amount was last accepted.
                deposit.binding.instructionText.setText("Transfer Rs. " + deposit.count + " on below account, attach payment proof and click submit.");
                deposit.binding.paymentMethodText.setText(deposit.depositAdapter.paymentMethod);
                deposit.binding.accountNumberText.setText("Account Number: " + deposit.depositAdapter.accountNumber);
                deposit.binding.accountTitleText.setText("Account Title: " + deposit.depositAdapter.accountTitle);

                deposit.binding.thirdStepIndicator.setBackgroundColor(deposit.getResources().getColor(R.color.colorPrimary));
                deposit.binding.copyButton.setOnClickListener(new DepositActionListener(deposit, this.clipboard, 2));

                // The QR dialog appears only when the adapter's payment method equals this exact
                // string; for other methods the details above are the only instructions.
                if (deposit.depositAdapter.paymentMethod.equals("EasyPaisa")) {
                    Dialog dialog = new Dialog(deposit);
                    dialog.setContentView(R.layout.easy_paisa_qr);

                    ImageView qr = dialog.findViewById(R.id.qrImage);
                    Glide.with(deposit)
                            .load(2131820549)
                            .into(qr);

                    ImageButton close = dialog.findViewById(R.id.close);
                    // The close button delegates to MultiActionClickListener with action 1, which
                    // receives the dialog.
                    close.setOnClickListener(new MultiActionClickListener(dialog, 1));

                    dialog.show();
                }

                // Upload is DepositClickListener action 1 (image picker), and submit is action 2,
                // which falls into that class's default branch.
                deposit.binding.uploadButton.setOnClickListener(new DepositClickListener(deposit, 1));
                deposit.binding.submitButton.setOnClickListener(new DepositClickListener(deposit, 2));
            }
            break;
            default: {
                // An empty account number is not copied, so the clipboard is left unchanged and no
                // toast appears.
                if (!deposit.depositAdapter.accountNumber.isEmpty()) {
                    ClipData clip = ClipData.newPlainText("Account Number", deposit.depositAdapter.accountNumber);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(deposit, "Account Number copied", Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }
}
