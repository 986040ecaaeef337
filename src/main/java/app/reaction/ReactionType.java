/*
 * Lists the three reaction kinds: Heart, Thumb and Star.
 */
package app.reaction;

public enum ReactionType {
    Heart,Thumb,Star
}
