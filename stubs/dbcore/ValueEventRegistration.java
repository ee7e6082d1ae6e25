// Stand-in for the Realtime Database's ValueEventRegistration: a value listener on a query.
package dbcore;

import dbparams.QuerySpec;
import realtime.ValueListener;

public final class ValueEventRegistration {
    public final Repo repo;
    public final ValueListener listener;
    public final QuerySpec spec;

    public ValueEventRegistration(Repo repo, ValueListener listener, QuerySpec spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }
}
