/*
 * Connection state values; one of Statistic's constructors accepts one.
 */
package app.chat.model;

public enum LinkState {
    offline,
    online,
    unknown
}
