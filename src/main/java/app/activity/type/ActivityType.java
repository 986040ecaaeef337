/*
 * Whether an activity has gift entries; status 2 maps to NONE.
 */
package app.activity.type;

public enum ActivityType {
    ACTIVITY_TYPE_NONE,
    ACTIVITY_TYPE_GIFT
}
