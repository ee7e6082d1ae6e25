/*
 * Entry screen for signing in. onCreate binds the layout and prepares FirebaseAuth, a database
 * reference and a non-cancelable progress dialog. It also builds a Google sign-in client whose
 * options request an id token for the configured server client id, and attaches LoginClickListener
 * actions 0, 1 and 2 to three views. onStart sends an already signed-in user to Mainscreen or
 * CreateAccount based on a stored flag and closes this screen; otherwise it reads the "Info" node
 * once. onActivityResult turns the Google sign-in result for request 9001 into a Firebase
 * credential and signs in, and MainCompleteListener handles both the read and the sign-in outcome.
 */
package com.dorveno.bpexch;

import forms.LoginBinding;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.core.GetValueTask;
import com.google.firebase.database.core.Repo;

import app.listeners.LoginClickListener;
import app.listeners.MainCompleteListener;

import android.accounts.Account;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.database.Query;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInHelper;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthCredential;

import base.InputHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class MainActivity extends InputHost
{
    public static final int INIT_FLAG;
    /**
     * Holds the root and the four views that get click listeners or are used later.
     */
    public LoginBinding binding;
    public ProgressDialog progressDialog;
    public FirebaseAuth auth;
    public DatabaseReference database;
    /**
     * Built in onCreate from options that request an id token; onActivityResult reads that token
     * back from the returned account.
     */
    public GoogleSignInClient googleSignInClient;

    static {
        INIT_FLAG = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(2131492898, null, false);
        // missingId is set to each ID before it is looked up, so the exception at the end names
        // the first view that was missing.
        int missingId = 2131296363;
        if (ViewBindings.findChildViewById(view, 2131296363) != null) {
            missingId = 2131296505;
            if (ViewBindings.findChildViewById(view, 2131296505) != null) {
                missingId = 2131296506;
                if (ViewBindings.findChildViewById(view, 2131296506) != null) {
                    missingId = 2131296532;
                    ImageButton actionButton = (ImageButton) ViewBindings.findChildViewById(view, 2131296532);
                    if (actionButton != null) {
                        missingId = 2131296598;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131296598);
                        if (titleText != null) {
                            missingId = 2131296643;
                            // Several IDs, this one included, are only checked for presence and
                            // are not stored in the binding.
                            if (ViewBindings.findChildViewById(view, 2131296643) != null) {
                                missingId = 2131296646;
                                if (ViewBindings.findChildViewById(view, 2131296646) != null) {
                                    missingId = 2131296663;
                                    TextView actionText = (TextView) ViewBindings.findChildViewById(view, 2131296663);
                                    if (actionText != null) {
                                        missingId = 2131296706;
                                        EditText inputText = (EditText) ViewBindings.findChildViewById(view, 2131296706);
                                        if (inputText != null) {
                                            missingId = 2131296707;
                                            if (ViewBindings.findChildViewById(view, 2131296707) != null) {
                                                missingId = 2131296917;
                                                if (ViewBindings.findChildViewById(view, 2131296917) != null) {
                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                    binding = new LoginBinding(root, actionButton, titleText, actionText, inputText);
                                                    setContentView(root);

                                                    auth = FirebaseAuth.getInstance();
                                                    database = FirebaseDatabase.getInstance().getReference();
                                                    progressDialog = new ProgressDialog(this);
                                                    progressDialog.setMessage("Please wait");
                                                    // Being non-cancelable, the dialog cannot be
                                                    // dismissed with back while it shows.
                                                    progressDialog.setCancelable(false);

                                                    // sign-in options with an id token for the configured server client id and the email scope
                                                    GoogleSignInOptions gso = GoogleSignInOptions.DEFAULT_SIGN_IN;
                                                    new HashSet<>();
                                                    new HashMap<>();
                                                    Preconditions.checkNotNull(gso);
                                                    // The default options are copied field by field into
                                                    // locals, so the new options keep every default
                                                    // except the client id and the scope set.
                                                    HashSet<Scope> scopes = new HashSet<>(gso.scopes);
                                                    boolean codeRequested = gso.serverAuthCodeRequested;
                                                    boolean forceRefresh = gso.forceCodeForRefreshToken;
                                                    String existingClientId = gso.serverClientId;
                                                    Account account = gso.account;
                                                    String hostedDomain = gso.hostedDomain;
                                                    HashMap extensions = GoogleSignInOptions.copyExtensions(gso.extensions);
                                                    String sessionId = gso.logSessionId;
                                                    // The client id comes from a string resource, and
                                                    // checkNotEmpty throws if it is empty. The check
                                                    // below throws IllegalArgumentException when the
                                                    // defaults already carry a different server client
                                                    // id.
                                                    String clientId = getString(2131886156);
                                                    Preconditions.checkNotEmpty(clientId);
                                                    Preconditions.checkArgument("two different server client ids provided",
                                                            existingClientId == null || existingClientId.equals(clientId));
                                                    scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
                                                    // When the games scope is present, its lite variant
                                                    // is removed, so at most one of the two is sent.
                                                    if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES)) {
                                                        Scope replacedScope = GoogleSignInOptions.SCOPE_GAMES_LITE;
                                                        if (scopes.contains(replacedScope)) {
                                                            scopes.remove(replacedScope);
                                                        }
                                                    }
                                                    // Scopes already holds at least the entry added
                                                    // above, so this branch always adds
                                                    // GoogleSignInOptions.SCOPE_OPENID.
                                                    if (account == null || !scopes.isEmpty()) {
                                                        scopes.add(GoogleSignInOptions.SCOPE_OPENID);
                                                    }
                                                    // The options are built with version 3. The fourth
                                                    // argument, true, requests the id token, and the
                                                    // scope set is copied into a list.
                                                    GoogleSignInOptions options = new GoogleSignInOptions(3,
                                                            new ArrayList<>(scopes), account, true, codeRequested, forceRefresh, clientId,
                                                            hostedDomain, extensions, sessionId);
                                                    // ApiExceptionMapper turns failed Status results
                                                    // from this client into ApiException.
                                                    googleSignInClient = new GoogleSignInClient(this, Auth.GOOGLE_SIGN_IN_API, options, new ApiExceptionMapper(13));

                                                    ((EditText) binding.inputText).setOnClickListener(new LoginClickListener(this,0));
                                                    ((TextView) binding.actionText).setOnClickListener(new LoginClickListener(this,1));
                                                    ((ImageButton) binding.actionButton).setOnClickListener(new LoginClickListener(this, 2));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }


    @Override
    public final void onStart() {
        super.onStart();
        // A user who is already signed in never stays on this screen.
        if (auth.currentUser != null)
        {
            SharedPreferences sharedPreferences = getSharedPreferences("FinishActivity", MODE_PRIVATE);
            // The flag defaults to false when it was never written, so a signed-in user without a
            // saved value is sent to CreateAccount.
            boolean finishActivityValue = sharedPreferences.getBoolean("FinishActivityValues", false);
            if (finishActivityValue)
            {
                startActivity(new Intent(MainActivity.this, Mainscreen.class));
            } else {
                startActivity(new Intent(MainActivity.this, CreateAccount.class));
            }
            // The sign-in screen closes behind the next one, so back does not return to it.
            finish();
        }
        else
        {
            // With nobody signed in, "Info" is read once. A GetValueTask scheduled on the repo
            // completes the source's task, and MainCompleteListener with action 0 receives the
            // outcome.
            Query infoRef = database.child("Info");
            Repo repo = (Repo) infoRef.repo;
            TaskCompletionSource source = new TaskCompletionSource<>();
            repo.scheduleNow(new GetValueTask(repo, infoRef, source, repo, 5));
            source.getTask().addOnCompleteListener(new MainCompleteListener(this, 0));
        }


    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result for request code 9001 is handled; any other code goes to super alone.
        if (requestCode == 9001)
        {
            Logger logger = GoogleSignInHelper.logger;
            Status errorStatus = Status.RESULT_INTERNAL_ERROR;
            GoogleSignInResult signInResult;
            // The sign-in result is rebuilt from the intent extras, and an absent intent counts as
            // an internal error.
            if (data == null) {
                signInResult = new GoogleSignInResult(null, errorStatus);
            } else {
                Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount signedInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                // With no account in the extras, the status from the extras is used, or the
                // internal error when that status is missing too.
                if (signedInAccount == null) {
                    signInResult = new GoogleSignInResult(null, status != null ? status : errorStatus);
                } else {
                    signInResult = new GoogleSignInResult(signedInAccount, Status.RESULT_SUCCESS);
                }
            }

            Status resultStatus = signInResult.status;
            GoogleSignInAccount resultAccount;
            Task<GoogleSignInAccount> signInAccountTask;
            // The task succeeds only when the status reports success and an account is present.
            // Otherwise it fails with an ApiException built from the status.
            if (resultStatus.isSuccess() && (resultAccount = signInResult.account) != null) {
                signInAccountTask = Tasks.forResult(resultAccount);
            } else {
                signInAccountTask = Tasks.forException(ApiExceptionUtil.fromStatus(resultStatus));
            }

            try
            {
                // getResult rethrows the failed task's ApiException, which lands in the catch
                // below.
                GoogleSignInAccount account = signInAccountTask.getResult(ApiException.class);

                String idToken = account.idToken;

                // The credential carries only the id token; the access token argument is null.
                GoogleAuthCredential authCredential = new GoogleAuthCredential(idToken, null);

                // Passing the activity ties the listener to its lifecycle, and
                // MainCompleteListener with action 1 handles the Firebase sign-in outcome.
                auth.signInWithCredential(authCredential).addOnCompleteListener(this, new MainCompleteListener(this, 1));
            }
            catch (ApiException e)
            {
                // A failed Google sign-in shows a toast and leaves the user on this screen.
                Toast.makeText(this, "Sign in failed, try again.", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
