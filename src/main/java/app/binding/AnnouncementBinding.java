package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.listeners.CancelWithdrawClickListener;
import app.model.TransactionRecord;

import com.dorveno.bpexch.Withdraw;

import com.google.firebase.database.ChildIterable;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import mapping.ClassMapper;

import tree.IndexedTree;
import tree.KeyedNode;

/**
 * Views of the announcement tab (no kind), ForgotEmail (17), Success (18) and Website (19). As a
 * value listener, kind 13 hands one result of a query on to its listener and then stops
 * listening, and kind 14 shows Withdraw's pending request. Kind 28 passes the fallback source's
 * result of FallbackMaybeObserver downstream.
 */
public final class AnnouncementBinding implements ValueEventListener, MaybeObserver {
    public final int kind;
    public ConstraintLayout root;
    public Object card, button, emailLayout, actionButton, messageText, toolbar, webView;
    // The activity, query or observer the listener kinds serve, and what goes with it.
    public Object host, extra;
    public boolean fired;

    public AnnouncementBinding(ConstraintLayout root, Object card, Object text) {
        this.kind = 0;
        this.root = root;
        this.card = card;
        this.messageText = text;
    }

    public AnnouncementBinding(ConstraintLayout root, Object first, Object second, int kind) {
        this.kind = kind;
        this.root = root;
        switch (kind) {
            case 17:
                button = first;
                emailLayout = second;
                break;
            case 18:
                actionButton = first;
                messageText = second;
                break;
            default:
                toolbar = first;
                webView = second;
        }
    }

    public AnnouncementBinding(int kind, Object host, Object extra) {
        this.kind = kind;
        this.host = host;
        this.extra = extra;
    }

    public AnnouncementBinding(int kind, Object host, Object extra, boolean fired) {
        this(kind, host, extra);
        this.fired = fired;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (kind == 13) {
            // Only the first result counts; the listener is removed before it is handed on.
            if (fired) {
                return;
            }
            fired = true;
            ((Query) host).removeListener(this);
            ((ValueEventListener) extra).onDataChange(snapshot);
            return;
        }
        Withdraw withdraw = (Withdraw) host;
        if (withdraw.pendingCheckDialog.isShowing()) {
            withdraw.pendingCheckDialog.dismiss();
        }
        TransactionRecord pending = null;
        if (snapshot.exists()) {
            ChildIterable children = snapshot.getChildren();
            Iterator iterator = children.iterator;
            while (pending == null && iterator.hasNext()) {
                KeyedNode child = (KeyedNode) iterator.next();
                pending = (TransactionRecord) ClassMapper.convert(TransactionRecord.class, IndexedTree.wrap(child.node).node.getValue());
            }
        }
        // The card and its animation show the pending request until it is cancelled or paid out;
        // meanwhile the form is hidden, so a second request cannot be made.
        withdraw.binding.pendingCard.setVisibility(pending == null ? View.GONE : View.VISIBLE);
        withdraw.binding.pendingAnimation.setVisibility(pending == null ? View.GONE : View.VISIBLE);
        withdraw.binding.container.setVisibility(pending == null ? View.VISIBLE : View.GONE);
        if (pending != null) {
            withdraw.binding.pendingAmountText.setText("Rs. " + pending.getA());
            withdraw.binding.pendingDetailText.setText(pending.getaT() + "\n" + pending.getbN() + "\nAc#: " + pending.getaN());
            withdraw.binding.cancelButton.setOnClickListener(new CancelWithdrawClickListener(this, pending, (String) extra));
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        if (kind == 13) {
            ((ValueEventListener) extra).onCancelled(error);
        } else if (kind == 14) {
            ((Withdraw) host).pendingCheckDialog.dismiss();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce((AtomicReference<Disposable>) extra, d);
    }

    @Override
    public void onSuccess(Object value) {
        ((MaybeObserver) host).onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        ((MaybeObserver) host).onError(e);
    }

    @Override
    public void onComplete() {
        ((MaybeObserver) host).onComplete();
    }
}
