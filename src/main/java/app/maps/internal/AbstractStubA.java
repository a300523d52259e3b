/*
 * Abstract base that joins RemoteStubBase to the IInfoDelegate contract and passes null to
 * RemoteStubBase.
 */
package app.maps.internal;

public abstract class AbstractStubA extends RemoteStubBase implements IInfoDelegate {
    public static final int DEFAULT_FLAGS;

    protected AbstractStubA() {
        super(null);
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
