/*
 * One completion listener serves four Firebase tasks, and kind decides how target is cast:
 * EnterPassword, ForgotEmail, an AnnouncementBinding whose host is Withdraw, or MatchesFragment. A
 * kind first undoes its screen's busy state where it has one, then reports the result or moves on.
 * Any kind other than 3 to 6 does nothing. Kind 6 also sets up the fragment's web view with the
 * settings it has read.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.binding.AnnouncementBinding;
import app.dashboard.MatchesFragment;
import app.listeners.BackKeyListener;
import app.listeners.LinkWebViewClient;
import app.listeners.MultiClickListener;
import app.listeners.WebProgressClient;
import app.model.AppSettings;

import com.dorveno.bpexch.CreateAccount;
import com.dorveno.bpexch.EnterPassword;
import com.dorveno.bpexch.ForgotEmail;
import com.dorveno.bpexch.Withdraw;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.database.DataSnapshot;

/**
 * Kind 3: EnterPassword's UserDetails write (then CreateAccount); kind 4: ForgotEmail's reset mail;
 * kind 5: a withdrawal moved to CompletedWithdraw; kind 6: MatchesFragment's Info read, which loads
 * the page and wires share, back and progress.
 */
public final class ResultCompleteListener implements OnCompleteListener {
    public final int kind;
    public final Object target;

    public ResultCompleteListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 3: {
                EnterPassword activity = (EnterPassword) target;
                ((ProgressBar) activity.views.progressBar).setVisibility(View.GONE);
                if (task.isSuccessful()) {
                    activity.startActivity(new Intent(activity, CreateAccount.class));
                    // Finishing removes EnterPassword from the back stack, so back from
                    // CreateAccount does not return to the password form.
                    activity.finish();
                } else {
                    Toast.makeText(activity, "Failed to create account, try again later.", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 4: {
                ForgotEmail activity = (ForgotEmail) target;
                if (task.isSuccessful()) {
                    Toast.makeText(activity, "Password reset email sent, check your inbox.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity, task.getException() != null ? task.getException().getMessage() : "Failed to send reset email.", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 5: {
                // For this kind, target is an AnnouncementBinding, and the Withdraw screen is
                // reached through its host.
                Withdraw withdraw = (Withdraw) ((AnnouncementBinding) target).host;
                withdraw.loadingDialog.dismiss();
                Toast.makeText(withdraw, task.isSuccessful() ? "Withdraw request cancelled." : "Something went wrong please try again!", Toast.LENGTH_SHORT).show();
                break;
            }
            case 6: {
                MatchesFragment fragment = (MatchesFragment) target;
                // A null binding means the fragment's view was gone before the read returned, so
                // nothing is touched.
                if (fragment.binding == null) {
                    return;
                }
                // A failed read and a missing node both end in a default AppSettings, so the share
                // button is wired in every case.
                AppSettings settings = task.isSuccessful() ? (AppSettings) ((DataSnapshot) task.getResult()).getValue(AppSettings.class) : null;
                if (settings == null) {
                    settings = new AppSettings();
                }
                WebView webView = (WebView) fragment.binding.webView;
                webView.getSettings().setJavaScriptEnabled(true);
                // Links open inside the web view, so back can walk the page's history.
                webView.setWebViewClient(new LinkWebViewClient(1));
                // The progress client and key listener of kind 1 both get the fragment, so page
                // progress and back presses act on it.
                webView.setWebChromeClient(new WebProgressClient(fragment, 1));
                webView.setOnKeyListener(new BackKeyListener(fragment, 1));
                // The page comes from fragment.url, not from the settings just read; those
                // settings go only to the share button.
                webView.loadUrl(fragment.url);
                ((View) fragment.binding.shareButton).setOnClickListener(new MultiClickListener(2, fragment, settings));
                break;
            }
        }
    }
}
