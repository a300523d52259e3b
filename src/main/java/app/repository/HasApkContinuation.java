/*
 * Resume state for a suspended UpdateRepository file check. invokeSuspend saves the resume value,
 * flags the label and re-enters verifyFileChecksum with this object. Slots for a MessageDigest, an
 * open FileInputStream, a byte buffer and a Closeable let a file read and digest carry on across a
 * suspension.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.repository.UpdateRepository;

import java.io.Closeable;
import java.io.FileInputStream;
import java.security.MessageDigest;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.UpdateRepository", f = "UpdateRepository.kt", l = {239, 248}, m = "hasApk")
public final class HasApkContinuation extends ContinuationImpl {

    public String text;
    public Object resultState;
    public int continuationLabel;
    // This class neither fills nor closes the stream slots, so closing is up to the method that
    // opens them.
    public Closeable closeable;
    public MessageDigest digest;
    public FileInputStream inputStream;
    public byte[] buffer;
    public final UpdateRepository repository;

    public HasApkContinuation(UpdateRepository updateRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = updateRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultState = obj;
        // Sets only the sign bit, so the low resume bits are unchanged.
        this.continuationLabel |= Integer.MIN_VALUE;
        // The check's return value, or the suspended marker, is passed straight back.
        return repository.verifyFileChecksum(null, null, this);
    }
}
