/*
 * Groups ReportItem rows under a daily, weekly or monthly period with a creation time, orders
 * reports by that time, and parcels the whole tree. The period travels as its enum ordinal,
 * createdAt as a tagged value, and the items as a typed list that ReportItem.CREATOR rebuilds.
 */
package co.weldania.core.types;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WorkReport implements Comparable, Parcelable {

    public List<ReportItem> items;
    public ReportPeriod period;
    public Long createdAt;

    /**
     * Starts with an empty, mutable item list for callers to fill.
     */
    public WorkReport(ReportPeriod reportPeriod, Long createdAtMillis){
        items = new ArrayList();
        period = reportPeriod;
        createdAt = createdAtMillis;
    }

    @Override
    public final int compareTo(Object o) {
        // Sorts by createdAt in ascending order. o must be a WorkReport and both createdAt values
        // must be non-null, or the cast or the unboxing throws.
        WorkReport other = (WorkReport)o;
        return this.createdAt.compareTo(other.createdAt);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // -1 stands for no period; otherwise the ordinal is written, e.g. weekly writes 1.
        // Reordering the ReportPeriod constants would therefore change how existing parcels read
        // back.
        parcel.writeInt(this.period == null ? -1 : this.period.ordinal());
        parcel.writeValue(this.createdAt);
        // Each item goes through ReportItem's writeToParcel, which keeps all its fields.
        parcel.writeTypedList(this.items);
    }

    public WorkReport(Parcel parcel) {
        int periodOrdinal = parcel.readInt();
        this.period = periodOrdinal == -1 ? null : ReportPeriod.values()[periodOrdinal];
        // readValue returns null when createdAt was written as null.
        this.createdAt = (Long)parcel.readValue(Long.class.getClassLoader());
        this.items = parcel.createTypedArrayList(ReportItem.CREATOR);
    }

    public static final Parcelable.Creator<WorkReport> CREATOR = new Parcelable.Creator() {
        public WorkReport createFromParcel(Parcel parcel) {
            return new WorkReport(parcel);
        }

        public WorkReport[] newArray(int size) {
            return new WorkReport[size];
        }
    };

    public enum ReportPeriod {
        daily,
        weekly,
        monthly;

        private ReportPeriod() {
        }
    }
}
