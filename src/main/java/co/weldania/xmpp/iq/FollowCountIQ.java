/*
 * Represents a custom IQ whose query element in the vshow:follow:count namespace carries two
 * integer counts, followings and followers, which FollowCountIQProvider fills through the setters.
 */
package co.weldania.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;

public class FollowCountIQ extends IQ {

    public static final String ELEMENT = "query";
    public static final String ELEMENT_FOLLOWING = "followings";
    public static final String ELEMENT_FOLLOWER = "followers";
    public static final String NAMESPACE = "vshow:follow:count";

    /**
     * -1 marks a count as unset; the no-argument constructor keeps it, and so does the parser when
     * the child is absent.
     */
    public int followings = -1;
    public int followers = -1;

    public FollowCountIQ() {
        super(ELEMENT, NAMESPACE);
    }

    public FollowCountIQ(int followings, int followers) {
        super(ELEMENT, NAMESPACE);
        this.followings = followings;
        this.followers = followers;
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // Closes the query start tag first, because the counts are written as child elements after
        // it.
        xml.rightAngleBracket();
        // optIntElement writes the child only for a value of zero or more, so an unset count is
        // left out: followings 5 and followers -1 give only <followings>5</followings>.
        xml.optIntElement(ELEMENT_FOLLOWING, followings);
        xml.optIntElement(ELEMENT_FOLLOWER, followers);
        return xml;
    }

    public int getFollowings() {
        return followings;
    }

    public int getFollowers() {
        return followers;
    }

    public void setFollowings(int followings) {
        this.followings = followings;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }
}
