package app.upgrade.dialog;

/**
 * 对话框宿主
 */
public interface DialogHost {}
