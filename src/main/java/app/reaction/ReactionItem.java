/*
 * Pairs a reaction type with its on and off drawable resource ids, all held in mutable public
 * fields.
 */
package app.reaction;

public final class ReactionItem  {
    public int iconOn,iconOff;
    public ReactionType type;

    public ReactionItem(int iconOn,int iconOff,ReactionType reaction_type) {
        super();
        this.iconOn = iconOn;
        this.iconOff = iconOff;
        this.type = reaction_type;
    }
}
