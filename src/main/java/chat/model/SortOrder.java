/*
 * The two list orders available: featured and newest.
 */
package chat.model;

public enum SortOrder {
	featured,
	newest
}
