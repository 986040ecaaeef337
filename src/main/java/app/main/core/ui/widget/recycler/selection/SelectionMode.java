package app.main.core.ui.widget.recycler.selection;

/** How many rows a selectable list lets the user select at a time. */
public enum SelectionMode {
    Single,
    Multiple
}
