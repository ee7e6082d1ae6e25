/*
 * Click handler for DetailsFragment: kind 0 shows a toast saying notifications need no permission,
 * and every other kind opens the fragment's appLink with an ACTION_VIEW intent. DetailsFragment
 * attaches the opening kind only when appLink is non-null.
 */
package app.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class InfoClickListener implements View.OnClickListener {
    public final int kind;
    public final DetailsFragment fragment;

    public InfoClickListener(DetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                Toast.makeText(this.fragment.requireContext(), "Notifications are automatically allowed on this Android version", Toast.LENGTH_SHORT).show();
                return;
            default:
                DetailsFragment host = fragment;
                // getClass only forces a null check on the host before the intent is built.
                host.getClass();
                host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(host.appLink)));
        }
    }
}
