/*
 * Builds the details screen: it inflates the layout, requires a fixed chain of child views, and
 * stores the ones it uses in a DetailsViews holder. It then fills the name, status colour, news,
 * deposit and withdraw times, email and message texts from the static
 * DashboardFragment.currentUser and appConfig. Both must be loaded before this view is created.
 * Clicks go to InfoClickListener: kind 0 on the notification image and kind 1 on the button, which
 * opens appLink. onRequestPermissionsResult reports the outcome of request code 1001 as a toast.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.dorveno.bpexch.fragments.DashboardFragment;

import details.DetailsViews;

public class DetailsFragment extends Fragment {
    /**
     * Holds the bound views from onCreateView until onDestroy clears it.
     */
    public DetailsViews views;
    /**
     * Copied from appConfig in onCreateView and read by InfoClickListener kind 1 when the button
     * is tapped.
     */
    public String appLink;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(2131492940, container, false);
        // i tracks the view id reported when a required view is missing
        int i = 2131296337;
        ImageView backgroundView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296337);
        if (backgroundView != null) {
            i = 2131296355;
            TextView newsView = (TextView) ViewBindings.findChildViewById(inflate, 2131296355);
            if (newsView != null) {
                i = 2131296356;
                // Several ids are only checked for presence and never stored; their absence still
                // aborts creation.
                if (ViewBindings.findChildViewById(inflate, 2131296356) != null) {
                    i = 2131296416;
                    TextView whatsAppView = (TextView) ViewBindings.findChildViewById(inflate, 2131296416);
                    if (whatsAppView != null) {
                        i = 2131296417;
                        if (ViewBindings.findChildViewById(inflate, 2131296417) != null) {
                            i = 2131296442;
                            Button button = (Button) ViewBindings.findChildViewById(inflate, 2131296442);
                            if (button != null) {
                                i = 2131296487;
                                TextView depositTimeView = (TextView) ViewBindings.findChildViewById(inflate, 2131296487);
                                if (depositTimeView != null) {
                                    i = 2131296488;
                                    if (ViewBindings.findChildViewById(inflate, 2131296488) != null) {
                                        i = 2131296507;
                                        if (ViewBindings.findChildViewById(inflate, 2131296507) != null) {
                                            i = 2131296508;
                                            if (ViewBindings.findChildViewById(inflate, 2131296508) != null) {
                                                i = 2131296509;
                                                if (ViewBindings.findChildViewById(inflate, 2131296509) != null) {
                                                    i = 2131296510;
                                                    if (ViewBindings.findChildViewById(inflate, 2131296510) != null) {
                                                        i = 2131296511;
                                                        if (ViewBindings.findChildViewById(inflate, 2131296511) != null) {
                                                            i = 2131296533;
                                                            TextView emailView = (TextView) ViewBindings.findChildViewById(inflate, 2131296533);
                                                            if (emailView != null) {
                                                                i = 2131296534;
                                                                if (ViewBindings.findChildViewById(inflate, 2131296534) != null) {
                                                                    i = 2131296582;
                                                                    TextView nameView = (TextView) ViewBindings.findChildViewById(inflate, 2131296582);
                                                                    if (nameView != null) {
                                                                        i = 2131296995;
                                                                        ImageView notifyView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296995);
                                                                        if (notifyView != null) {
                                                                            i = 2131297046;
                                                                            TextView withdrawTimeView = (TextView) ViewBindings.findChildViewById(inflate, 2131297046);
                                                                            if (withdrawTimeView != null) {
                                                                                i = 2131297047;
                                                                                if (ViewBindings.findChildViewById(inflate, 2131297047) != null) {
                                                                                    // The layout root must be a ScrollView, or this cast
                                                                                    // throws ClassCastException.
                                                                                    ScrollView rootView = (ScrollView) inflate;
                                                                                    DetailsViews detailsViews = new DetailsViews();
                                                                                    detailsViews.root = rootView;
                                                                                    detailsViews.background = backgroundView;
                                                                                    detailsViews.newsText = newsView;
                                                                                    detailsViews.messageText = whatsAppView;
                                                                                    detailsViews.moreButton = button;
                                                                                    detailsViews.depositTimeText = depositTimeView;
                                                                                    detailsViews.emailText = emailView;
                                                                                    detailsViews.notifyImage = notifyView;
                                                                                    detailsViews.withdrawTimeText = withdrawTimeView;
                                                                                    this.views = detailsViews;
                                                                                    // Set UI data
                                                                                    nameView.setText(DashboardFragment.currentUser.getN());
                                                                                    // currentUser must be non-null here, as the name
                                                                                    // line above already dereferences it. A null status
                                                                                    // leaves the background untouched, "Y" gives one
                                                                                    // colour, and any other value, e.g. "N", gives the
                                                                                    // other.
                                                                                    if (DashboardFragment.currentUser.getIa() != null) {
                                                                                        if (DashboardFragment.currentUser.getIa().equals("Y")) {
                                                                                            ((ImageView) this.views.background).setBackgroundColor(getResources().getColor(2131034139));
                                                                                        } else {
                                                                                            ((ImageView) this.views.background).setBackgroundColor(getResources().getColor(2131034240));
                                                                                        }
                                                                                    }
                                                                                    ((TextView) this.views.newsText).setText(DashboardFragment.appConfig.getNewsPlaystore());
                                                                                    ((TextView) this.views.depositTimeText).setText(DashboardFragment.appConfig.getDepositTime());
                                                                                    ((TextView) this.views.withdrawTimeText).setText(DashboardFragment.appConfig.getWithdrawTimeTwo() + " hours");
                                                                                    ((TextView) this.views.emailText).setText(DashboardFragment.appConfig.getEmailPlaystore());
                                                                                    ((TextView) this.views.messageText).setText(DashboardFragment.appConfig.getWhatsAppPlaystore());
                                                                                    ((ImageView) this.views.notifyImage).setOnClickListener(new InfoClickListener(this, 0));
                                                                                    // Kept in a field rather than passed to the
                                                                                    // listener, so the click reads whatever value the
                                                                                    // field holds at tap time.
                                                                                    appLink = DashboardFragment.appConfig.getAppLinkPlaystore();
                                                                                    // With no link the button gets no listener and
                                                                                    // tapping it does nothing.
                                                                                    if (appLink != null) {
                                                                                        ((Button) this.views.moreButton).setOnClickListener(new InfoClickListener(this, 1));
                                                                                    }
                                                                                    // The ScrollView root returned is the same view
                                                                                    // stored in views.root.
                                                                                    return (ScrollView) this.views.root;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup in the chain returns null; i names the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view holder is released here rather than in onDestroyView, so it lives until the
        // fragment itself is destroyed.
        this.views = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1001 is handled; results for any other code are ignored. A value of 0
        // is PackageManager.PERMISSION_GRANTED.
        if (requestCode == 1001) {
            // An empty result array, as when the request is interrupted, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                Toast.makeText(getContext(), "Notification permission granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), "Notification permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
