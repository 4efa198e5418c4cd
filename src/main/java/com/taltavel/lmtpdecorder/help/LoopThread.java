package com.taltavel.lmtpdecorder.help;

/**
 *
 * This thread must first call stopLoop to exit
 * of course you can control the running variable yourself
 *
 */
public class LoopThread extends Thread {

    public volatile boolean running = false;

    public void stopLoop() {
        if(!running)
            return;
        running = false;
    }

    public void setup() {}

    /**
     * Subclasses override this. The default throws a NullPointerException, which run() catches and
     * prints on every pass until running is cleared.
     */
    public void step() { throw null;}

    public void teardown() {}

    @Override
    public synchronized void start() {
        // Set before the thread starts so the loop in run() does not exit at once.
        running = true;
        super.start();
    }

    @Override
    public final void run() {
        setup();
        // stopLoop lets the current step() finish; teardown() then runs on this thread.
        while(running) {
            try {
                step();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        teardown();
    }
}
