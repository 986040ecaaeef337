/*
 * Download contract: report whether busy, and fetch a URL to a path, notifying a callback.
 */
package app.chat.message2;

import app.chat.message.model2.QuestionMessage2;

/**
 * 文件下载器接口
 */
public interface FileDownloader {

    boolean isRunning();

    void download(String url, String savePath, QuestionMessage2.Callback callback);
}
