package app.behavioral;

/**
 * Scheduled work that ActionRunnable cancels.
 */
public interface JobScheduler {

    void cancel();
}
