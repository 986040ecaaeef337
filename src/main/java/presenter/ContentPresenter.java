package presenter;

/**
 * The profile-edit screens' handler as their layouts bind it: opens the editors of name, about,
 * talent and welcome text.
 */
public interface ContentPresenter {
    void editName();

    void editAbout();

    void editTalent();

    void editWelcome();

    /** The pickers; screens without them keep these no-ops. */
    default void openPhotoPicker() {
    }

    default void openCountryPicker() {
    }

    default void openGenderPicker() {
    }

    default void openBirthdayPicker() {
    }
}
