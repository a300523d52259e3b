/*
 * Abstract Binder receiving side for PolylineDelegate, attached with a null descriptor.
 */
package app.maps.internal;

public abstract class PolylineStub extends RemoteStubBase implements PolylineDelegate {
    public static final int DEFAULT_VALUE = 0;

    protected PolylineStub() {
        super(null);
    }
}
