// Stand-in for the Realtime Database's Repo: the in-memory server, holding the data tree and its listeners.
package com.google.firebase.database.core;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.database.core.view.QuerySpec;

import mapping.ClassMapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;

public final class Repo {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    /** What the server tells about this client: connected unless setConnected(false) says it lost the server. */
    private boolean connected = true;

    /** Nested TreeMaps with String, Long, Double and Boolean leaves; null when empty. */
    private Object data;
    private final List<ValueEventRegistration> registrations = new ArrayList<>();
    private final Random random = new Random();
    private long lastPushTime;

    /** Runs the job on the main thread, after the current one. */
    public void scheduleNow(Runnable job) {
        new Handler(Looper.getMainLooper()).post(job);
    }

    /** A query's current result: the value at its path, with the children out of its bounds left out. */
    public DataSnapshot snapshot(QuerySpec spec) {
        Object info = Map.of(".info", Map.of("connected", connected));
        Object value = copy(spec.path.find(spec.path.size() > 0 && spec.path.get(0).equals(".info") ? info : data));
        QueryParams params = spec.params;
        if (params.index != null && value instanceof Map) {
            Map<?, ?> children = (Map<?, ?>) value;
            for (Iterator<? extends Map.Entry<?, ?>> i = children.entrySet().iterator(); i.hasNext(); ) {
                Map.Entry<?, ?> e = i.next();
                if (!params.includes((String) e.getKey(), params.index.path.find(e.getValue()))) {
                    i.remove();
                }
            }
            value = children.isEmpty() ? null : children;
        }
        return new DataSnapshot(new DatabaseReference(this, spec.path), value);
    }

    public void addRegistration(ValueEventRegistration registration) {
        registrations.add(registration);
        deliver(registration, snapshot(registration.spec));
    }

    public void removeRegistration(ValueEventListener listener, Path path) {
        for (Iterator<ValueEventRegistration> i = registrations.iterator(); i.hasNext(); ) {
            ValueEventRegistration r = i.next();
            if (r.listener == listener && r.spec.path.equals(path)) {
                i.remove();
            }
        }
    }

    /** Applies the writes in order, then tells each listener whose result changed. */
    public Task<Void> write(Map<Path, Object> writes) {
        long now = System.currentTimeMillis();
        change(new Runnable() {
            @Override
            public void run() {
                for (Map.Entry<Path, Object> w : writes.entrySet()) {
                    data = put(data, w.getKey(), 0, ClassMapper.toPlain(w.getValue(), now));
                }
            }
        });
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    /** The client gains or loses the server; listeners on .info/connected are told. */
    public void setConnected(boolean connected) {
        change(new Runnable() {
            @Override
            public void run() {
                Repo.this.connected = connected;
            }
        });
    }

    private void change(Runnable apply) {
        List<ValueEventRegistration> watched = new ArrayList<>(registrations);
        List<Object> before = new ArrayList<>();
        for (ValueEventRegistration r : watched) {
            before.add(snapshot(r.spec).getValue());
        }
        apply.run();
        for (int i = 0; i < watched.size(); i++) {
            DataSnapshot after = snapshot(watched.get(i).spec);
            if (!Objects.equals(before.get(i), after.getValue())) {
                deliver(watched.get(i), after);
            }
        }
    }

    /** 8 characters of time, then 12 random ones; a key made in the same millisecond counts one later. */
    public String pushKey() {
        long time = lastPushTime = Math.max(System.currentTimeMillis(), lastPushTime + 1);
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--, time /= 64) {
            key[i] = PUSH_CHARS.charAt((int) (time % 64));
        }
        for (int i = 8; i < 20; i++) {
            key[i] = PUSH_CHARS.charAt(random.nextInt(64));
        }
        return new String(key);
    }

    private void deliver(ValueEventRegistration registration, DataSnapshot snapshot) {
        scheduleNow(new Runnable() {
            @Override
            public void run() {
                if (registrations.contains(registration)) {
                    registration.listener.onDataChange(snapshot);
                }
            }
        });
    }

    /** The node with value set at path (from key i on); empty maps are pruned to null. */
    @SuppressWarnings("unchecked")
    private static Object put(Object node, Path path, int i, Object value) {
        if (i == path.size()) return value;
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>();
        Object child = put(map.get(path.get(i)), path, i + 1, value);
        if (child == null) {
            map.remove(path.get(i));
        } else {
            map.put(path.get(i), child);
        }
        return map.isEmpty() ? null : map;
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = new TreeMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            map.put((String) e.getKey(), copy(e.getValue()));
        }
        return map;
    }
}
