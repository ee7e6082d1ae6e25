// Stand-in for the Realtime Database's Query: a location plus ordering and bounds, with its listeners.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.database.snapshot.Node;

public class Query {
    public final Repo repo;
    public final Path path;
    public final QueryParams params;

    public Query(Repo repo, Path path, QueryParams params) {
        this.repo = repo;
        this.path = path;
        this.params = params;
    }

    public QuerySpec getSpec() {
        return new QuerySpec(path, params);
    }

    /** Registers the listener; it gets the current value at once and every change after. */
    public void addRegistration(ValueEventRegistration registration) {
        registration.repo.addRegistration(registration);
    }

    public ValueEventListener addValueListener(ValueEventListener listener) {
        addRegistration(new ValueEventRegistration(repo, listener, getSpec()));
        return listener;
    }

    public void removeListener(ValueEventListener listener) {
        repo.removeRegistration(listener, path);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        QuerySpec spec = getSpec();
        repo.scheduleNow(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(repo.snapshot(spec));
            }
        });
    }

    /** Bounds must be plain values. */
    public static void validateEndpoints(QueryParams params) {
        for (Node bound : new Node[] {params.startValue, params.endValue}) {
            if (bound != null && !bound.isLeafNode() && !bound.isEmpty()) {
                throw new IllegalArgumentException("Query bounds must be simple values");
            }
        }
    }

    /** The range the bounds limit the query to must not be empty by order. */
    public static void validateLimit(QueryParams params) {
        if (params.hasStart() && params.hasEnd()
                && QueryParams.compare(params.startValue.getValue(), params.startName, params.endValue.getValue(), params.endName) > 0) {
            throw new IllegalArgumentException("startAt() must not come after endAt()");
        }
    }
}
