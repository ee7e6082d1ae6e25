/*
 * Runs the deposit screen. It checks and binds the screen's views, watches the database connection
 * state and the PaymentMethods node through two listeners, and lists payment methods in a
 * RecyclerView. The amount is built from number-button clicks and capped at 1000000. The message
 * above it depends on the current user's getIa value. When another activity returns an image, it
 * is shown and uploaded to Firebase Storage under PaymentProofs, and a TransactionCompleteListener
 * handles completion. Dialogs and listeners created in onCreate are released in onDestroy.
 */
package com.dorveno.bpexch;

import triggers.TriggerSource;

import app.callbacks.TransactionCompleteListener;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.internal.Logging;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.UploadTask;
import com.google.firebase.storage.internal.Slashes;

import app.listeners.DepositActionListener;
import app.listeners.DepositClickListener;

import app.adapters.PaymentMethodState;

import screens.DepositBinding;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.holders.FragmentHolder;

import com.dorveno.bpexch.fragments.DashboardFragment;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.button.MaterialButton;

import base.InputHost;

import payments.PaymentMethodsListener;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

import handlers.PendingDepositListener;

import events.EventTriggerListener;

import uris.StorageUris;

import app.text.StringConcat;

import work.QueuedTask;

public class Deposit extends InputHost {
    public DepositBinding binding;
    public PaymentMethodState depositAdapter;
    public FragmentHolder paymentMethodsAdapter;
    public boolean hasPendingUpload = false;
    public String bucketUrl;
    /**
     * All five dialogs are created in onCreate and dismissed together in onDestroy; only
     * waitDialog, submitDialog, connectionDialog and verifyDialog are given a message.
     */
    public ProgressDialog waitDialog, verifyDialog, loadingDialog, submitDialog, connectionDialog;
    public DatabaseReference dbRef;
    public PendingDepositListener connectionListener;
    public PaymentMethodsListener methodsListener;
    public int count;
    public static final int ZERO = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, so the returned view is the layout's own root,
        // later cast to ConstraintLayout.
        View view = getLayoutInflater().inflate(2131492893, null, false);
        int missingId;
        // Each required view is looked up in turn; a missing one leaves the block with its id set.
        bind:
        {
            // Lookups whose result is thrown away only check presence; the kept views are passed
            // to the binding in the order they are found here.
            missingId = 2131296308;
            TextView view1 = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (view1 == null) {
                break bind;
            }
            missingId = 2131296310;
            RecyclerView view2 = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (view2 == null) {
                break bind;
            }
            missingId = 2131296311;
            TextView view3 = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (view3 == null) {
                break bind;
            }
            missingId = 2131296464;
            ImageButton button = (ImageButton) ViewBindings.findChildViewById(view, missingId);
            if (button == null) {
                break bind;
            }
            missingId = 2131296485;
            TextView view4 = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (view4 == null) {
                break bind;
            }
            missingId = 2131296486;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = 2131296544;
            TextView view5 = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (view5 == null) {
                break bind;
            }
            missingId = 2131296545;
            TextView view6 = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (view6 == null) {
                break bind;
            }
            missingId = 2131296546;
            MaterialButton button1 = (MaterialButton) ViewBindings.findChildViewById(view, missingId);
            if (button1 == null) {
                break bind;
            }
            missingId = 2131296548;
            ScrollView view7 = (ScrollView) ViewBindings.findChildViewById(view, missingId);
            if (view7 == null) {
                break bind;
            }
            missingId = 2131296562;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = 2131296563;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = 2131296564;
            ScrollView view8 = (ScrollView) ViewBindings.findChildViewById(view, missingId);
            if (view8 == null) {
                break bind;
            }
            missingId = 2131296566;
            Button button2 = (Button) ViewBindings.findChildViewById(view, missingId);
            if (button2 == null) {
                break bind;
            }
            missingId = 2131296567;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = 2131296628;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = 2131296650;
            ImageButton button3 = (ImageButton) ViewBindings.findChildViewById(view, missingId);
            if (button3 == null) {
                break bind;
            }
            missingId = 2131296700;
            TextView view9 = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (view9 == null) {
                break bind;
            }
            missingId = 2131296705;
            TextView view10 = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (view10 == null) {
                break bind;
            }
            missingId = 2131296801;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = 2131296864;
            View view11 = ViewBindings.findChildViewById(view, missingId);
            if (view11 == null) {
                break bind;
            }
            missingId = 2131296866;
            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (layout == null) {
                break bind;
            }
            missingId = 2131296956;
            View view12 = ViewBindings.findChildViewById(view, missingId);
            if (view12 == null) {
                break bind;
            }
            missingId = 2131296981;
            Button button4 = (Button) ViewBindings.findChildViewById(view, missingId);
            if (button4 == null) {
                break bind;
            }
            missingId = 2131296982;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = 2131296983;
            TextView view13 = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (view13 == null) {
                break bind;
            }
            missingId = 2131297004;
            LinearLayout layout1 = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (layout1 == null) {
                break bind;
            }
            missingId = 2131297005;
            ImageView view14 = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (view14 == null) {
                break bind;
            }
            missingId = 2131297006;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = 2131297007;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            ConstraintLayout root = (ConstraintLayout) view;
            // The argument order must match the DepositBinding constructor, because every binding
            // field used later in this class (amount, message, proof image, list and buttons) is
            // read back from this object.
            binding = new DepositBinding(root, view1, view2, view3, button, view4, view5, view6, button1, view7,
                    view8, button2, button3, view9, view10, view11, layout, view12, button4, view13, layout1, view14);
            setContentView(root);

            dbRef = FirebaseDatabase.getInstance().getReference();
            // loadingDialog keeps default settings, and verifyDialog gets its message and cancel
            // setting only when a proof image comes back in onActivityResult.
            loadingDialog = new ProgressDialog(this);
            verifyDialog = new ProgressDialog(this);
            submitDialog = new ProgressDialog(this);
            submitDialog.setCancelable(false);
            submitDialog.setMessage("Submitting request");
            waitDialog = new ProgressDialog(this);
            waitDialog.setCancelable(false);
            waitDialog.setMessage("Please wait");
            connectionDialog = new ProgressDialog(this);
            connectionDialog.setMessage("Checking Internet connection");
            connectionDialog.setCancelable(false);
            // The .info/connected path is kept by the Realtime Database client for its own
            // connection state, so this listener is told about going online or offline. The same
            // instance is removed in onDestroy.
            connectionListener = new PendingDepositListener(this, 20);
            FirebaseDatabase.getInstance().getReference(".info/connected").addValueListener(connectionListener);
            // Runs before any digit is entered so the greeting shows at once; it reads
            // DashboardFragment.currentUser, so that static must already be set when this screen
            // opens.
            updateDepositMessage();
            // appConfig is a static on DashboardFragment, so it has to be loaded before this
            // activity starts or this line fails.
            binding.minimumAmountText.setText("Minimum amount is Rs. " + DashboardFragment.appConfig.getMinimumDeposit());
            // The clipboard manager is fetched once here and handed to the copy button's listener
            // along with this activity.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            binding.imageButton.setOnClickListener(new DepositClickListener(this, 0));
            binding.copyButton.setOnClickListener(new DepositActionListener(this,clipboard, ZERO));

            paymentMethodsAdapter = new FragmentHolder(this, 14);
            // The wait dialog is shown before the list and its listener are set up; within this
            // class only onDestroy dismisses it.
            waitDialog.show();
            // The list adapter is built around paymentMethodsAdapter, so the holder must be
            // created first.
            depositAdapter = new PaymentMethodState(this, paymentMethodsAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
            binding.paymentMethodsList.setLayoutManager(linearLayoutManager);
            binding.paymentMethodsList.setAdapter(depositAdapter);

            // onDestroy removes methodsListener from this same child path, so the two paths must
            // stay identical or the listener is never removed.
            DatabaseReference ref = dbRef.child("PaymentMethods");
            methodsListener = new PaymentMethodsListener(this, 14);
            ref.addValueListener(methodsListener);

            // The in-app messaging component is taken from the default FirebaseApp, and the
            // depositisready event is sent to its trigger listener after a debug log line.
            TriggerSource triggerSource = ((FirebaseInAppMessaging) FirebaseApp.getInstance().getComponent(FirebaseInAppMessaging.class)).triggers;
            Logging.logd("Programmatically trigger: depositisready");
            ((EventTriggerListener) triggerSource.holder.value).onEventTrigger("depositisready");
            // Returning here skips the exception, which is reached only by breaking out of the
            // lookup block.
            return;
        }
        // missingId holds the id of the first lookup that failed, and its resource name is put in
        // the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both listeners stop with the screen, so neither keeps it or acts on its dialogs.
        FirebaseDatabase.getInstance().getReference(".info/connected").removeListener(connectionListener);
        dbRef.child("PaymentMethods").removeListener(methodsListener);
        // Every dialog is dismissed, including any that were never shown, so none outlives the
        // activity's window.
        waitDialog.dismiss();
        submitDialog.dismiss();
        loadingDialog.dismiss();
        connectionDialog.dismiss();
        verifyDialog.dismiss();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick does nothing. requestCode is not checked,
        // so any OK result is treated as a proof image, and data must be non-null.
        if (resultCode == RESULT_OK) {
            Uri imageUri = data.getData();
            binding.proofImage.setImageURI(imageUri);

            verifyDialog.setCancelable(false);
            // The dialog cannot be cancelled by back; the completion listener is given this
            // activity, and in this class only onDestroy dismisses it.
            verifyDialog.setMessage("System is verifying your payment, Please wait here.");
            verifyDialog.show();

            // Resolve the storage instance for the app's configured bucket.
            FirebaseApp app = FirebaseApp.getInstance();
            // ensureActive throws if the default app has been deleted, so the options and bucket
            // are read only from a live app.
            app.ensureActive();
            FirebaseOptions options = app.options;
            String bucket = options.storageBucket;
            FirebaseStorage storage;
            if (bucket == null) {
                storage = FirebaseStorage.getInstance(app, null);
            } else {
                try {
                    if (false) {
                        throw (UnsupportedEncodingException) null;
                    }
                    app.ensureActive();
                    storage = FirebaseStorage.getInstance(app, StorageUris.parse("gs://" + options.storageBucket));
                } catch (UnsupportedEncodingException e) {
                    // A parse failure is logged with the bucket text and turned into an
                    // IllegalArgumentException, which ends this method.
                    Log.e("FirebaseStorage", "Unable to parse bucket:".concat(bucket), e);
                    throw new IllegalArgumentException("The storage Uri could not be parsed.");
                }
            }
            String bucketName = storage.bucketName;
            // An empty bucket name stops the upload with IllegalStateException before any object
            // path is built.
            if (TextUtils.isEmpty(bucketName)) {
                throw new IllegalStateException("FirebaseApp was not initialized with a bucket name.");
            }
            Uri rootUri = new Uri.Builder().scheme("gs").authority(bucketName).path("/").build();
            Preconditions.checkNotNull(rootUri, "uri must not be null");
            Preconditions.checkArgument("The supplied bucketname does not match the storage bucket of the current instance.",
                    TextUtils.isEmpty(bucketName) || rootUri.getAuthority().equalsIgnoreCase(bucketName));

            // The object path is PaymentProofs/<uid>/ followed by a timestamp to the second in the
            // device's default time zone, then the picked URI's last segment, with no separator
            // between the timestamp and the segment. Two uploads of the same file in the same
            // second get the same path.
            String firebaseUri = "PaymentProofs/" + DashboardFragment.currentUser.getUid() + "/" + new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss").format(new Date()) + imageUri.getLastPathSegment();
            Preconditions.checkArgument("childName cannot be null or empty", !TextUtils.isEmpty(firebaseUri));
            // The path is normalized, then percent-encoded as one string. Each %2F is turned back
            // into /, so folders stay separate path segments.
            String normalizedPath = Slashes.normalizeSlashes(firebaseUri);
            Uri.Builder builder = rootUri.buildUpon();
            String encodedPath;
            if (TextUtils.isEmpty(normalizedPath)) {
                // An empty normalized path appends nothing, leaving the reference at the bucket
                // root.
                encodedPath = "";
            } else {
                String encoded = Uri.encode(normalizedPath);
                Preconditions.checkNotNull(encoded);
                // Example: PaymentProofs/u1/a b encodes to PaymentProofs%2Fu1%2Fa%20b, and after
                // the replace it becomes PaymentProofs/u1/a%20b.
                encodedPath = encoded.replace("%2F", "/");
            }
            Uri childUri = builder.appendEncodedPath(encodedPath).build();
            StorageReference storageRef = new StorageReference(childUri, storage);
            StorageTask uploadTask = new UploadTask(storageRef, imageUri);
            // The upload's work is queued on the main-thread executor only when tryChangeState(2)
            // returns true.
            if (uploadTask.tryChangeState(2)) {
                TaskExecutors.MAIN_THREAD.execute(new QueuedTask(uploadTask, 24));
            }
            // The completion listener receives this activity and the reference of the uploaded
            // object.
            uploadTask.completeListener.addListener(null, null, new TransactionCompleteListener(this, storageRef, 1));
        }
    }

