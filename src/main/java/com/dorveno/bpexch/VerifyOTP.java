/*
 * Starts phone-number verification for the number in the Number extra as soon as the screen is
 * created. onCreate binds the views, creates PhoneAuthCallbacks for this activity, calls
 * PhoneAuthProvider.verifyPhoneNumber with a 60-second timeout and starts ResendCountdownTimer.
 * The back button and the resend label share ResendOtpClickListener, told apart by 0 and 1, and an
 * InputTextWatcher watches the code field. The countdown must exist before onDestroy, which
 * cancels it.
 */
package com.dorveno.bpexch;

import auth.VerifyOtpBinding;

import app.listeners.InputTextWatcher;
import app.listeners.PhoneAuthCallbacks;
import app.listeners.ResendCountdownTimer;
import app.listeners.ResendOtpClickListener;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken;

import base.InputHost;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class VerifyOTP extends InputHost {
	
	public static final int NO_FLAG = 0;
	public VerifyOtpBinding binding;
	public FirebaseAuth auth;
	/**
	 * verificationId and resendToken are public and not assigned anywhere in this class.
	 */
	public String verificationId;
	public ForceResendingToken resendToken;
	public PhoneAuthCallbacks callbacks;
	/**
	 * Read from the Number extra; it must be non-empty, or setup fails before any request is sent.
	 */
	public String phoneNumber;
	public CountDownTimer countdown;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final View view = getLayoutInflater().inflate(2131492906, null, false);
		// missingId is updated before each lookup, so the exception names the first absent view.
		int missingId = R.id.textPhn;
		TextView phoneNumberView = (TextView) ViewBindings.findChildViewById(view, R.id.textPhn);
		if (phoneNumberView != null) {
			missingId = R.id.imageBtnBack;
			ImageButton backImageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.imageBtnBack);
			if (backImageButton != null) {
				missingId = R.id.otpEditText;
				final TextInputLayout otpEditTextLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.otpEditText);
				if (otpEditTextLayout != null) {
					missingId = 2131296813;
					// textView1 must exist but is not put into the binding; textView2 becomes
					// resendHintText.
					TextView textView1 = (TextView) ViewBindings.findChildViewById(view, 2131296813);
					if (textView1 != null) {
						missingId = 2131296814;
						TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131296814);
						if (textView2 != null) {
							missingId = R.id.textViewTimer;
							TextView timerTextView = (TextView) ViewBindings.findChildViewById(view, R.id.textViewTimer);
							if (timerTextView != null) {
								missingId = R.id.tvResendOtp;
								TextView resendOtpTextView = (TextView) ViewBindings.findChildViewById(view, R.id.tvResendOtp);
								if (resendOtpTextView != null) {
									missingId = R.id.verify_otp_btn;
									MaterialButton verifyOtpButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.verify_otp_btn);
									if (verifyOtpButton != null) {
										ConstraintLayout rootLayout = (ConstraintLayout) view;
										
										// The binding is filled field by field, and the root
										// layout is not stored in it.
										VerifyOtpBinding binding = new VerifyOtpBinding();
										binding.phoneText = phoneNumberView;
										binding.backButton = backImageButton;
										binding.otpLayout = otpEditTextLayout;
										binding.resendHintText = textView2;
										binding.timerText = timerTextView;
										binding.resendText = resendOtpTextView;
										binding.verifyButton = verifyOtpButton;
										
										this.binding = binding;
										
										setContentView(rootLayout);
										
										auth = FirebaseAuth.getInstance();
										
										phoneNumber = getIntent().getStringExtra("Number");
										
										// Shares its listener class with the resend label; the
										// second argument, 0 here and 1 there, tells the two
										// apart.
										backImageButton.setOnClickListener(new ResendOtpClickListener(this, 0));
										
										// Must be created before the options are built, or the
										// checkNotNull on callbacks below fails.
										callbacks = new PhoneAuthCallbacks(this);
										
										// The steps up to verifyPhoneNumber build PhoneAuthOptions
										// directly, checking first that auth is non-null,
										// callbacks are set, the timeout is within 0-120 seconds
										// and the number is non-empty.
										String phoneNumberStr = phoneNumber;
										FirebaseAuth firebaseAuth = auth;
										Preconditions.checkNotNull(firebaseAuth);
										TimeUnit timeoutUnit = TimeUnit.SECONDS;
										// Converting 60 seconds to seconds gives 60, which passes
										// the 0-120 check below.
										long timeoutDuration = timeoutUnit.convert(60L, timeoutUnit);
										Long timeout = timeoutDuration;
										PhoneAuthCallbacks callbacks = this.callbacks;
										Preconditions.checkNotNull(callbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
										// The executor handed to the options is auth's
										// mainThreadExecutor.
										Executor executor = firebaseAuth.mainThreadExecutor;
										if (timeoutDuration < 0L || timeoutDuration > 120L) {
											throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
										}
										Preconditions.checkNotEmpty(phoneNumberStr, "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
										
									    // The request is sent as soon as the screen is created,
									    // before any user action.
									    PhoneAuthProvider.verifyPhoneNumber(new PhoneAuthOptions(firebaseAuth, timeout, callbacks, executor, phoneNumberStr, this, null));
										
										// start() returns the timer, so countdown holds the
										// running instance that onDestroy cancels.
										countdown = new ResendCountdownTimer(this).start();
										
										resendOtpTextView.setOnClickListener(new ResendOtpClickListener(this, 1));
										// Not tappable until the countdown ends; its onFinish makes
										// the label tappable again.
										resendOtpTextView.setClickable(false);
										
										phoneNumberView.setText(phoneNumber);
										
										TextInputLayout otpEditTextHost = otpEditTextLayout;
										TextView otpEditTextView = otpEditTextHost.getEditText();
										// Fails here if the layout holds no edit text, before the
										// listener is attached.
										Objects.requireNonNull(otpEditTextView);
										otpEditTextView.addTextChangedListener(new InputTextWatcher(this, 1));
										
										return;
									}
								}
							}
						}
					}
				}
			}
		}
		
		String missingViewId = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(missingViewId));
	}
	
	@Override
	public final void onDestroy() {
		super.onDestroy();
		// The countdown stops with the screen, so it no longer writes to its views.
		countdown.cancel();
	}
	
}
