package app.routing;

/** A task on EdgeRouter's task list. */
interface EdgeSource {
    /** Does the next piece of work and returns true once nothing is left, so the task can go. */
    boolean hasMore();
}
