package action;

/**
 * What a tapped row of a sheet does (the share sheet's cancel row closes the sheet); the binding
 * calls perform() on a click.
 */
public interface ClickAction {

    void dismiss();

    default void perform() {
        dismiss();
    }
}
