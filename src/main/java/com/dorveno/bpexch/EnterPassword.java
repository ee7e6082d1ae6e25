/*
 * Binds a fixed set of views from its layout, then looks up the account entry that matches a
 * number passed in the launching intent. onCreate inflates the layout, checks each required child
 * view in turn, and stores the views in a DetailsViews holder before showing the root. It then
 * turns the "Number" extra into an email-style string. It builds a Realtime Database query over
 * "UserDetails" that is ordered by the "eop" child and limited to entries equal to that string,
 * and registers a value listener on it. Results arrive through a PendingDepositListener wrapped in
 * an AnnouncementBinding; without the extra, a toast is shown instead and no query is made.
 */
package com.dorveno.bpexch;

import details.DetailsViews;

import handlers.PendingDepositListener;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.core.utilities.Validation;
import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.database.snapshot.EmptyNode;
import com.google.firebase.database.snapshot.LongNode;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.PathIndex;
import com.google.firebase.database.snapshot.StringNode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import dbutil.Assertions;

import base.InputHost;

import com.google.firebase.database.Query;

import app.binding.AnnouncementBinding;

import androidx.viewbinding.ViewBindings;

public class EnterPassword extends InputHost
{
    public static final int INIT_FLAG;
    /**
     * Filled in onCreate with the nine views found in the layout. It is assigned only after every
     * lookup has succeeded, so it stays null when onCreate throws for a missing view.
     */
    public DetailsViews views;
    /**
     * Root reference of the default database, set in onCreate; the query below is built from its
     * "UserDetails" child.
     */
    public DatabaseReference database;
    public FirebaseAuth auth;
    public String number;

