package app.expandable;

/**
 * A view that can be expanded, whose state an ExpandableDelegate keeps.
 */
public interface AppRouter {
}
