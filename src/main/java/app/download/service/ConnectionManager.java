/*
 * Gives the app side access to the download service. getFileStore and getDataStore create their
 * stubs lazily with double-checked locking, and the file store is registered once as a listener
 * for the service connect-changed event. pauseTaskAndNotify pauses matching unfinished entries in
 * the local TaskRegistry, then asks DownloadFacade to clear the task's records, deleting the temp
 * file when the records are cleared or the task is done. queryTaskStatus prefers the local
 * registry entry's status, falls back to DownloadFacade, and adjusts a zero status when the target
 * file is on disk.
 */
package app.download.service;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

import check.ArgumentCheck;
import event.bus.EventDispatcher;
import event.bus.EventSubscriber;
import logging.Logger;
import util.AppHelper;
import app.file.FileUtils;
public final class ConnectionManager {
    public static final Object fileStoreLock = new Object();
    public static final Object dataStoreLock = new Object();
    public volatile ServiceStubImpl fileStore;
    public volatile DatabaseStubImpl dataStore;

    /**
     * Creates the listener list for the event key on first use, rechecking inside the lock so two
     * racing callers share one list; the interned literal gives every caller the same monitor
     * object, and the add is done under that monitor too.
     */
    public void addConnectChangedListener(ConnectionListener target) {
        EventDispatcher dispatcher = EventCenter.InstanceHolder.INSTANCE;
        ArgumentCheck.check("EventPoolImpl.add", target);
        LinkedList<EventSubscriber> listeners = dispatcher.listenersByEvent.get("event.service.connect.changed");
        if (listeners == null) {
            synchronized ("event.service.connect.changed".intern()) {
                listeners = dispatcher.listenersByEvent.get("event.service.connect.changed");
                if (listeners == null) {
                    listeners = new LinkedList<>();
                    dispatcher.listenersByEvent.put("event.service.connect.changed", listeners);
                }
            }
        }
        synchronized ("event.service.connect.changed".intern()) {
            listeners.add(target);
        }
    }

    public boolean pauseTaskAndNotify(int targetId, String tempFilePath) {
        TaskRegistry taskList = TaskRegistry.InstanceHolder.INSTANCE;
        ArrayList<TaskList.Entry> matched = new ArrayList<>();
        // Matches are gathered under the registry lock and paused after it is released, each under
        // its own handle's pauseLock, so pausing does not hold the registry lock.
        synchronized (taskList.tasks) {
			for (TaskList.Entry task : taskList.tasks) {
				boolean matchFlag = task.matches(targetId);
				if (matchFlag && !task.isFinished()) {
					matched.add(task);
				}
			}
        }
        if (matched.isEmpty()) {
            Logger.log(this, "request pause but not exist %d", targetId);
        } else {
            for (TaskList.Entry entry : matched) {
                TaskHandle handle = (TaskHandle) entry.getHandle();
                synchronized (handle.pauseLock) {
                    handle.task.pause();
                }
            }
            matched.size();
        }
		/* 尝试移除远端未完毕任务 */
        DownloadFacade aDownloadFacade = DownloadFacade.InstanceHolder.INSTANCE;
        // Returns true when the facade either clears the records or reports the task done; with
        // the service disconnected both calls return false, so the result is false.
        boolean cleared = false;
        if (aDownloadFacade.clearTask(targetId)) {
            cleared = true;
            if (!TextUtils.isEmpty(tempFilePath)) {
                // A successful clear deletes the temp file.
                FileUtils.deleteFile(tempFilePath);
            }
        }
        boolean isDone = aDownloadFacade.isTaskDone(targetId);
        if (isDone) {
            FileUtils.deleteFile(tempFilePath);
            cleared = true;
        }
        return cleared;
    }

    public ServiceStub getFileStore() {
        // volatile plus the second null check inside the lock means only one stub is built and the
        // listener is registered just once, on that first creation.
        if (fileStore == null) {
            synchronized (fileStoreLock) {
                if (fileStore == null) {
                    fileStore = new ServiceStubImpl();
                    addConnectChangedListener(fileStore);
                }
            }
        }
        return fileStore;
    }
	
    public DatabaseStub getDataStore() {
        if (dataStore == null) {
            synchronized (dataStoreLock) {
                if (dataStore == null) {
                    dataStore = new DatabaseStubImpl();
                }
            }
        }
        return dataStore;
    }

    public byte queryTaskStatus(int targetId, String targetFilePath) {
        TaskList.Entry entry = null;
        TaskRegistry entryStore = TaskRegistry.InstanceHolder.INSTANCE;
		synchronized (entryStore.tasks) {
			for (TaskList.Entry item : entryStore.tasks) {
				if (item.matches(targetId)) {
					entry = item;
					break;
				}
			}
		}
		
        // When several entries match, the first one found wins; only without a local entry is the
        // status read from the service.
        byte result;
        if (entry != null) {
            TaskHandle handle = (TaskHandle) entry.getHandle();
            result = handle.getStatus();
        } else {
            DownloadFacade facade = DownloadFacade.InstanceHolder.INSTANCE;
            result = facade.getTaskStatus(targetId);
        }
        // A status of 0 is upgraded to -3 when the target file exists, but only if the download
        // directory exists.
        if (targetFilePath != null && result == 0) {
			Context context = AppHelper.context;
			// Only a positive result is cached, so a directory created later is noticed.
			if (FileUtils.downloadDirChecked == null || !FileUtils.downloadDirChecked) {
				FileUtils.downloadDirChecked = FileUtils.getDownloadDir(context).exists();
			}
			boolean exists = FileUtils.downloadDirChecked;
			if (exists) {
				File file = new File(targetFilePath);
				if (file.exists()) {
					result = -3;
				}
			}
        }
        return result;
    }

    public boolean isServiceConnected() {
        return DownloadFacade.InstanceHolder.INSTANCE.service.isConnected();
    }

    public static final class InstanceHolder {
        public static final ConnectionManager INSTANCE = new ConnectionManager();
    }
}
