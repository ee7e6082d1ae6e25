/*
 * One click listener serves many screens. kind picks an action, and target is cast to the type
 * that action expects, so a mismatched pair throws ClassCastException. The actions cover account
 * creation, password-reset email, completing an in-app update, selecting a payment account,
 * opening a withdraw from a list row, opening a group link, clearing and unmasking text fields,
 * and closing or switching screens. The state it touches belongs to the target object.
 */
package app.listeners;

import app.auth.PasswordResetSender;
import app.auth.ResetSettings;
import auth.UserSession;
import app.callbacks.ResultCompleteListener;
import app.options.TaskOptions;
import app.adapters.PaymentMethodViewHolder;
import app.adapters.PaymentMethodState;
import app.adapters.TransactionViewHolder;
import app.adapters.TransactionListState;
import app.holders.FragmentHolder;
import app.fields.ClearableField;
import app.fields.PasswordField;
import app.fields.ViewController;
import app.dashboard.AnnouncementFragment;
import app.model.PaymentAccount;
import app.model.TransactionRecord;
import app.logging.PlayLogger;
import app.update.UpdateService;
import app.update.UpdateTask;
import app.service.ServiceConnector;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dorveno.bpexch.CreateAccount;
import com.dorveno.bpexch.Deposit;
import com.dorveno.bpexch.ForgotEmail;
import com.dorveno.bpexch.InvestEarn;
import com.dorveno.bpexch.Mainscreen;
import com.dorveno.bpexch.SendOTP;
import com.dorveno.bpexch.Success;
import com.dorveno.bpexch.Website;
import com.dorveno.bpexch.Withdraw;
import com.dorveno.bpexch.fragments.DashboardFragment;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ServerValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object target;
    // Selects which of the shared click actions runs for the target
    public final int kind;

    public MultiActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        Object targetValue = this.target;
        switch (kind) {
            // Account creation: the text of fullNameLayout goes into email and the text of
            // whatsAppLayout goes into password, but only when not empty. Empty fields keep the
            // values from any earlier click.
            case 0:
                CreateAccount createAccount = (CreateAccount) targetValue;
                if (!((TextInputLayout) createAccount.binding.fullNameLayout).getEditText().getText().toString().isEmpty()) {
                    createAccount.email = ((TextInputLayout) createAccount.binding.fullNameLayout).getEditText().getText().toString();
                }
                if (!((TextInputLayout) createAccount.binding.whatsAppLayout).getEditText().getText().toString().isEmpty()) {
                    createAccount.password = ((TextInputLayout) createAccount.binding.whatsAppLayout).getEditText().getText().toString();
                }
                if (createAccount.email == null) {
                    ((TextInputLayout) createAccount.binding.fullNameLayout).getEditText().setError("Enter Full Name");
                    createAccount.isProcessing = false;
                } else {
                    createAccount.isProcessing = true;
                }
                if (createAccount.password != null) {
                    // The number must be exactly 11 characters long; a 10-character entry sets the
                    // error and clears isSubmitted. When the field has never been filled, only the
                    // error is set and isSubmitted keeps its last value.
                    if (createAccount.password.length()==11) {
                        createAccount.isSubmitted = true;
                    } else {
                        ((TextInputLayout) createAccount.binding.whatsAppLayout).getEditText().setError("Enter WhatsApp Number correctly");
                        createAccount.isSubmitted = false;
                    }
                } else {
                    ((TextInputLayout) createAccount.binding.whatsAppLayout).getEditText().setError("Enter WhatsApp Number");
                }
                // Both checks must pass before anything is shown or written.
                if (createAccount.isProcessing && createAccount.isSubmitted) {
                    Map arrayList = ServerValue.TIMESTAMP;
                    try {
                        // show() throws BadTokenException when the activity's window is gone. The
                        // catch skips the dialog so the write below still runs.
                        if (!createAccount.progressDialog.isShowing()) {
                            createAccount.progressDialog.show();
                        }
                    } catch (WindowManager.BadTokenException e) {
                    }
                    // Without a signed-in user nothing is written.
                    if (createAccount.currentUser != null) {
                        HashMap hashMap = new HashMap();
                        hashMap.put("n", createAccount.email);
                        hashMap.put("wno", createAccount.password);
                        hashMap.put("iFP", "N");
                        String str = createAccount.message;
                        // "ft" is included only after CreateAccountCompleteListener kind 0 has
                        // stored a message. Otherwise the key is left out of the update.
                        if (str != null) {
                            hashMap.put("ft", str);
                        }
                        // updateChildren sets only the listed keys under UserDetails/<uid> and
                        // keeps its other children. CreateAccountCompleteListener kind 1 handles
                        // the result.
                        createAccount.dbRef.child("UserDetails").child(((UserSession) createAccount.currentUser).info.uid).updateChildren(hashMap).addOnCompleteListener(new CreateAccountCompleteListener(createAccount, 1));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // A plain dialog close, used as a cancel action.
                Dialog dialogFragment = (Dialog) targetValue;
                int i = Deposit.ZERO;
                dialogFragment.dismiss();
                return;
            case 2:
                // Password reset: an empty email stops with a toast, which also keeps the
                // Preconditions checks below from throwing on empty input.
                ForgotEmail forgotEmail = (ForgotEmail) targetValue;
                String obj = ((TextInputLayout) forgotEmail.binding.emailLayout).getEditText().getText().toString();
                if (obj.isEmpty()) {
                    Toast.makeText(forgotEmail, "Please enter your email address", 0).show();
                    return;
                }
                FirebaseAuth firebaseAuth = forgotEmail.auth;
                Preconditions.checkNotEmpty(obj);
                Preconditions.checkNotEmpty(obj);
                // requestType 1 is set on the settings before sending; ResultCompleteListener kind
                // 4 reports the outcome to the ForgotEmail screen.
                ResetSettings settings = new ResetSettings(new TaskOptions(1));
                settings.requestType = 1;
                new PasswordResetSender(firebaseAuth, obj, settings).send(firebaseAuth, firebaseAuth.accounts, firebaseAuth.resetEmails).addOnCompleteListener(new ResultCompleteListener(forgotEmail, 4));
                return;
            case 3:
                // Kinds 3, 5 and 6 close their screen and return to whatever is below it.
                InvestEarn investEarn = (InvestEarn) targetValue;
                int i2 = InvestEarn.INIT_FLAG;
                investEarn.finish();
                return;
            case 4:
                // Completes an in-app update through the Play Core service bound for this package.
                Mainscreen mainscreen = (Mainscreen) targetValue;
                AppUpdateManager updateManager = mainscreen.appUpdateManager;
                UpdateService updateService = updateManager.service;
                String packageName = updateManager.context.getPackageName();
                ServiceConnector connector = updateService.connector;
                // Log level 6 is Log.ERROR, so the message is written only when the PlayCore tag
                // allows error logging. The failed task with code -9 is created but not observed.
                if (connector == null) {
                    // Not bound to the update service: log error -9 and fail
                    PlayLogger logger = UpdateService.logger;
                    Object[] args = {-9};
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", args));
                    }
                    Tasks.forException(new InstallException(-9));
                } else {
                    UpdateService.logger.info("completeUpdate(%s)", packageName);
                    TaskCompletionSource source = new TaskCompletionSource<>();
                    // The inner task carries the package name and shares the completion source.
                    // The outer task wraps it so it can run on the connector's handler thread.
                    UpdateTask updateTask = new UpdateTask(updateService, source, source, packageName, 1);
                    UpdateTask postedTask = new UpdateTask(connector, source, source, updateTask, 2);
                    // The work runs later on that handler, and source's task completes when it
                    // does. Nothing waits for it here.
                    connector.handler().post(postedTask);
                    source.getTask();
                }
                return;
            case 5:
                SendOTP sendOTP = (SendOTP) targetValue;
                int i3 = SendOTP.NO_FLAG;
                sendOTP.finish();
                return;
            case 6:
                Success success = (Success) targetValue;
                int i4 = Success.NO_FLAG;
                success.finish();
                return;
            case 7:
                // Opens Mainscreen on top, without finishing Website, so Back returns to it.
                Website website = (Website) targetValue;
                int i5 = Website.NO_FLAG;
                website.startActivity(new Intent(website, Mainscreen.class));
                return;
            case 8:
                PaymentMethodViewHolder holder = (PaymentMethodViewHolder) targetValue;
                // Adapter position of the clicked holder, -1 when it is not bound
                int position = -1;
                // The position counts only while the holder is bound to the adapter its
                // RecyclerView currently holds. A detached holder, a swapped adapter or a pending
                // layout leaves it at -1.
                if (holder.mBindingAdapter != null) {
                    RecyclerView recyclerView = holder.mOwnerRecyclerView;
                    if (recyclerView != null) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter != null) {
                            int adapterPosition = holder.mOwnerRecyclerView.getAdapterPositionInRecyclerView(holder);
                            if (adapterPosition != -1 && holder.mBindingAdapter == adapter) {
                                position = adapterPosition;
                            }
                        }
                    }
                }
                // A row that is no longer bound has no item to select.
                if (position == -1) {
                    return;
                }
                PaymentMethodState state = holder.state;
                // notifyChanged rebinds every row, so the rows can redraw from the new
                // selectedPosition.
                state.selectedPosition = position;
                state.mObservable.notifyChanged();
                // Method, number and title are copied from the selected PaymentAccount, so later
                // reads need no list lookup.
                state.paymentMethod = ((PaymentAccount) state.items.get(position)).getMethodName();
                state.accountNumber = ((PaymentAccount) state.items.get(position)).getAccountNumber();
                state.accountTitle = ((PaymentAccount) state.items.get(position)).getAccountTitle();
                FragmentHolder homeFragment = state.listener;
                // confirmButton is enabled only once a method is chosen and a listener is set.
                if (homeFragment != null) {
                    ((Deposit) homeFragment.host).binding.confirmButton.setEnabled(true);
                    return;
                }
                return;
            case 9:
                TransactionViewHolder holder2 = (TransactionViewHolder) targetValue;
                // Adapter position of the clicked holder, -1 when it is not bound
                int position2 = -1;
                if (holder2.mBindingAdapter != null) {
                    RecyclerView recyclerView2 = holder2.mOwnerRecyclerView;
                    if (recyclerView2 != null) {
                        RecyclerView.Adapter adapter2 = recyclerView2.getAdapter();
                        if (adapter2 != null) {
                            int adapterPosition2 = holder2.mOwnerRecyclerView.getAdapterPositionInRecyclerView(holder2);
                            if (adapterPosition2 != -1 && holder2.mBindingAdapter == adapter2) {
                                position2 = adapterPosition2;
                            }
                        }
                    }
                }
                // A row that is no longer bound has no item to open.
                if (position2 == -1) {
                    return;
                }
                TransactionListState listState = holder2.state;
                ArrayList arrayList2 = listState.items;
                Context context = listState.context;
                // Only withdraw records ("W") still pending ("P") open the Withdraw screen; any
                // other record shows a toast.
                if (((TransactionRecord) arrayList2.get(position2)).getTrT().equals("W") && ((TransactionRecord) listState.items.get(position2)).getTrS().equals("P")) {
                    context.startActivity(new Intent(context, Withdraw.class));
                    return;
                } else {
                    Toast.makeText(context, "Only for pending withdraw request.", 0).show();
                    return;
                }
            case 10:
                AnnouncementFragment announcementFragment = (AnnouncementFragment) targetValue;
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(DashboardFragment.appConfig.getWhatsappGroup()));
                // Setting the package means the link opens only in that app and never falls back
                // to a browser.
                intent.setPackage("com.whatsapp");
                // startActivity throws when no activity can handle the intent, for example when
                // that app is missing. The catch turns every such failure into a toast.
                try {
                    announcementFragment.startActivity(intent);
                    return;
                } catch (Exception unused) {
                    Toast.makeText(announcementFragment.getContext(), "WhatsApp not installed or channel link invalid.", 0).show();
                    return;
                }
            case 11:
                // target is a FragmentHolder whose host must be the DashboardFragment.
                DashboardFragment fragment = (DashboardFragment) ((FragmentHolder) targetValue).host;
                fragment.startActivity(new Intent(fragment.getContext(), Withdraw.class));
                return;
            case 12:
                // Clears the text in place and then updates the clear icon. An unset editText
                // makes the click do nothing.
                ClearableField clearableField = (ClearableField)targetValue;
                EditText editText = clearableField.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearableField.refreshIconState();
                    return;
                }
                return;
            case 13:
                ((ViewController)targetValue).handleClick();
                return;
            case 14:
                // Toggles masking of the password text.
                PasswordField passwordField = (PasswordField) targetValue;
                TextView textView = passwordField.textView;
                if (textView != null) {
                    // The cursor position is saved first because changing the transformation
                    // method can move it.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordField.textView;
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordField.textView.setTransformationMethod(null);
                    } else {
                        passwordField.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // -1 means there was no cursor, so only a real position is restored.
                    if (selectionEnd >= 0) {
                        passwordField.textView.setSelection(selectionEnd);
                    }
                    passwordField.refreshIconState();
                    return;
                }
                return;
            // Any other kind switches the calendar's visible selector.
            default:
                ((MaterialCalendar) targetValue).toggleVisibleSelector();
                throw null;
        }
    }
}
