package app.live.chat.module.region;

import java.util.List;

/**
 * Region lists for the profile pickers. The full list of "code|name" lines is
 * country.CountryCodes.regionCodes (loaded at start); this keeps the country entries (two-letter
 * codes) once SelectCountryActivity has filtered them, shared by later instances.
 */
public final class RegionData {

    public static List<String> countries;

    private RegionData() {
    }
}
