// Stand-in for the Realtime Database's ValueEventListener: told each value of a location.
package realtime;

import com.google.firebase.database.DataSnapshot;

public interface ValueListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DbError error);
}
