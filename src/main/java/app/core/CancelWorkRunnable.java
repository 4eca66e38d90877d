/*
 * Cancels a piece of work along with every piece of work that depends on it, and runs subclass
 * work while reporting the outcome through a future. cancelWork first walks the dependency graph
 * breadth-first from the given id and marks each unfinished spec as cancelled in the database.
 * Then, under the processor's lock, it records the id and removes its worker. After that it tells
 * every scheduler to drop the id. run() calls doWork and completes the future with Operation.g on
 * success, or with a ku4 that wraps whatever was thrown.
 */
package app.core;

import androidx.work.Operation;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.WorkSpecDao;

import java.util.LinkedList;
import java.util.List;

import app.core.gt;
import app.core.j04;
import app.core.ku4;
import app.core.rv7;
import app.core.vw7;
import app.core.wv7;
import app.core.xa5;

public abstract class CancelWorkRunnable implements Runnable {
    public final gt future = new gt(13);

    public abstract void doWork();

    public static void cancelWork(wv7 workManagerImpl, String id) {
        WorkDatabase workDatabase = workManagerImpl.c;
        WorkSpecDao workSpecDao = workDatabase.h();
        DependencyDao dependencyDao = workDatabase.c();
        LinkedList linkedList = new LinkedList();
        linkedList.add(id);
        // Each id taken off the queue has its dependents appended, so the whole chain below the
        // starting id is visited. Dependents of already finished work are still enqueued and
        // checked.
        while (!linkedList.isEmpty()) {
            String currentId = (String) linkedList.remove();
            rv7 state = workSpecDao.getState(currentId);
            // Work that already ended as SUCCEEDED or FAILED keeps its final state; every other
            // state is overwritten as cancelled.
            if (!(state == rv7.SUCCEEDED || state == rv7.FAILED)) {
                workSpecDao.setCancelledState(currentId);
            }
            linkedList.addAll(dependencyDao.getDependentWorkIds(currentId));
        }
        xa5 processor = workManagerImpl.f;
        vw7 removeWorker;
        // Recording the id in processor.i and removing its worker happen together while
        // processor.k is held.
        synchronized (processor.k) {
            j04.d().a(xa5.l, "Processor cancelling " + id);
            processor.i.add(id);
            removeWorker = processor.b(id);
        }
        // Runs outside the lock, using the worker that was just removed (which may be whatever b
        // returned when nothing matched).
        xa5.d(id, removeWorker, 1);
        List<Scheduler> list = (List<Scheduler>) workManagerImpl.e;
        // Only the root id is passed to the schedulers; dependents were handled in the database
        // loop above.
        for (Scheduler cancel : list) {
            cancel.cancel(id);
        }
    }

    @Override
    public final void run() {
        gt future = this.future;
        // Every Throwable, errors included, is caught and delivered through the future instead of
        // escaping to the thread that ran this.
        try {
            doWork();
            future.t(Operation.g);
        } catch (Throwable throwable) {
            future.t(new ku4(throwable));
        }
    }
}
