// Stand-in for the Realtime Database's default QueryParams: no ordering, no bounds (a plain location).
package dbquery;

import com.google.firebase.database.core.view.QueryParams;


public final class QueryDefaults extends QueryParams {
    public static final QueryDefaults INSTANCE = new QueryDefaults();
}
