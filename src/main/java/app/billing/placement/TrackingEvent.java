package app.billing.placement;

import android.os.Bundle;

public final class TrackingEvent {
    public final Bundle bundle;

    /**
     * Copies every builder field into a new Bundle under fixed keys; any field left unset is
     * stored as a null string.
     */
    public TrackingEvent(Builder builder) {
        bundle = new Bundle();
        bundle.putString("source", builder.source);
        bundle.putString("targetJid", builder.targetJid);
        bundle.putString("story_id", builder.storyId);
        bundle.putString("step", builder.step);
        bundle.putString("root", builder.root);
        bundle.putString("source_type", builder.sourceType);
        bundle.putString("activityName", builder.activityName);
        bundle.putString("sid", builder.sid);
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
         * Defaults to an empty string, so the "sid" entry is never null unless set to null.
         */
        public String sid = "";

        public Builder() {
            // Defaults to an empty string, so "source_type" is never null unless set to null.
            sourceType = "";
        }

        public final TrackingEvent build() {
            return new TrackingEvent(this);
        }
    }
}
