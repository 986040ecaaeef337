package choice;

/** Told which row of a list (a conversation, a support entry, a history item) was tapped. */
public interface ChoiceCallback {
    /** A long press on a row: the row's menu opens at the view. */
    default void showItemMenu(Object item, android.view.View anchor) {
    }

    default void onItemClicked(Object item) {
    }

    default void onChoiceSelected(Object choice) {
        onItemClicked(choice);
    }
}
