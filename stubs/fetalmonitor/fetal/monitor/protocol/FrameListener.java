// Stand-in for the fetal monitor's protocol SDK (fetal.monitor.protocol, vendor, not served): receives decoded frames and the bytes to send.
package fetal.monitor.protocol;

import fetal.monitor.protocol.data.FhrFrame;

public interface FrameListener {
    void onFrame(FhrFrame frame);

    void onSend(byte[] cmd);
}
