package app.core;

/**
 * A protocol thread: its loop runs until {@code stopped} and waits while {@code paused}.
 */
public class Worker extends Thread {
    protected volatile boolean stopped;
    protected volatile boolean paused;

    @Override
    public void run() {
    }
}
