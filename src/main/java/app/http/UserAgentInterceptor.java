/*
 * Adds a User-Agent header to every request passing through the OkHttp chain. The header value is
 * built on the first call from the app build info, the device, the Android release and the
 * installed Play services version, then cached in userAgent. Later calls reuse the cached text, so
 * changes to those inputs after the first request are not picked up.
 */
package app.http;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.IOException;

import app.common.AppUtilsKt;

import app.core.AppPrefs;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.Interceptor.Chain;

public final class UserAgentInterceptor implements Interceptor {
    /**
     * Null until the first intercept call builds it; after that it holds the full header value.
     */
    public String userAgent;

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request.Builder newBuilder = chain.request().newBuilder();
        String existingUserAgent = this.userAgent;
        if (existingUserAgent == null) {
            String gmsVersion = null;
            try {
                // Looks up the installed Play services package only to read its version name.
                PackageInfo packageInfo = AppUtilsKt.getPackageInfoCompat("com.google.android.gms");
                if (packageInfo != null) {
                    gmsVersion = packageInfo.versionName;
                }
            } catch (PackageManager.NameNotFoundException unused) {
                // Play services missing: the version falls back below
            }
            // Covers both a missing package and a package with no version name.
            if (gmsVersion == null) {
                gmsVersion = "0.0.0";
            }
            String versionName = AppPrefs.BuildInfo.versionName;
            long appBuildNumber = AppPrefs.BuildInfo.appBuildNumber;
            // Example: app version 2.1, build 57, a device reporting maker/model and Android 13
            // with no Play services give "2.1/57 maker/model Android/13 GMS/0.0.0".
            String concat = versionName + '/' + appBuildNumber + ' ' + (Build.MANUFACTURER + '/' + Build.MODEL) + ' ' + ("Android/" + Build.VERSION.RELEASE) + ' ' + ("GMS/".concat(gmsVersion));
            this.userAgent = concat;
            existingUserAgent = concat;
        }
        // header() replaces any User-Agent value the request already carried.
        newBuilder.header("User-Agent", existingUserAgent);
        return chain.proceed(newBuilder.build());
    }
};
