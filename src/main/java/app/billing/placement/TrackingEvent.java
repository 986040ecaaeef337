/*
 * Collects analytics parameters in a mutable Builder and copies them into an Android Bundle under
 * fixed keys when build is called.
 */
package app.billing.placement;

import android.os.Bundle;

public final class TrackingEvent {
    public final Bundle params;

    /**
     * Copies every builder field, set or not, so unset fields appear in the bundle as null
     * strings.
     */
    public TrackingEvent(Builder builder) {
        params = new Bundle();
        params.putString("source", builder.source);
        params.putString("targetJid", builder.targetJid);
        params.putString("story_id", builder.storyId);
        params.putString("step", builder.step);
        params.putString("root", builder.root);
        params.putString("source_type", builder.sourceType);
        params.putString("activityName", builder.activityName);
        params.putString("sid", builder.sid);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public String source;
        public String targetJid;
        public String root;
        public String sourceType;
        public String activityName;
        public String storyId;
        public String step;
        /**
         * sid and sourceType start as empty strings rather than null; the other fields stay null
         * until assigned.
         */
        public String sid = "";

        public Builder() {
            sourceType = "";
        }

        public final TrackingEvent build() {
            return new TrackingEvent(this);
        }
    }
}
