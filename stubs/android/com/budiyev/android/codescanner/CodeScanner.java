/*
 * STAND-IN for the code-scanner library (com.budiyev.android:code-scanner), which is not served here.
 * Only the members that ScanQrActivity calls. There is no camera: a run or a test hands the scanner
 * the text a QR code would hold through deliver(text), and the scanner whose preview is running
 * passes it to its DecodeCallback as a decoded zxing Result.
 */
package com.budiyev.android.codescanner;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CodeScanner {
    public static final int CAMERA_BACK = -1;
    /** Every format the scanner can decode. */
    public static final List<BarcodeFormat> ALL_FORMATS = Collections.unmodifiableList(Arrays.asList(BarcodeFormat.values()));

    /** The scanner whose preview runs, the one deliver() decodes for. */
    private static CodeScanner previewing;

    private int camera = CAMERA_BACK;
    private List<BarcodeFormat> formats = ALL_FORMATS;
    private AutoFocusMode autoFocusMode = AutoFocusMode.SAFE;
    private ScanMode scanMode = ScanMode.SINGLE;
    private boolean autoFocusEnabled;
    private boolean flashEnabled;
    private DecodeCallback decodeCallback;

    public CodeScanner(Context context, CodeScannerView view) {
    }

    public int getCamera() {
        return camera;
    }

    public void setCamera(int camera) {
        this.camera = camera;
    }

    public List<BarcodeFormat> getFormats() {
        return formats;
    }

    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = formats;
    }

    public AutoFocusMode getAutoFocusMode() {
        return autoFocusMode;
    }

    public void setAutoFocusMode(AutoFocusMode autoFocusMode) {
        this.autoFocusMode = autoFocusMode;
    }

    public ScanMode getScanMode() {
        return scanMode;
    }

    public void setScanMode(ScanMode scanMode) {
        this.scanMode = scanMode;
    }

    public void setAutoFocusEnabled(boolean enabled) {
        this.autoFocusEnabled = enabled;
    }

    public void setFlashEnabled(boolean enabled) {
        this.flashEnabled = enabled;
    }

    public DecodeCallback getDecodeCallback() {
        return decodeCallback;
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public void startPreview() {
        synchronized (CodeScanner.class) {
            previewing = this;
        }
    }

    public void releaseResources() {
        synchronized (CodeScanner.class) {
            if (previewing == this) {
                previewing = null;
            }
        }
    }

    /**
     * Stands in for the camera seeing a QR code that holds text: the previewing scanner decodes it
     * and calls its DecodeCallback. In ScanMode.SINGLE the preview stops after one result, as the
     * library's does. Returns false when no preview runs or the code's format is not scanned.
     */
    public static boolean deliver(String text) {
        CodeScanner scanner;
        synchronized (CodeScanner.class) {
            scanner = previewing;
            if (scanner == null || !scanner.formats.contains(BarcodeFormat.QR_CODE)) {
                return false;
            }
            if (scanner.scanMode == ScanMode.SINGLE) {
                previewing = null;
            }
        }
        DecodeCallback callback = scanner.decodeCallback;
        if (callback == null) {
            return false;
        }
        callback.onDecoded(new Result(text, text.getBytes(java.nio.charset.StandardCharsets.UTF_8), null,
                BarcodeFormat.QR_CODE, System.currentTimeMillis()));
        return true;
    }
}
