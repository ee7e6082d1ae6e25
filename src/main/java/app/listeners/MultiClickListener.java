/*
 * Each kind casts owner and extra to the types it expects. Kinds 0 and 1 are created by
 * InputTextWatcher with the watcher as owner and the field text as extra, so they reach the
 * activity through the watcher's target.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.auth.SignInCompleteListener;
import app.dashboard.MatchesFragment;
import app.model.AppSettings;

import com.dorveno.bpexch.EnterPassword;
import com.dorveno.bpexch.SendOTP;
import com.dorveno.bpexch.VerifyOTP;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.PhoneAuthCredential;

/**
 * What owner and extra hold depends on kind: 0 is the phone continue button, 1 is OTP verify, 2 is
 * sharing the app link, and any other value runs another listener and then calls dispatchDismiss(1)
 * on the owner.
 */
public final class MultiClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object extra;

    /**
     * Nothing ties kind to the types of owner and extra; a wrong pair fails with
     * ClassCastException only when clicked.
     */
    public MultiClickListener(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                InputTextWatcher otpWatch = (InputTextWatcher)this.owner;
                String num = (String)this.extra;
                num.substring(1);
                SendOTP activity = (SendOTP) otpWatch.target;
                Intent intent = new Intent(activity, EnterPassword.class);
                intent.putExtra("Number", num);
                activity.startActivity(intent);
                ((MaterialButton) activity.binding.continueButton).setEnabled(false);
                break;
            case 1:
                InputTextWatcher edittextWatcher = ((InputTextWatcher)this.owner);
                String code = (String)this.extra;
                VerifyOTP activity1 = (VerifyOTP) edittextWatcher.target;
                // verificationId is the value PhoneAuthCallbacks.onCodeSent stored on the
                // activity; the credential pairs it with the six-character code.
                PhoneAuthCredential credential = new PhoneAuthCredential(activity1.verificationId, code, null, null, true);
                // The completion listener is registered with the activity, so
                // SignInCompleteListener is tied to that activity's lifecycle.
                activity1.auth.signInWithCredential(credential).addOnCompleteListener(activity1, new SignInCompleteListener(activity1, credential));
                break;
            case 2:
                MatchesFragment share = (MatchesFragment)this.owner;
                AppSettings settings = (AppSettings)this.extra;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                String appLink = "Install this amazing Acme App \n " + settings.getAppLinkPlaystore();
                sendIntent.putExtra(Intent.EXTRA_TEXT, appLink);
                sendIntent.setType("text/plain");
                // A null title gives the chooser its default heading; the shared text is the fixed
                // message followed by the store link from settings.
                Intent chooserIntent = Intent.createChooser(sendIntent, null);
                share.startActivity(chooserIntent);
                break;
            default:
                Snackbar actionLayout = (Snackbar) this.owner;
                MultiActionClickListener clickListener = (MultiActionClickListener) this.extra;
                // The wrapped listener runs before dispatchDismiss(1) is called on the owner.
                clickListener.onClick(view);
                actionLayout.dispatchDismiss(1);
                break;
        }
    }
}
