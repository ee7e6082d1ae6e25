/*
 * Runs as the single read before sign-up. It compares the stored count and lastDate with today,
 * then either stops with a message or asks Firebase Auth to create the account. The progress
 * dialog is dismissed here on refusal or on a read error; otherwise it is passed to
 * SignUpCompleteListener together with the next count.
 */
package guard;

import android.app.ProgressDialog;
import android.widget.Toast;

import app.listeners.SignUpCompleteListener;

import com.dorveno.bpexch.EnterPassword;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Reads registration_guards/<app set id>: a device may create DAILY_LIMIT accounts a day. Over it
 * the user gets a message; else the account is created and SignUpCompleteListener stores the new
 * count and date.
 */
public final class RegistrationGuardListener implements ValueEventListener {
    public static final int DAILY_LIMIT = 3;
    public final EnterPassword activity;
    public final ProgressDialog dialog;
    public final String email;
    public final String password;
    public final String ssaid;

    public RegistrationGuardListener(EnterPassword activity, ProgressDialog dialog, String email, String password, String ssaid) {
        this.activity = activity;
        this.dialog = dialog;
        this.email = email;
        this.password = password;
        this.ssaid = ssaid;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        dialog.dismiss();
        Toast.makeText(activity, "Device verification failed, try again.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        Object stored = snapshot.child("count").getValue();
        // A missing or non-numeric count counts as zero.
        long count = stored instanceof Number ? ((Number) stored).longValue() : 0;
        // The count starts again each day.
        if (!today.equals(snapshot.child("lastDate").getValue(String.class))) {
            count = 0;
        }
        // With DAILY_LIMIT at 3, stored counts 0, 1 and 2 pass and 3 stops; the count is the
        // number of accounts already made today.
        if (count >= DAILY_LIMIT) {
            dialog.dismiss();
            Toast.makeText(activity, "Account limit reached for this device today. Try again tomorrow.", Toast.LENGTH_LONG).show();
            return;
        }
        // count + 1 is the value to store after this sign-up; for example, 2 accounts so far gives
        // 3. Whether it is written depends on SignUpCompleteListener's outcome.
        activity.auth.createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener(new SignUpCompleteListener(this, ssaid, count + 1, today, email, password, dialog));
    }
}
