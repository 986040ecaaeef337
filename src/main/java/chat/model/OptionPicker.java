/*
 * Expandable option list; starts collapsed, with no options and selectedIndex -1.
 */
package chat.model;

import java.util.ArrayList;
import java.util.List;

public final class OptionPicker {
	public boolean expanded;
	public int selectedIndex;
	public List<Option> options;

	/**
	 * A single entry with its label and selected flag.
	 */
	public static final class Option {

		public Option(String label, boolean selected) {
			this.label = label;
			this.selected = selected;
		}

		public String label;
		public boolean selected;
	}

	public OptionPicker() {
		this.selectedIndex = -1;
		this.options = new ArrayList();
		this.expanded = false;
	}
}
