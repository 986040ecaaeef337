/*
 * Groups the contracts for material tasks: a Handle for running, pausing, retrying and inspecting
 * one task, a TaskBinder that is given a task, and an empty Scope marker.
 */
package app.material.download;

public interface MaterialTask {

    interface Handle {

        void execute();

        boolean isPaused();

        void pause();

        boolean isCompleted();

        boolean isCancelled();

        int getProgress();

        Object getTag();

        void setPriority(int priority);

        boolean supports(int type);

        void reset();

        void release();

        void retry();

        DownloadHandler.Source getSource();

        MaterialTask getParent();
    }

    interface TaskBinder {
        void bind(MaterialTask task);
    }

    interface Scope {
    }
}
