package app.adapter;

import adapter.ItemAdapter;

/**
 * The list of payment apps a user can pay with (one binder per item class, items set by the
 * page).
 */
public class AppListAdapter extends ItemAdapter {
}
