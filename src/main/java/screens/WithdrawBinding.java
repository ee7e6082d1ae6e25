/*
 * Holds the withdraw screen's root ScrollView and seventeen typed child views, set once by the
 * constructor and never changed. The form's inputs, bank choice, buttons, error area and
 * pending-request card are all reachable from one object, so code that fills or reads the screen
 * needs no casts.
 */
package screens;

import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the withdraw screen: the form and the card of a pending request.
 */
public final class WithdrawBinding {
    public final ScrollView root;
    /**
     * These three are TextInputLayouts, while amountInput is the TextInputEditText itself, so
     * reading their text takes getEditText() but reading amountInput does not.
     */
    public final TextInputLayout accountNumberLayout, accountTitleLayout, bankNameLayout;
    public final TextInputEditText amountInput;
    /**
     * The three radio buttons share one type; which is which depends only on their argument
     * positions in the constructor.
     */
    public final MaterialRadioButton otherBankOption, easyPaisaOption, jazzCashOption;
    public final Button cancelButton, confirmButton;
    public final TextView errorText, bankNameLabel, pendingAmountText, pendingDetailText;
    public final LottieAnimationView pendingAnimation;
    /**
     * errorLayout and pendingCard share MaterialCardView, so swapping them in a constructor call
     * would still compile.
     */
    public final MaterialCardView errorLayout, pendingCard;
    public final ConstraintLayout container;

    /**
     * Arguments bind by position in an order unlike the field list: amountInput comes right after
     * the two account layouts, and the radio buttons are split up by cancelButton and errorText.
     * Pass them in exactly this order.
     */
    public WithdrawBinding(ScrollView root, TextInputLayout accountNumberLayout, TextInputLayout accountTitleLayout,
                           TextInputEditText amountInput, TextInputLayout bankNameLayout, MaterialRadioButton otherBankOption,
                           Button cancelButton, MaterialRadioButton easyPaisaOption, TextView errorText,
                           MaterialRadioButton jazzCashOption, LottieAnimationView pendingAnimation, TextView bankNameLabel,
                           TextView pendingAmountText, Button confirmButton, MaterialCardView errorLayout,
                           ConstraintLayout container, MaterialCardView pendingCard, TextView pendingDetailText) {
        this.root = root;
        this.accountNumberLayout = accountNumberLayout;
        this.accountTitleLayout = accountTitleLayout;
        this.amountInput = amountInput;
        this.bankNameLayout = bankNameLayout;
        this.otherBankOption = otherBankOption;
        this.cancelButton = cancelButton;
        this.easyPaisaOption = easyPaisaOption;
        this.errorText = errorText;
        this.jazzCashOption = jazzCashOption;
        this.pendingAnimation = pendingAnimation;
        this.bankNameLabel = bankNameLabel;
        this.pendingAmountText = pendingAmountText;
        this.confirmButton = confirmButton;
        this.errorLayout = errorLayout;
        this.container = container;
        this.pendingCard = pendingCard;
        this.pendingDetailText = pendingDetailText;
    }
}
