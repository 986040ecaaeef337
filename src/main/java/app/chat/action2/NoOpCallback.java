/*
 * File-exists listener with an empty onExists, used to ignore that event.
 */
package app.chat.action2;

import app.file.FileUtils;

public final class NoOpCallback implements FileUtils.OnFileExistsListener {

    @Override
    public void onExists() {

    }
}
