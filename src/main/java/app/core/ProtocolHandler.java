package app.core;

/**
 * Parses the frames gathered in {@link FrameBuffer}.
 */
public interface ProtocolHandler {
    void parseFrames() throws Exception;
}
