/*
 * Performs download-service operations directly against the service's TaskStore. Every method
 * except startService and getDownloadService first checks service.isConnected and returns a
 * default of false, 0 or null when disconnected. Reads and removals go to taskStore.cache, which
 * keeps separate downloading and downloaded records per id. Pausing works on taskStore.frame, and
 * startTask builds or reuses a downloading record and enqueues a DownloadTask on the frame.
 */
package app.download.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.live.videochat.module.download.model.DownloadedFileModel;
import com.live.videochat.module.download.model.DownloadingFileModel;
import com.live.videochat.module.download.model.FileDownloadHeader;

import java.util.List;

import connection.Connection;
import logging.Logger;
import service.Frame;
import service.ServiceBinder;
import service.TaskStore;
import task.DownloadTask;
import util.AppHelper;
import app.file.FileUtils;
import util.Log;

public final class DownloadFacade {
    public final DownloadService service = new DownloadService();

    public static ServiceBinder.ClientService getDownloadService() {
        DownloadService service = InstanceHolder.INSTANCE.service;
        // instanceof is false only for null, so this returns the service field unless it is null.
        return service instanceof DownloadService ? service : null;
    }

    public void startService(Context context) {
        // Any exception from starting the service is printed and swallowed, so callers continue.
        try {
            context.startService(new Intent(context, DownloadService.serviceClass));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isTaskDone(int targetId) {
        boolean result = false;
        if (service.isConnected()) {
            try {
                TaskStore taskStore = service.handler.taskStore;
                // An id of 0 is treated as no task and gives false; any exception from the cache
                // is also swallowed and gives false.
                if (targetId != 0) {
                    result = taskStore.cache.isDone(targetId);
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    public boolean clearTask(int targetId) {
        if (!service.isConnected()) {
            Log.log("request clear the task[%d] data in the database", targetId);
            return false;
        }
        TaskStore taskStore = service.handler.taskStore;
        if (targetId == 0) {
            Logger.log(taskStore, "The task[%d] id is invalid, can't clear it.", targetId);
            return false;
        }
        // A record that is still downloading is refused; otherwise both the downloading and the
        // downloaded record for the id are removed and true is returned.
        if (taskStore.isDownloading(taskStore.cache.findDownloading(targetId))) {
            Logger.log(taskStore, "The task[%d] is downloading, can't clear it.", targetId);
            return false;
        }
        taskStore.cache.remove(targetId);
        taskStore.cache.removeDownloaded(targetId);
        return true;
    }

    public byte getTaskStatus(int targetId) {
        byte status = 0;
        if (!service.isConnected()) {
            Log.log("request get the status for the task[%d] in the download service", targetId);
        } else {
            TaskStore taskStore = service.handler.taskStore;
            // A downloading record's status takes precedence; if only a downloaded record exists
            // the status is -3, and with neither it stays 0.
            DownloadingFileModel taskFileModel = taskStore.cache.findDownloading(targetId);
            if (taskFileModel == null) {
                DownloadedFileModel fileModel = taskStore.cache.findDownloaded(targetId);
                if (fileModel != null) {
                    status = -3;
                }
            } else {
                status = taskFileModel.status;
            }
        }
        return status;
    }

    public String getTaskFilePath(int targetId) {
        String filePath = null;
        if (service.isConnected()) {
            // Only downloaded records supply the returned filename, so a task still downloading
            // yields null.
            DownloadedFileModel taskFileModel = service.handler.taskStore.cache.findDownloaded(targetId);
            if (taskFileModel != null) {
                filePath = taskFileModel.filename;
            }
        }
        return filePath;
    }

    public boolean pauseTask(int targetId) {
        if (!service.isConnected()) {
            Log.log("request pause the task[%d] in the download service", targetId);
            return false;
        }
        TaskStore taskStore = service.handler.taskStore;
        // Returns false when there is no downloading record, but true once one exists, even if no
        // running task is found under the frame lock; a running task is paused and also removed
        // from the executor.
        if (taskStore.cache.findDownloading(targetId) == null) {
            return false;
        }
        Frame frame = taskStore.frame;
        frame.cleanUp();
        synchronized (frame) {
            DownloadTask task = frame.runningTasks.get(targetId);
            if (task != null) {
                task.pause();
                frame.executor.remove(task);
            }
            frame.runningTasks.remove(targetId);
            return true;
        }
    }

    public boolean startTask(String targetUrl, String downloadPath, boolean autoDir,
                             int progressInterval, int priority, int maxRetries, boolean overwrite,
                             FileDownloadHeader header, boolean enableRedDirect) {
        if (!service.isConnected()) {
            Log.log("request start the task([%s], [%s], [%B]) in the download service",
                    targetUrl, downloadPath, autoDir);
            return false;
        }
        TaskStore taskStore = service.handler.taskStore;
        // Lookup, record updates and enqueueing all happen under the TaskStore monitor,
        // serializing concurrent startTask calls on the same store.
        synchronized (taskStore) {
			int targetId = FileUtils.generateId(targetUrl, downloadPath, autoDir);
            DownloadingFileModel taskFileModel = taskStore.cache.findDownloading(targetId);
            List<Connection> connections = null;
            int id = 0;
            // For a file path with no record of its own, a record created under the parent
            // directory with autoDir set is reused only if its target file path equals
            // downloadPath; its connections are loaded so they can be moved to the new id.
            if (!autoDir && taskFileModel == null) {
				id = FileUtils.generateId(targetUrl, FileUtils.getParentPath(downloadPath), true);
                taskFileModel = taskStore.cache.findDownloading(id);
                if (taskFileModel != null && downloadPath.equals(taskFileModel.getTargetFilePath())) {
                    connections = taskStore.cache.listConnections(id);
                } else {
                    taskFileModel = null;
                }
            }
			
            // A task already handled by isDuplicate returns true without queuing anything.
            if (AppHelper.isDuplicate(targetId, taskFileModel, taskStore, true)) {
                return true;
            }
			
            String targetFilePath;
            if (taskFileModel != null) {
                targetFilePath = taskFileModel.getTargetFilePath();
            } else {
				targetFilePath = FileUtils.generateTargetPath(downloadPath, autoDir, null);
            }
			
            // Work is enqueued only when neither the local-file check nor the block check reports
            // ready; without a record, soFar 0 and the parent of the generated path are passed.
            if (!AppHelper.isLocalFileReady(targetId, targetFilePath, overwrite, true) && !AppHelper.isBlockReady(targetId,
                    taskFileModel != null ? taskFileModel.soFar : 0L,
                    taskFileModel != null ? taskFileModel.getParentPath() : FileUtils.getParentPath(targetFilePath),
                    targetFilePath, taskStore)) {
				boolean needsInsert;
                // A record with status -2 or -1 is resumed: if it came from the parent-directory
                // lookup its id differs, so its old records are removed and the model and its
                // connections are rekeyed to targetId; otherwise it is rewritten only when the URL
                // changed.
                if (taskFileModel != null && (taskFileModel.status == -2 ||
                        taskFileModel.status == -1)) {
                    if (taskFileModel.id != targetId) {
                        taskStore.cache.remove(taskFileModel.id);
                        taskStore.cache.removeDownloaded(taskFileModel.id);
                        taskFileModel.id = targetId;
                        taskFileModel.path = downloadPath;
                        taskFileModel.pathAsDirectory = autoDir;
						
                        if (connections != null) {
                            for (Connection connection : connections) {
                                connection.taskId = targetId;
                                taskStore.cache.updateConnection(connection);
                            }
                        }
                        needsInsert = true;
                    } else {
                        needsInsert = !TextUtils.equals(targetUrl, taskFileModel.url);
                        if (needsInsert) {
                            taskFileModel.url = targetUrl;
                        }
                    }
                } else {
                    // Any other case starts fresh: progress and total are reset to zero, status to
                    // 1 and connectionCount to 1, reusing the existing model object if there is
                    // one.
                    if (taskFileModel == null) {
                        taskFileModel = new DownloadingFileModel();
                    }
                    taskFileModel.url = targetUrl;
                    taskFileModel.path = downloadPath;
                    taskFileModel.pathAsDirectory = autoDir;
                    taskFileModel.id = targetId;
					taskFileModel.soFar = 0;
                    taskFileModel.setTotalBytes(0L);
                    taskFileModel.status = 1;
					taskFileModel.connectionCount = 1;
                    needsInsert = true;
                }
                if (needsInsert) {
                    taskStore.cache.insertDownloading(taskFileModel);
                }
				
				Integer boxedPriority = priority;
				Integer boxedInterval = progressInterval;
				Boolean boxedOverwrite = overwrite;
				Boolean boxedRedirect = enableRedDirect;
				Integer boxedRetries = maxRetries;
				if (boxedPriority == null || boxedInterval == null || boxedOverwrite == null
						|| boxedRedirect == null || boxedRetries == null) {
					throw new IllegalArgumentException();
				}
                DownloadTask task = new DownloadTask(taskFileModel, header,
                        taskStore, boxedPriority, boxedInterval,
                        boxedOverwrite, boxedRedirect, boxedRetries);
                taskStore.frame.enqueue(task);
            }
            // Every connected path returns true, whether a task was enqueued, skipped as a
            // duplicate or found ready.
            return true;
        }
    }

    public static final class InstanceHolder {
        public static final DownloadFacade INSTANCE = new DownloadFacade();
    }
}
