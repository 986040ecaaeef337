/*
 * Two list orderings, featured and newest, in that declared order.
 */
package app.chat.model;

public enum SortOrder {
    featured, newest;
}
