/*
 * Returns a process-wide value cached in l6_2.a_2.a, computed on the first call under
 * double-checked locking. On that call, za.a_2.c is stored for builds that are not eng or
 * userdebug or that lack dev or test keys. Every other build stores l6_2.b applied to a
 * device-protected storage context.
 */
package app.binding;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.google.android.gms.internal.measurement.j6_2;
import com.google.android.gms.internal.measurement.l6_2;
import com.google.android.gms.internal.measurement.m6_2;

public final class DeviceStorageContextProvider implements za.e_2 {
    /**
     * Must hold an android Context before get is called, since it is cast without a check.
     */
    public Object context;
    
    @Override
    public Object get() {
        Context storageContext = (Context)this.context;
        za.c_2<j6_2> cached = l6_2.a_2.a;
        if (cached == null) {
            synchronized (l6_2.a_2.class) {
                // Read again under the lock so that a thread which waited on the lock does not
                // compute the value a second time.
                cached = l6_2.a_2.a;
                if (cached == null) {
                    final String type = Build.TYPE;
                    final String tags = Build.TAGS;
                    t.a_2<String, Uri> contentUris = m6_2.a;
                    za.c_2 resolved = null;
                    select: {
                        // Anything but an eng/userdebug build signed with dev or test keys gets the absent value
                        if (!type.equals("eng") && !type.equals("userdebug") || !tags.contains("dev-keys") && !tags.contains("test-keys")) {
                            resolved = za.a_2.c;
                            break select;
                        }
                        if (!storageContext.isDeviceProtectedStorage()) {
                            // Device-protected storage is available before the user unlocks the
                            // device, so l6_2.b is always handed such a context.
                            storageContext = storageContext.createDeviceProtectedStorageContext();
                        }
                        resolved = l6_2.b((Context)storageContext);
                    }
                    l6_2.a_2.a = resolved;
                    cached = l6_2.a_2.a;
                }
            }
        }
        return cached;
    }
}
