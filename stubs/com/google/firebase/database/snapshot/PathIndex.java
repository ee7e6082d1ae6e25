// Stand-in for the Realtime Database's PathIndex: orders children by the value at a child path (orderByChild).
package com.google.firebase.database.snapshot;

import com.google.firebase.database.core.Path;

public final class PathIndex {
    public final Path path;

    public PathIndex(Path path) {
        this.path = path;
    }
}
