/*
 * Abstract Binder receiving side for BitmapDescriptorFactoryDelegate, which attaches itself with a
 * null interface descriptor.
 */
package app.maps.internal;

public abstract class BitmapDescriptorFactoryStub extends RemoteStubBase
        implements BitmapDescriptorFactoryDelegate {
    public static final int DEFAULT_VALUE = 0;

    protected BitmapDescriptorFactoryStub() {
        super(null);
    }
}
