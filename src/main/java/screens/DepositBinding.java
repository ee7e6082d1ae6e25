/*
 * Holds the deposit screen's root ConstraintLayout and twenty-one typed child views in final
 * fields that the constructor sets once. Unlike the Object-typed bindings, each field keeps its
 * widget type, so callers use the views without casts.
 */
package screens;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the deposit screen: the amount step, the method step and the payment step.
 */
public final class DepositBinding {
    public final ConstraintLayout root;
    /**
     * Eight fields share TextView, so a constructor call that swaps two of them still compiles.
     */
    public final TextView accountNumberText, accountTitleText, messageText, instructionText, paymentMethodText,
            minimumAmountText, amountText, amountPrefixText;
    public final RecyclerView paymentMethodsList;
    public final ImageButton copyButton, imageButton;
    public final MaterialButton confirmButton;
    public final ScrollView amountLayout, paymentLayout;
    public final Button uploadButton, submitButton;
    /**
     * The step indicators are plain Views, so only generic View properties are reachable through
     * them without a cast.
     */
    public final View secondStepIndicator, thirdStepIndicator;
    public final LinearLayout confirmLayout, amountNote;
    public final ImageView proofImage;

    /**
     * Arguments bind by position in an order that differs from the field list: paymentMethodsList
     * comes right after accountNumberText, and proofImage comes last. Same-typed pairs such as the
     * two ScrollViews, the two ImageButtons or the two LinearLayouts can be swapped without a
     * compile error.
     */
    public DepositBinding(ConstraintLayout root, TextView accountNumberText, RecyclerView paymentMethodsList,
                          TextView accountTitleText, ImageButton copyButton, TextView messageText, TextView instructionText,
                          TextView paymentMethodText, MaterialButton confirmButton, ScrollView amountLayout,
                          ScrollView paymentLayout, Button uploadButton, ImageButton imageButton, TextView minimumAmountText,
                          TextView amountText, View secondStepIndicator, LinearLayout confirmLayout,
                          View thirdStepIndicator, Button submitButton, TextView amountPrefixText, LinearLayout amountNote,
                          ImageView proofImage) {
        this.root = root;
        this.accountNumberText = accountNumberText;
        this.paymentMethodsList = paymentMethodsList;
        this.accountTitleText = accountTitleText;
        this.copyButton = copyButton;
        this.messageText = messageText;
        this.instructionText = instructionText;
        this.paymentMethodText = paymentMethodText;
        this.confirmButton = confirmButton;
        this.amountLayout = amountLayout;
        this.paymentLayout = paymentLayout;
        this.uploadButton = uploadButton;
        this.imageButton = imageButton;
        this.minimumAmountText = minimumAmountText;
        this.amountText = amountText;
        this.secondStepIndicator = secondStepIndicator;
        this.confirmLayout = confirmLayout;
        this.thirdStepIndicator = thirdStepIndicator;
        this.submitButton = submitButton;
        this.amountPrefixText = amountPrefixText;
        this.amountNote = amountNote;
        this.proofImage = proofImage;
    }
}
