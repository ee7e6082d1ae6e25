// Stand-in for AndroidX AbsSavedState's empty state: the marker for "no super state".
package app.state;

public final class EmptyState extends ViewSavedState {
}
