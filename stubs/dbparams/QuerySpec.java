// Stand-in for the Realtime Database's QuerySpec: a query's path with its params.
package dbparams;

import dbcore.Path;

public final class QuerySpec {
    public final Path path;
    public final QueryParams params;

    public QuerySpec(Path path, QueryParams params) {
        this.path = path;
        this.params = params;
    }
}
