package app.core;

import java.util.Vector;

/**
 * Bytes received from the device, in arrival order; the parser removes each frame it reads.
 */
public class FrameBuffer {
    public static final Vector<Byte> bytes = new Vector<>();
}
