package net.garrimex.common;

// Stand-in for the GarriMex support SDK's current user ids, which no registry serves (set when the user is configured).
public final class UserProfile {
    public static String USER_ID = "";
    public static String SERVER_ID = "";

    private UserProfile() {
    }
}
