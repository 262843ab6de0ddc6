// Stand-in for the ksoap2-android SOAP client: a small working SOAP 1.1 client written for this project; not the real library.
package org.ksoap2;

import java.io.IOException;

/** A SOAP fault reply; the message is the fault's faultstring. */
public class SoapFault extends IOException {
    public SoapFault(String faultString) {
        super(faultString);
    }
}
