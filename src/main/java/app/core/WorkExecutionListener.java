/*
 * Reacts to a finished work item by queuing a WorkCompletionTask on the serial executor; the task
 * carries the listener list, the work id, the tracker and the database. The completion handling is
 * given to that executor instead of being done inline in onExecuted.
 */
package app.core;

import androidx.work.impl.ExecutionListener;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkExecutionListener implements ExecutionListener {

    public final Executor executor;

    public final List listeners;

    public final WorkTracker scheduler;

    public final WorkDatabase database;

    public WorkExecutionListener(SerialExecutor serialExecutor, List list, WorkTracker workTracker, WorkDatabase workDatabase) {
        this.executor = serialExecutor;
        this.listeners = list;
        this.scheduler = workTracker;
        this.database = workDatabase;
    }

    @Override // androidx.work.impl.ExecutionListener
    public final void onExecuted(WorkIdentifier workId, boolean z) {
        executor.execute(new WorkCompletionTask(listeners, workId, scheduler, database, 0));
    }
}
