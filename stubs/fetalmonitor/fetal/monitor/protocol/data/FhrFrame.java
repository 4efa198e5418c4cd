// Stand-in for the fetal monitor's protocol SDK (fetal.monitor.protocol, vendor, not served): one decoded monitor frame.
package fetal.monitor.protocol.data;

public class FhrFrame {
    /** fetal heart rate (bpm), uterine pressure (toco), fetal movement and signal quality */
    public int fhr1, toco, afm, sign;
    /** battery level 0-4 */
    public int batt;
    /** 1 when the value of that channel is present, or the flag is raised */
    public int afmFlag, isFhr1, isToco, isAfm, alertFlag, alertEnabled;
}
