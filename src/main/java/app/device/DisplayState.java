package app.device;

/**
 * What the device last reported: its state (8193 on, 8194 timer, 8198 off), its signal, and the error codes
 * shown for the blood-pressure module's error indexes (the first maker's codes as they come, the second's
 * after them).
 */
public class DisplayState {
    public static volatile int state;
    public static volatile int signal;
    public static final int[] primaryErrorCodes = new int[128];
    public static final int[] secondaryErrorCodes = new int[128];

    static {
        for (int i = 0; i < 128; i++) {
            primaryErrorCodes[i] = i;
            secondaryErrorCodes[i] = 128 + i;
        }
    }

    public static void clear() {
        state = 0;
        signal = 0;
    }
}
