package auth;

/**
 * Views of VerifyOTP, filled field by field by the screen.
 */
public final class VerifyOtpBinding {
    public Object phoneText, backButton, otpLayout, timerText, resendText, resendHintText, verifyButton;
}
