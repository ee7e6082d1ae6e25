/*
 * Shows a non-cancelable progress dialog, inflates a layout with an extended floating action
 * button and a WebView, and wraps them in a MatchesBinding. It then queues a one-time read of the
 * "Info" database node, whose result goes to a ResultCompleteListener of kind 6 holding this
 * fragment. The default url is assigned before the read is queued, and the dialog stays up until
 * code outside this method dismisses it.
 */
package app.dashboard;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.callbacks.ResultCompleteListener;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.core.GetValueTask;
import com.google.firebase.database.core.Repo;

import layouts.MatchesBinding;

public class MatchesFragment extends Fragment {
    public MatchesBinding binding;
    public String url = "";
    public ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Initialize and show ProgressDialog
        progressDialog = new ProgressDialog(getContext());
        // Not cancelable, so the user cannot dismiss the dialog by back or outside touch while
        // loading.
        progressDialog.setMessage("Loading please wait");
        progressDialog.setCancelable(false);
        progressDialog.show();

        View inflate = inflater.inflate(2131492939, container, false);
        // i starts as the button id and switches to the WebView id only when the button was found,
        // so the exception names the first missing view.
        int i = 2131296870;
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(inflate, 2131296870);
        if (extendedFloatingActionButton != null) {
            WebView webView = (WebView) ViewBindings.findChildViewById(inflate, 2131297031);
            if (webView != null) {
                this.binding = new MatchesBinding((ConstraintLayout) inflate, extendedFloatingActionButton, webView, 22);
                DatabaseReference dbRef = FirebaseDatabase.getInstance().getReference();
                // Default page assigned before the read is scheduled, so the field has this value
                // until the completion listener runs.
                url = "https://www.cricket.com.au/matches?year=2024&isCompleted=0";
                Query infoQuery = dbRef.child("Info");
                Repo fetcher = (Repo) infoQuery.repo;
                // getClass only forces a null check on the repo before it is used.
                fetcher.getClass();
                TaskCompletionSource source = new TaskCompletionSource();
                // The read runs on the repo's schedule; its result reaches this fragment only
                // through the TaskCompletionSource's task and the listener added next.
                fetcher.scheduleNow(new GetValueTask(fetcher, infoQuery, source, fetcher, 5));
                source.getTask().addOnCompleteListener(new ResultCompleteListener(this, 6));
                return (ConstraintLayout) this.binding.primary;
            }
            else {
                i = 2131297031;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the binding so the destroyed fragment no longer holds the WebView.
        this.binding = null;
    }
}
