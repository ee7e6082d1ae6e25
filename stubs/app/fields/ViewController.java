// Stand-in for Material's dropdown-menu end icon: a click opens or closes its field's suggestion list.
package app.fields;

import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;

import app.listeners.MultiActionClickListener;

public class ViewController {
    private final AutoCompleteTextView field;

    public ViewController(AutoCompleteTextView field, ImageButton icon) {
        this.field = field;
        icon.setImageResource(android.R.drawable.arrow_down_float);
        icon.setOnClickListener(new MultiActionClickListener(this, 13));
    }

    public void handleClick() {
        if (field.isPopupShowing()) {
            field.dismissDropDown();
        } else {
            field.showDropDown();
        }
    }
}
