/*
 * Turns a job cancellation into a Runnable: each run passes the dispatcher a block that calls
 * cancel on the job scheduler and returns Unit, so the dispatcher decides where and when
 * cancelling happens.
 */
package app.behavioral;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Runnable {

    public final JobScheduler action;
    public final MainThreadExecutor dispatcher;

    public ActionRunnable(JobScheduler jobScheduler, MainThreadExecutor mainThreadExecutor) {
        this.action = jobScheduler;
        this.dispatcher = mainThreadExecutor;
    }

    @Override
    public final void run() {
        this.dispatcher.execute(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ActionRunnable.this.action.cancel();
                return Unit.INSTANCE;
            }
        });
    }
}
