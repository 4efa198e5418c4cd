// Stand-in for the obfuscated ksoap2 SoapPrimitive (not served): the text of a SOAP result element.
package org.a.a;

public class k {
    private final String value;

    public k(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
