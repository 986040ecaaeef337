package choice;

/** Told which row of a list (a conversation, a support entry, a history item) was tapped. */
public interface ChoiceCallback {
    default void onItemClicked(Object item) {
    }

    default void onChoiceSelected(Object choice) {
        onItemClicked(choice);
    }
}
