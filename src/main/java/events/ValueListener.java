package events;

import android.content.Intent;

import com.dorveno.bpexch.Mainscreen;
import com.dorveno.bpexch.UserMessage;

import realtime.DbError;
import com.google.firebase.database.DataSnapshot;

/** Watches UserMessage/<uid>: a message there opens the UserMessage screen. */
public final class ValueListener implements realtime.ValueListener {
    public final Mainscreen activity;

    public ValueListener(Mainscreen activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(DbError error) {
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (!snapshot.exists()) {
            return;
        }
        Intent intent = new Intent(activity, UserMessage.class);
        intent.putExtra("UserMessage", String.valueOf(snapshot.getValue(String.class)));
        activity.startActivity(intent);
    }
}
