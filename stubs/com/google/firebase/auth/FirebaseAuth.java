// Stand-in for Firebase Auth's FirebaseAuth: accounts held in memory; phone codes handed to the callbacks.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import auth.UserSession;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    static final SecureRandom random = new SecureRandom();

    // The last phone code sent; a test reads it here as it would read the SMS.
    public static volatile String lastSentCode;

    // The signed-in user, or null.
    public volatile FirebaseUser currentUser;
    // Runs callbacks on the main thread.
    public final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };
    // Accounts by email, or by phone number for phone sign-in.
    public final Map<String, UserSession> accounts = new HashMap<>();
    // The emails a password reset mail was sent to.
    public final List<String> resetEmails = new ArrayList<>();
    private final Map<String, String> passwords = new HashMap<>();
    final Map<String, SentCode> sentCodes = new HashMap<>();

    static final class SentCode {
        final String code;
        final String phoneNumber;

        SentCode(String code, String phoneNumber) {
            this.code = code;
            this.phoneNumber = phoneNumber;
        }
    }

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (accounts.containsKey(email)) {
            return Tasks.forException(new FirebaseException("The email address is already in use by another account."));
        }
        if (password.length() < 6) {
            return Tasks.forException(new FirebaseException("The given password is invalid. Password should be at least 6 characters."));
        }
        passwords.put(email, password);
        return signIn(email, null);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!password.equals(passwords.get(email))) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The email or the password is wrong."));
        }
        return signIn(email, null);
    }

    // Signs in with a Google id token or with a phone code.
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof GoogleAuthCredential) {
            GoogleAuthCredential google = (GoogleAuthCredential) credential;
            String email = emailOf(google.idToken);
            if (email == null) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The supplied auth credential is malformed."));
            }
            return signIn(email, email);
        }
        PhoneAuthCredential phone = (PhoneAuthCredential) credential;
        SentCode sent = sentCodes.get(phone.verificationId);
        if (sent == null || !sent.code.equals(phone.code)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The sms verification code used to create the phone auth credential is invalid."));
        }
        sentCodes.remove(phone.verificationId);
        return signIn(sent.phoneNumber, null);
    }

    // Signs out.
    public void signOut() {
        currentUser = null;
    }

    // Signs in the account under key, creating it on first sign-in; a provider email goes in the profile.
    private Task<AuthResult> signIn(String key, String providerEmail) {
        UserSession user = accounts.get(key);
        if (user == null) {
            user = new UserSession(UUID.randomUUID().toString().replace("-", ""), System.currentTimeMillis());
            accounts.put(key, user);
        }
        currentUser = user;
        Map<String, Object> profile = new HashMap<>();
        if (providerEmail != null) {
            profile.put("email", providerEmail);
        }
        return Tasks.forResult(new AuthResult(new AdditionalUserInfo(profile)));
    }

    // The email claim of an id token's payload, or null when the token is not one.
    private static String emailOf(String idToken) {
        String[] parts = idToken == null ? new String[0] : idToken.split("\\.");
        try {
            String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8);
            return new JSONObject(payload).getString("email");
        } catch (ArrayIndexOutOfBoundsException | IllegalArgumentException | JSONException e) {
            return null;
        }
    }
}
