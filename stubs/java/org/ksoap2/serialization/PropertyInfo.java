// Stand-in for the ksoap2-android SOAP client: a small working SOAP 1.1 client written for this project; not the real library.
package org.ksoap2.serialization;

/** One named request parameter. The type is kept but not used: every value is sent as its text. */
public class PropertyInfo {
    String name;
    Object value;
    Object type;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setType(Object type) {
        this.type = type;
    }
}
