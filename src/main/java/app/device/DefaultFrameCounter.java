package app.device;

import app.core.FrameCounter;

import java.util.Vector;

/**
 * Counts the whole frames at the head of the buffer: a frame is its length byte (index 3) plus four bytes.
 */
public class DefaultFrameCounter implements FrameCounter {
    @Override
    public int countFrames(Vector<Byte> buffer) {
        synchronized (buffer) {
            int count = 0;
            int at = 0;
            while (buffer.size() >= at + 4) {
                int size = (buffer.get(at + 3) & 0xff) + 4;
                if (buffer.size() < at + size) {
                    break;
                }
                at += size;
                count++;
            }
            return count;
        }
    }
}
