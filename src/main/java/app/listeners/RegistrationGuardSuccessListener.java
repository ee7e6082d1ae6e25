/*
 * Continues registration once the app set ID is available. It uses the ID as the key under
 * registration_guards and makes one read of that node. The activity, the progress dialog, the
 * credentials and the ID go to RegistrationGuardListener, which must later dismiss the still-open
 * dialog.
 */
package app.listeners;

import android.app.ProgressDialog;

import com.dorveno.bpexch.EnterPassword;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import guard.RegistrationGuardListener;

/**
 * Looks up the registration guard stored for this device's app set ID.
 */
public final class RegistrationGuardSuccessListener implements OnSuccessListener {
    public final EnterPassword activity;
    public final ProgressDialog dialog;
    public final String email;
    public final String password;

    public RegistrationGuardSuccessListener(EnterPassword activity, ProgressDialog dialog, String email, String password) {
        this.activity = activity;
        this.dialog = dialog;
        this.email = email;
        this.password = password;
    }

    @Override
    public final void onSuccess(Object o) {
        int i = EnterPassword.INIT_FLAG;

        // The cast relies on getAppSetIdInfo producing an AppSetIdInfo as its task result.
        String ssaid = ((AppSetIdInfo) o).getId();

        DatabaseReference guard = FirebaseDatabase.getInstance().getReference("registration_guards").child(ssaid);
        guard.addListenerForSingleValueEvent(new RegistrationGuardListener(activity, dialog, email, password, ssaid));
    }
}
