/*
 * Abstract base that joins RemoteStubBase to the IMarkerStatus contract and passes null to
 * RemoteStubBase.
 */
package app.maps.internal;

public abstract class AbstractStubD extends RemoteStubBase implements IMarkerStatus {
    public static final int DEFAULT_FLAGS;

    protected AbstractStubD() {
        super(null);
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
