// Stand-in for the obfuscated ksoap2 SoapObject (not served): a SOAP method call, its namespace, name and parameters in order.
package org.a.a;

import java.util.ArrayList;
import java.util.List;

public class j {
    final String namespace;
    final String name;
    final List<String[]> properties = new ArrayList<>();

    public j(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    /** addProperty */
    public j b(String name, Object value) {
        properties.add(new String[]{name, value == null ? null : value.toString()});
        return this;
    }
}
