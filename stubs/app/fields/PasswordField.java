// Stand-in for Material's password-toggle end icon: a click shows or masks the password.
package app.fields;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import app.listeners.MultiActionClickListener;

public class PasswordField {
    public final EditText textView;
    private final View icon;

    public PasswordField(EditText textView, ImageButton icon) {
        this.textView = textView;
        this.icon = icon;
        // This stub shows the platform's menu view icon, where Material's password toggle draws
        // its own eye icon.
        icon.setImageResource(android.R.drawable.ic_menu_view);
        icon.setOnClickListener(new MultiActionClickListener(this, 14));
        refreshIconState();
    }

    public void refreshIconState() {
        icon.setSelected(!(textView.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
