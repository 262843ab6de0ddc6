// Stand-in for the ksoap2-android SOAP client: a small working SOAP 1.1 client written for this project; not the real library.
package org.ksoap2.serialization;

/** The text result of a call; toString() gives the text. */
public class SoapPrimitive {
    private final String text;

    SoapPrimitive(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
