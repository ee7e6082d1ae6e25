/*
 * Inflates the announcement layout and checks, in order, four required child views, then builds an
 * AnnouncementBinding from the root, the card and the text. It fills the text from the static
 * DashboardFragment.appConfig and gives the card a MultiActionClickListener of kind 10, so
 * appConfig must already be loaded when this view is created.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.dorveno.bpexch.fragments.DashboardFragment;
import com.google.android.material.card.MaterialCardView;

import app.binding.AnnouncementBinding;

import app.listeners.MultiActionClickListener;

public class AnnouncementFragment extends Fragment {
    public AnnouncementBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(2131492937, container, false);
        // i always holds the id being looked up, so the exception names the first view that was
        // missing; two of the ids are only checked for presence and are not kept.
        int i = 2131296421;
        MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, 2131296421);
        if (cardView != null) {
            i = 2131296433;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296433);
            if (textView != null) {
                i = 2131296939;
                if (ViewBindings.findChildViewById(inflate, 2131296939) != null) {
                    i = 2131296964;
                    if (ViewBindings.findChildViewById(inflate, 2131296964) != null) {
                        this.binding = new AnnouncementBinding((ConstraintLayout) inflate, cardView, textView);
                        textView.setText(DashboardFragment.appConfig.getChatAnnouncementPlaystore());
                        ((MaterialCardView) this.binding.card).setOnClickListener(new MultiActionClickListener(this, 10));
                        return (ConstraintLayout) this.binding.root;
                    }
                }
            }
        }
        // Reached when any of the four lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the binding after destruction keeps the fragment from holding views it no
        // longer shows.
        this.binding = null;
    }
}
