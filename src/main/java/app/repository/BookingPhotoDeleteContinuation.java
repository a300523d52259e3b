/*
 * Suspension frame for BookingPhotoRepository.deletePhoto that can keep the photo and a repository
 * reference. invokeSuspend saves the resumed value, sets the sign bit of suspendFlags and calls
 * deletePhoto(null, this), so the stored fields reach deletePhoto through the frame alone.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.db.data.BookingPhoto;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingPhotosRepository", f = "BookingPhotosRepository.kt", l = {66, 70}, m = "deletePhoto")
public final class BookingPhotoDeleteContinuation extends ContinuationImpl {
    public BookingPhoto photo;
    public BookingPhotoRepository photoRepository;
    public Object result;
    public int suspendFlags;
    public final BookingPhotoRepository repository;

    public BookingPhotoDeleteContinuation(BookingPhotoRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A flag word of 6 becomes -2147483642, with its low bits unchanged.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.deletePhoto(null, this);
    }
}
