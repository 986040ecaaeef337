/*
 * Runs queued BlockTask callbacks on the main thread in batches of at most five. dispatchTasks
 * moves tasks from taskQueue into activeTasks under lock and posts that same list to a main-looper
 * Handler. The callback executes each task, clears the list and calls dispatchTasks again on the
 * singleton, so batches follow one another until the queue drains. A new batch starts only when
 * activeTasks is empty, so one batch is in flight at a time.
 */
package app.download.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

import com.liulishuo.filedownloader.util.FileDownloadExecutors;

public final class BlockCompletionDispatcher {
	public final Handler handler;
	public final LinkedBlockingQueue<BlockTask> taskQueue;
	public final ThreadPoolExecutor executor;
	public final ArrayList<BlockTask> activeTasks = new ArrayList<>();
	public final Object lock = new Object();

	public BlockCompletionDispatcher() {
		this.executor = FileDownloadExecutors.newDefaultThreadPool(5, "BlockCompleted");
		this.handler = new Handler(Looper.getMainLooper(), new BatchMessageCallback());
		this.taskQueue = new LinkedBlockingQueue<>();
	}

	public void dispatchTasks() {
		synchronized (this.lock) {
			if (!this.activeTasks.isEmpty()) {
				return;
			}
			if (taskQueue.isEmpty()) {
				return;
			}
			
			// With seven queued tasks, the first call takes five; after they run and the list is
			// cleared, the follow-up call takes the remaining two.
			int condition = Math.min(this.taskQueue.size(), 5);
			for (int idx = 0; idx < condition; idx++) {
				this.activeTasks.add(this.taskQueue.remove());
			}			
		}
		this.handler.sendMessageDelayed(this.handler.obtainMessage(2, this.activeTasks), 10);
	}

	public static final class BatchMessageCallback implements Handler.Callback {
		public boolean handleMessage(Message message) {
			if (message.what == 1) {
				((BlockTask) message.obj).execute();
			} else if (message.what == 2) {
				ArrayList<BlockTask> tasks = (ArrayList<BlockTask>) message.obj;
				for (BlockTask blockCompleteTask : tasks) {
					blockCompleteTask.execute();
				}
				synchronized (InstanceHolder.INSTANCE.lock) {
					tasks.clear();
				}
				InstanceHolder.INSTANCE.dispatchTasks();
			}
			return true;
		}
	}

	/**
	 * INSTANCE is built on first access to this holder class, and JVM class initialization makes
	 * that happen once.
	 */
	public static final class InstanceHolder {
		public static final BlockCompletionDispatcher INSTANCE = new BlockCompletionDispatcher();
	}
}
