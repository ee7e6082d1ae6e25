/*
 * Drives the withdraw form. Kinds 0–2 make three payment-option controls behave as a single choice
 * and record the selection in pendingFlag and requestText. Any other kind is the submit button: it
 * checks balance, amount, method, account number, title and bank name in that order. It then shows
 * a confirmation dialog whose Yes passes the values to WithdrawConfirmListener. The first failed
 * check shows its message and stops.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.dorveno.bpexch.Withdraw;
import com.dorveno.bpexch.fragments.DashboardFragment;

public final class WithdrawClickListener implements View.OnClickListener {
    public final int kind;
    public final Withdraw withdraw;

    public WithdrawClickListener(Withdraw withdraw, int i) { this.kind = i;this.withdraw = withdraw; }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            // Each option unchecks the other two by hand, because they are not grouped.
            // pendingFlag marks that some method was chosen, and requestText holds the method name
            // sent with the request.
            case 0:
                Withdraw withdraw = this.withdraw;
                withdraw.binding.jazzCashOption.setChecked(false);
                withdraw.binding.otherBankOption.setChecked(false);
                withdraw.binding.bankNameLabel.setVisibility(8);
                withdraw.binding.bankNameLayout.setVisibility(8);
                withdraw.pendingFlag = true;
                withdraw.requestText = "EasyPaisa";
                return;
            case 1:
                Withdraw withdraw2 = this.withdraw;
                withdraw2.binding.easyPaisaOption.setChecked(false);
                withdraw2.binding.otherBankOption.setChecked(false);
                withdraw2.binding.bankNameLabel.setVisibility(8);
                withdraw2.binding.bankNameLayout.setVisibility(8);
                withdraw2.pendingFlag = true;
                withdraw2.requestText = "JazzCash";
                return;
            // The other-bank option shows the bank name fields but does not set requestText.
            // Submit reads the bank name from the field when this option is checked.
            case 2:
                Withdraw withdraw3 = this.withdraw;
                withdraw3.binding.easyPaisaOption.setChecked(false);
                withdraw3.binding.jazzCashOption.setChecked(false);
                withdraw3.binding.bankNameLabel.setVisibility(0);
                withdraw3.binding.bankNameLayout.setVisibility(0);
                withdraw3.pendingFlag = true;
                return;
            // Submit reads the three inputs first, then runs the checks.
            default:
                Withdraw withdraw4 = this.withdraw;
                String obj = withdraw4.binding.amountInput.getText().toString();
                String obj2 = withdraw4.binding.accountNumberLayout.getEditText().getText().toString();
                String obj3 = withdraw4.binding.accountTitleLayout.getEditText().getText().toString();
                // With the other-bank option checked, requestText is replaced by the typed bank
                // name, which may be empty; the check further down catches that case.
                if (withdraw4.binding.otherBankOption.isChecked()) {
                    withdraw4.requestText = withdraw4.binding.bankNameLayout.getEditText().getText().toString();
                }
                // Only an "Ia" value of exactly "Y" allows a withdraw; null and any other value
                // show the zero-balance message.
                if (DashboardFragment.currentUser.getIa() == null) {
                    Toast.makeText(withdraw4, "You cannot withdraw, you have 0 balance in your account.", 0).show();
                    return;
                }
                if (!DashboardFragment.currentUser.getIa().equals("Y")) {
                    Toast.makeText(withdraw4, "You cannot withdraw, you have 0 balance in your account.", 0).show();
                    return;
                }
                if (withdraw4.binding.amountInput.getText().toString().isEmpty()) {
                    withdraw4.binding.errorLayout.setVisibility(0);
                    withdraw4.binding.amountInput.setError("Enter amount");
                    withdraw4.binding.errorText.setText("Enter amount you want to withdraw.");
                    Toast.makeText(withdraw4, "Enter amount first.", 0).show();
                    return;
                }
                // pendingFlag is set only by kinds 0–2, so a method must have been tapped since
                // the screen opened.
                if (!withdraw4.pendingFlag) {
                    Toast.makeText(withdraw4, "Select Payment method first", 0).show();
                    return;
                }
                if (obj2.isEmpty()) {
                    withdraw4.binding.accountNumberLayout.setError("Enter account number");
                    Toast.makeText(withdraw4, "Enter account number", 0).show();
                    return;
                }
                if (obj3.isEmpty()) {
                    Toast.makeText(withdraw4, "Enter account title", 0).show();
                    withdraw4.binding.accountTitleLayout.setError("Enter account title");
                    return;
                } else {
                    // An empty bank name blocks submission only when the other-bank option is
                    // checked.
                    if (withdraw4.binding.otherBankOption.isChecked() && withdraw4.requestText.isEmpty()) {
                        Toast.makeText(withdraw4, "Enter bank name", 0).show();
                        withdraw4.binding.bankNameLayout.setError("Enter bank name");
                        return;
                    }
                    // The amount must be a whole number that fits in an int; text Integer.parseInt
                    // cannot read throws NumberFormatException here.
                    int parseInt = Integer.parseInt(obj);
                    String str = withdraw4.uid;
                    String str2 = withdraw4.requestText;
                    withdraw4.pendingDialog.setCancelable(false);
                    withdraw4.pendingDialog.setMessage("Submitting request");
                    // The text picks the payment time by amount. If getAmountTime() returns 5000,
                    // an amount of 6000 quotes getWithdrawTime() and an amount of 5000 quotes
                    // getWithdrawTimeTwo(), since the test is strictly greater. The No button has
                    // no listener and simply closes the dialog.
                    new AlertDialog.Builder(withdraw4).setTitle("Withdraw Confirmation").setMessage(parseInt > DashboardFragment.appConfig.getAmountTime() ? "Are you sure to withdraw? Rs. "+parseInt+" to \n"+obj3+"\n"+str2+"\nAc#: "+obj2+"\nYou will receive payment in "+DashboardFragment.appConfig.getWithdrawTime() : "Are you sure to withdraw? Rs. "+parseInt+" to \n"+obj3+"\n"+str2+"\nAc#: "+obj2+"\nYou will receive payment in "+DashboardFragment.appConfig.getWithdrawTimeTwo()).setPositiveButton("Yes", new WithdrawConfirmListener(withdraw4, str, parseInt, str2, obj2, obj3)).setNegativeButton("No", null).show();
                    return;
                }
        }
    }
}
