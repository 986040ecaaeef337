/*
 * Holds one row of a work report as seven strings and two untyped values. As a Parcelable, rows
 * can travel inside a WorkReport's item list. writeToParcel and the Parcel constructor must keep
 * one field order. extra and payload go through writeValue and readValue, so they may hold any
 * value Parcel can tag, including another WorkReport.
 */
package co.weldania.core.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of a work report (WorkReportIQProvider, attributes of an item element): category = type
 * ("line" is a separator), name / value = left / right text, code / label = nameClickType /
 * valueClickType, description / hint = nameClickIcon / valueClickIcon, extra / payload = the
 * nameClickDetail / valueClickDetail WorkReport.
 */
public class ReportItem implements Parcelable {
    public String name;
    public String value;
    public String label;
    public String hint;
    public String category;
    public String code;
    public String description;
    public Object extra;
    public Object payload;

    /**
     * Parameters fill fields in a different order from their names: articleId fills name, lesson
     * fills code, enumTopic fills description and cusomProperty fills extra.
     */
    public ReportItem(String category, String articleId, String lesson, String enumTopic, Object cusomProperty, String value, String label, String hint, Object payload) {
        this.category = category;
        this.name = articleId;
        this.code = lesson;
        this.description = enumTopic;
        this.extra = cusomProperty;
        this.value = value;
        this.label = label;
        this.hint = hint;
        this.payload = payload;
    }

    /**
     * Plain name/value row; every other field stays null.
     */
    public ReportItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are written in the order name, value, label, hint, category, code, description,
        // extra, payload. The Parcel constructor reads the same sequence, and any mismatch would
        // shift values into the wrong fields.
        parcel.writeString(this.name);
        parcel.writeString(this.value);
        parcel.writeString(this.label);
        parcel.writeString(this.hint);
        parcel.writeString(this.category);
        parcel.writeString(this.code);
        parcel.writeString(this.description);
        // writeValue records each value's type next to it, so extra and payload can be null, a
        // String or a Parcelable such as WorkReport.
        parcel.writeValue(this.extra);
        parcel.writeValue(this.payload);
    }

    /**
     * Reads every field in the same order writeToParcel writes them.
     */
    public ReportItem(Parcel parcel) {
        this.name = parcel.readString();
        this.value = parcel.readString();
        this.label = parcel.readString();
        this.hint = parcel.readString();
        this.category = parcel.readString();
        this.code = parcel.readString();
        this.description = parcel.readString();
        // readValue needs a class loader to recreate Parcelable values such as WorkReport; the
        // loader taken from ReportItem can find the app's classes.
        this.extra = parcel.readValue(ReportItem.class.getClassLoader());
        this.payload = parcel.readValue(ReportItem.class.getClassLoader());
    }

    /**
     * WorkReport uses this with createTypedArrayList to rebuild its items.
     */
    public static final Parcelable.Creator<ReportItem> CREATOR = new Parcelable.Creator() {
        public ReportItem createFromParcel(Parcel parcel) {
            return new ReportItem(parcel);
        }

        public ReportItem[] newArray(int size) {
            return new ReportItem[size];
        }
    };
}
