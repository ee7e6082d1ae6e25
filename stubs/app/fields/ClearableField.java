// Stand-in for Material's clear-text end icon: shown while its field has text; a click empties the field.
package app.fields;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import app.listeners.MultiActionClickListener;

public class ClearableField implements TextWatcher {
    public final EditText editText;
    private final View icon;

    public ClearableField(EditText editText, ImageButton icon) {
        this.editText = editText;
        this.icon = icon;
        icon.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        icon.setOnClickListener(new MultiActionClickListener(this, 12));
        editText.addTextChangedListener(this);
        refreshIconState();
    }

    /**
     * Visibility here follows the text alone; Material's clear-text icon also needs the field to
     * have focus.
     */
    public void refreshIconState() {
        icon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable text) {
        refreshIconState();
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
