// Stand-in for the ksoap2-android SOAP client: a small working SOAP 1.1 client written for this project; not the real library.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/** The method call to send: its namespace, its name and its parameters in order. */
public class SoapObject {
    final String namespace;
    final String name;
    final List<PropertyInfo> properties = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(PropertyInfo property) {
        properties.add(property);
        return this;
    }
}
