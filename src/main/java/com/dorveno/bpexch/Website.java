/*
 * Opens a remote page inside a WebView and shows a progress dialog while it opens. The page
 * address comes from the configuration object that DashboardFragment keeps in a static field.
 * onCreate builds the view binding from the inflated layout, then turns on JavaScript and DOM
 * storage, clears the cache and switches off caching before loading the page. Page navigation,
 * loading progress, toolbar navigation and key presses go to separate listener objects, each given
 * this activity or a mode number. onDestroy dismisses the dialog.
 */
package com.dorveno.bpexch;

import app.binding.AnnouncementBinding;

import com.google.firebase.database.FirebaseDatabase;

import app.listeners.BackKeyListener;
import app.listeners.LinkWebViewClient;
import app.listeners.MultiActionClickListener;
import app.listeners.WebProgressClient;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dorveno.bpexch.fragments.DashboardFragment;
import com.google.android.material.appbar.MaterialToolbar;

import base.InputHost;

public class Website extends InputHost {
    public static final int NO_FLAG = 0;

    public AnnouncementBinding binding;
    /**
     * Holds only until onCreate replaces it with the configured link, so the configured value is
     * what the WebView loads.
     */
    public String loginUrl = "https://acme-market.example/Users/Login";
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; the layout's top view must be a ConstraintLayout, because it
        // is cast and set as the content view below.
        View root = getLayoutInflater().inflate(2131492907, null, false);
        MaterialToolbar toolbar = (MaterialToolbar) findRequired(root, 2131297029);
        WebView webView = (WebView) findRequired(root, 2131297030);
        ConstraintLayout layout = (ConstraintLayout) root;
        binding = new AnnouncementBinding(layout, toolbar, webView, 19);
        setContentView(layout);

        FirebaseDatabase.getInstance().getReference();
        // Created for this activity and shown at once; onDestroy dismisses it so the dialog window
        // is not left attached to a destroyed activity.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Opening Acme Market");
        progressDialog.show();

        loginUrl = DashboardFragment.appConfig.getBattingLink();

        ((WebView) binding.webView).getSettings().setJavaScriptEnabled(true);
        ((WebView) binding.webView).getSettings().setDomStorageEnabled(true);
        ((WebView) binding.webView).clearCache(true);
        ((WebView) binding.webView).reload();
        ((WebView) binding.webView).getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        ((WebView) binding.webView).loadUrl(loginUrl);
        ((WebView) binding.webView).setWebViewClient(new LinkWebViewClient(0));
        ((WebView) binding.webView).setWebChromeClient(new WebProgressClient(this, 0));
        ((MaterialToolbar) binding.toolbar).setNavigationOnClickListener(new MultiActionClickListener(this, 7));

        ((WebView) binding.webView).canGoBack();
        ((WebView) binding.webView).setOnKeyListener(new BackKeyListener(this, 0));
    }

    // Looks up a view of the inflated layout and fails when the layout lacks it.
    private static View findRequired(View root, int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            // getResourceName turns the numeric id into its resource name, so the message says
            // which view is absent.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        progressDialog.dismiss();
    }
}
