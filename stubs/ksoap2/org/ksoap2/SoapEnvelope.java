// Stand-in for ksoap2's SoapEnvelope (not served): the SOAP version constants.
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final int VER12 = 120;
}
