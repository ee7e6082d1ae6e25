/*
 * Mainscreen uses this as a value listener. Each change that leaves a value at the watched node
 * starts UserMessage, passing the value under the "UserMessage" extra. The kind argument is
 * accepted but not kept.
 */
package events;

import android.content.Intent;

import com.dorveno.bpexch.Mainscreen;
import com.dorveno.bpexch.UserMessage;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/** Watches UserMessage/<uid>: a message there opens the UserMessage screen. */
public final class ValueListener implements ValueEventListener {
    public final Mainscreen activity;

    public ValueListener(Mainscreen activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (!snapshot.exists()) {
            // An absent or deleted node opens nothing.
            return;
        }
        Intent intent = new Intent(activity, UserMessage.class);
        // String.valueOf turns a null value into the text "null" rather than a null extra.
        intent.putExtra("UserMessage", String.valueOf(snapshot.getValue(String.class)));
        activity.startActivity(intent);
    }
}
