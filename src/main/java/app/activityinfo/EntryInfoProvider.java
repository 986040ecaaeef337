package app.activityinfo;

import app.activitypage.model.MainEntryInfo;

/** An activity response that may carry a main (home screen) entry. */
public interface EntryInfoProvider {

    boolean isMainEntryPresent();

    MainEntryInfo getMainEntryInfo();
}
