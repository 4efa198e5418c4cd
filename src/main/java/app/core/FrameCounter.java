package app.core;

import java.util.Vector;

/**
 * Tells how many whole frames lie at the head of the buffer.
 */
public interface FrameCounter {
    int countFrames(Vector<Byte> buffer);
}
