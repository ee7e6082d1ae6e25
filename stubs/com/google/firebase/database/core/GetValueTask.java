// Stand-in for the Realtime Database's get() job: reads a query's current value into a task.
package com.google.firebase.database.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;
import com.google.firebase.database.core.Repo;

public final class GetValueTask implements Runnable {
    public final Repo repo;
    public final Query query;
    public final TaskCompletionSource<DataSnapshot> source;

    /** The second repo and the kind are the merged job's other captures; reading a value is the only job here. */
    public GetValueTask(Repo repo, Query query, TaskCompletionSource<DataSnapshot> source, Repo owner, int kind) {
        this.repo = repo;
        this.query = query;
        this.source = source;
    }

    @Override
    public void run() {
        source.setResult(repo.snapshot(query.getSpec()));
    }
}
