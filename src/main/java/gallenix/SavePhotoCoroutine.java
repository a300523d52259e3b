/*
 * Moves a photo from the given path onto the view model's photo file and reports the outcome as a
 * screen state: Success with Data(true, false) after the copy, or Error with the exception's
 * message. create rebinds the same path and view model to a new continuation, invoke starts it
 * with Unit, and invokeSuspend runs in one pass with no suspension.
 */
package gallenix;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.io.FilesKt;

import java.io.File;
import java.io.IOException;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.ui.job.signature.vm.TakePhotoViewModel$savePhoto$1", f = "TakePhotoViewModel.kt", l = {}, m = "invokeSuspend")
public final class SavePhotoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;
    public final TakePhotoViewModel viewModel;

    public SavePhotoCoroutine(String str, TakePhotoViewModel takePhotoViewModel, Continuation<? super SavePhotoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.path = str;
        this.viewModel = takePhotoViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SavePhotoCoroutine(this.path, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SavePhotoCoroutine) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TakePhotoViewModel viewModel = this.viewModel;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            File file = new File(this.path);
            // With overwrite false, copyTo throws if the photo file already exists; that throw
            // lands in the catch below. 8192 is the copy buffer size in bytes.
            FilesKt.copyTo(file, viewModel.getPhotoFile(), false, 8192);
            // The source is deleted only after the copy returns, so a failed copy leaves the
            // original in place.
            file.delete();
            viewModel.postState(new ScreenState.Success(new TakePhotoViewModel.Data(true, false)));
        } catch (Exception e) {
            logging.LogMasker.INSTANCE.logError(e.toString());
            // The localized message is preferred, with the plain message as fallback; both can be
            // null, and then the Error state carries null.
            String localizedMessage = e.getLocalizedMessage();
            if (localizedMessage == null) {
                localizedMessage = e.getMessage();
            }
            viewModel.postState(new ScreenState.Error(0, localizedMessage, null, 4));
        }
        return Unit.INSTANCE;
    }
}
