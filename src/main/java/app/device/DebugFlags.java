package app.device;

/**
 * Frame dumping: the device's debug command (0xFF 0x03) switches it on and off.
 */
public class DebugFlags {
    public static volatile boolean enabled;

    public static void handleCommand() {
        enabled = !enabled;
    }
}
