/*
 * Resume state for a suspended uploadPhoto call on BookingPhotoRepository. invokeSuspend saves the
 * resume value, marks the label and re-enters uploadPhoto with this object as the continuation.
 * Slots keep a booking id and a file path across suspensions.
 */
package app.repository;

import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.telsaria.taxi.mobile.driver.repository.BookingPhotosRepository",
        f = "BookingPhotosRepository.kt",
        l = {36, 46},
        m = "uploadPhoto")
public final class UploadPhotoContinuation extends ContinuationImpl {

    public Object resultState;
    public final BookingPhotoRepository repository;
    public UUID id;
    // Path slot; this class never writes it.
    public String path;
    public int continuationLabel;
    public BookingPhotoRepository photosRepository;

    public UploadPhotoContinuation(BookingPhotoRepository bookingPhotosRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = bookingPhotosRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultState = obj;
        // Sets the sign bit only: label 1 becomes -2147483647, still 1 in its low bits.
        this.continuationLabel |= Integer.MIN_VALUE;
        // The upload call's result, or the suspended marker, goes straight back to the resumer.
        return repository.uploadPhoto(null, null, this);
    }
}
