// Stand-in for the ksoap2-android SOAP client: a small working SOAP 1.1 client written for this project; not the real library.
package org.ksoap2;

/** Base envelope: only carries the SOAP version the caller asked for. */
public class SoapEnvelope {
    /** SOAP 1.1, the only version this stand-in speaks. */
    public static final int VER11 = 110;

    public final int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
