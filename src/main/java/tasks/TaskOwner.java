package tasks;

/** Owner of the pending tasks a TaskCallback of kind 4 keeps in its synchronized map. */
public interface TaskOwner {
}