    public void onNumberButtonClick(View view) {
        // Replaces the Rs. 0 placeholder that onClearButtonClick sets, so the prefix no longer
        // shows a zero once a digit is tapped.
        binding.amountPrefixText.setText("Rs. ");
        String currentAmount = binding.amountText.getText().toString();
        // The tapped button's label is joined to the text already entered, and the joined text is
        // what gets parsed and stored.
        String sumAmount = StringConcat.concat(currentAmount, ((Button) view).getText().toString());
        // parseInt throws NumberFormatException if the joined text is not a whole number or is
        // beyond int range.
        int amount = Integer.parseInt(sumAmount);
        // The cap is inclusive: 1000000 is accepted, and any larger value leaves amountText as it
        // was.
        if (amount <= 1000000) {
            binding.amountText.setText(sumAmount);
            updateDepositMessage();
        } else {
            // Only this branch makes the message visible again after updateDepositMessage has
            // hidden it with GONE.
            binding.messageText.setVisibility(View.VISIBLE);
            binding.messageText.setText("Dear " +
                    DashboardFragment.currentUser.getN() +
                    ", The maximum bet allowed is Rs. ".concat("1,000,000."));
        }
    }

    public void onClearButtonClick(View view) {
        // ZERO is appended as 0, so the prefix reads Rs. 0 while the amount text is empty.
        binding.amountPrefixText.setText("Rs. " + ZERO);
        binding.amountText.setText("");
        updateDepositMessage();
    }

    public final void updateDepositMessage() {
        // A null getIa value and any value other than Y both show the same deposit instructions;
        // only Y hides the message.
        if (DashboardFragment.currentUser.getIa() != null) {
            if (DashboardFragment.currentUser.getIa().equals("Y")) {
                // GONE removes the view from layout. Later calls here set its text but never
                // change its visibility.
                binding.messageText.setVisibility(View.GONE);
                return;
            }
            binding.messageText.setText("Dear " +
                    DashboardFragment.currentUser.getN() + ", " +
                    "to Deposit in your Wagerly account type amount and tap next.\n\n".concat("Apne Wagerly account me pese deposit karne ke liye amount type kar ke next karen."));
        } else {
            binding.messageText.setText("Dear " +
                    DashboardFragment.currentUser.getN() + ", " +
                    "to Deposit in your Wagerly account type amount and tap next.\n\n".concat("Apne Wagerly account me pese deposit karne ke liye amount type kar ke next karen."));
        }
    }

}
