// Stand-in for the options a Play services request is built with: kind picks the request's variant.
package app.options;

public final class TaskOptions {
    public TaskOptions(int kind) {
    }
}
