package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Structures the device reports: a schedule of segments, and whether it has reported its versions.
 */
public class ProtocolMessage {
    public static volatile boolean versionReported;

    public static class Schedule {
        public int index;
        public List<Segment> segments = new ArrayList<>();
    }

    public static class Segment {
        public int flag;
        public int value;
    }
}