    static {
        INIT_FLAG = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(2131492895, null, false);
        // missingId is set to each ID just before that ID is looked up. When a lookup returns null
        // and the nesting falls through, the exception at the end names the first view that was
        // not found. For example, if the first two lookups succeed and the third returns null,
        // missingId still holds the third ID.
        int missingId = 2131296454;
        TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131296454);
        if (inputLayout != null) {
            missingId = 2131296468;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296468);
            if (actionButton != null) {
                missingId = 2131296550;
                TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131296550);
                if (secondInputLayout != null) {
                    missingId = 2131296551;
                    LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296551);
                    if (contentLayout != null) {
                        missingId = 2131296649;
                        // This view, and the one checked the same way further down, only has to
                        // exist; neither is kept in the holder.
                        if (ViewBindings.findChildViewById(view, 2131296649) != null) {
                            missingId = 2131296660;
                            MaterialButton secondActionButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296660);
                            if (secondActionButton != null) {
                                missingId = 2131296797;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131296797);
                                if (titleText != null) {
                                    missingId = 2131296798;
                                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131296798);
                                    if (subtitleText != null) {
                                        missingId = 2131296815;
                                        if (ViewBindings.findChildViewById(view, 2131296815) != null) {
                                            missingId = 2131296822;
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131296822);
                                            if (progressBar != null) {
                                                missingId = 2131296823;
                                                TextView messageText = (TextView) ViewBindings.findChildViewById(view, 2131296823);
                                                if (messageText != null) {
                                                    // The inflated view is itself the root LinearLayout,
                                                    // so it is cast and passed to setContentView.
                                                    LinearLayout root = (LinearLayout) view;
                                                    DetailsViews holder = new DetailsViews();
                                                    holder.inputLayout = inputLayout;
                                                    holder.actionButton = actionButton;
                                                    holder.secondInputLayout = secondInputLayout;
                                                    holder.contentLayout = contentLayout;
                                                    holder.secondActionButton = secondActionButton;
                                                    holder.titleText = titleText;
                                                    holder.subtitleText = subtitleText;
                                                    holder.progressBar = progressBar;
                                                    holder.messageText = messageText;
                                                    views = holder;
                                                    setContentView(root);

                                                    // The Firebase handles are fetched only after the
                                                    // content view is set, so a missing view aborts
                                                    // before any database work.
                                                    database = FirebaseDatabase.getInstance().getReference();
                                                    auth=FirebaseAuth.getInstance();

                                                    ((ProgressBar) views.progressBar).setVisibility(View.VISIBLE);
                                                    number = getIntent().getStringExtra("Number");
                                                    if (number!=null)
                                                    {
                                                        number+="@app.com";
                                                        Query userDetails = database.child("UserDetails");

                                                        // order the results by the "eop" child
                                                        Validation.validatePathString("eop");
                                                        Path childPath = new Path("eop");
                                                        // A one-segment name like "eop" gives a non-empty
                                                        // path, so this throw only fires for an empty path
                                                        // string.
                                                        if (childPath.size() == 0) {
                                                            throw new IllegalArgumentException("Can't use empty path, use orderByValue() instead!");
                                                        }
                                                        PathIndex index = new PathIndex(childPath);
                                                        Repo repo = (Repo) userDetails.repo;
                                                        Path path = (Path) userDetails.path;
                                                        // Copying the params leaves the UserDetails
                                                        // reference's own params untouched. Each later stage
                                                        // copies again before changing a field, so every
                                                        // step yields a new QueryParams.
                                                        QueryParams orderedParams = ((QueryParams) userDetails.params).copy();
                                                        orderedParams.index = index;
                                                        Assertions.assertWithMessage("Validation of queries failed.", orderedParams.isValid());

                                                        // restrict the results to entries equal to the number
                                                        String value = number;
                                                        // An equality match cannot be combined with an
                                                        // existing start or end bound, so either one stops
                                                        // the build with an IllegalArgumentException.
                                                        if (orderedParams.hasStart()) {
                                                            throw new IllegalArgumentException("Cannot combine equalTo() with startAt() or startAfter()");
                                                        }
                                                        if (orderedParams.hasEnd()) {
                                                            throw new IllegalArgumentException("Cannot combine equalTo() with endAt() or endBefore()");
                                                        }
                                                        Node startNode;
                                                        // value is number, which was checked to be non-null
                                                        // above, so the StringNode branch is the one taken.
                                                        if (value != null) {
                                                            startNode = new StringNode(value, EmptyNode.EMPTY);
                                                        } else {
                                                            startNode = EmptyNode.EMPTY;
                                                        }
                                                        // A StringNode is a leaf and not a LongNode, so
                                                        // neither this check nor the assertions below it can
                                                        // fail for this input.
                                                        if (!startNode.isLeafNode() && !startNode.isEmpty()) {
                                                            throw new IllegalArgumentException("Can only use simple values for startAt() and startAfter()");
                                                        }
                                                        if (orderedParams.hasStart()) {
                                                            throw new IllegalArgumentException("Can't call startAt(), startAfte(), or equalTo() multiple times");
                                                        }
                                                        Assertions.hardAssert(startNode.isLeafNode() || startNode.isEmpty());
                                                        Assertions.hardAssert(!(startNode instanceof LongNode));
                                                        // The start value is set with a null start name, so
                                                        // the range begins at the first child whose eop
                                                        // equals the value, whatever its key.
                                                        QueryParams startParams = orderedParams.copy();
                                                        startParams.startValue = startNode;
                                                        startParams.startName = null;
                                                        // The endpoints and the limit are rechecked on the
                                                        // combined params after each bound is set; the same
                                                        // pair runs again once the end is added.
                                                        Query.validateEndpoints(startParams);
                                                        Query.validateLimit(startParams);
                                                        Assertions.hardAssert(startParams.isValid());
                                                        Assertions.assertWithMessage("Validation of queries failed.", startParams.isValid());
                                                        Node endNode;
                                                        if (value != null) {
                                                            endNode = new StringNode(value, EmptyNode.EMPTY);
                                                        } else {
                                                            endNode = EmptyNode.EMPTY;
                                                        }
                                                        if (!endNode.isLeafNode() && !endNode.isEmpty()) {
                                                            throw new IllegalArgumentException("Can only use simple values for endAt()");
                                                        }
                                                        if (startParams.hasEnd()) {
                                                            throw new IllegalArgumentException("Can't call endAt() or equalTo() multiple times");
                                                        }
                                                        Assertions.hardAssert(endNode.isLeafNode() || endNode.isEmpty());
                                                        Assertions.hardAssert(!(endNode instanceof LongNode));
                                                        QueryParams endParams = startParams.copy();
                                                        endParams.endValue = endNode;
                                                        endParams.endName = null;
                                                        Query.validateEndpoints(endParams);
                                                        Query.validateLimit(endParams);
                                                        Assertions.hardAssert(endParams.isValid());
                                                        // The new Query shares the reference's repo and path
                                                        // and differs only in these finished params.
                                                        Query query = new Query(repo, path, endParams);

                                                        // listen for a single result of the query
                                                        PendingDepositListener listener = new PendingDepositListener(this, 21);
                                                        // The wrapper takes the query and the
                                                        // PendingDepositListener built above, and it is the
                                                        // object the registration delivers value events to.
                                                        AnnouncementBinding singleEventListener = new AnnouncementBinding(13, query, listener, false);
                                                        QuerySpec spec = query.getSpec();
                                                        query.addRegistration(new ValueEventRegistration(repo, singleEventListener, spec));
                                                    }
                                                    else
                                                    {
                                                        Toast.makeText(this,"Try again",Toast.LENGTH_SHORT).show();
                                                    }
                                                    // Both branches return here, so the exception below
                                                    // is reached only when a lookup came back null.
                                                    return;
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
        // getResourceName turns the stored ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
