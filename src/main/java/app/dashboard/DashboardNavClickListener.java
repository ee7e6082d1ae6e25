/*
 * Click handler for the dashboard navigation buttons: kind picks the activity started from the
 * fragment's context, 0 InvestEarn, 1 Website, 2 Deposit, and any other value Withdraw. No extras
 * are put in the intent.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import com.dorveno.bpexch.Deposit;
import com.dorveno.bpexch.InvestEarn;
import com.dorveno.bpexch.Website;
import com.dorveno.bpexch.Withdraw;
import com.dorveno.bpexch.fragments.DashboardFragment;

public final class DashboardNavClickListener implements View.OnClickListener {
    public final int kind;
    public final DashboardFragment fragment;

    public DashboardNavClickListener(DashboardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                DashboardFragment host = this.fragment;
                // getClass only forces a null check, so a null fragment throws
                // NullPointerException before any intent is built.
                host.getClass();
                host.startActivity(new Intent(host.getContext(), (Class<?>) InvestEarn.class));
                return;
            }
            case 1: {
                DashboardFragment host = this.fragment;
                host.getClass();
                host.startActivity(new Intent(host.getContext(), (Class<?>) Website.class));
                return;
            }
            case 2: {
                DashboardFragment host = this.fragment;
                host.getClass();
                host.startActivity(new Intent(host.getContext(), (Class<?>) Deposit.class));
                return;
            }
            // Every kind other than 0, 1 and 2, including negatives, opens Withdraw.
            default: {
                DashboardFragment host = this.fragment;
                host.getClass();
                host.startActivity(new Intent(host.getContext(), (Class<?>) Withdraw.class));
                return;
            }
        }
    }
}
