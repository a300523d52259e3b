/*
 * Runs as a suspend lambda that deletes the view model's photo file, then posts a Success screen
 * state holding Data(false, false). create binds a fresh copy to the same view model, invoke
 * starts that copy with Unit, and invokeSuspend runs the whole body in one step with no suspension
 * point.
 */
package gallenix;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.ui.job.signature.vm.TakePhotoViewModel$deletePhoto$1", f = "TakePhotoViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeletePhotoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TakePhotoViewModel viewModel;

    public DeletePhotoCoroutine(TakePhotoViewModel takePhotoViewModel, Continuation<? super DeletePhotoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = takePhotoViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeletePhotoCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DeletePhotoCoroutine) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the file is touched, so the delete and
        // the post only run on a normal start.
        ResultKt.throwOnFailure(obj);
        // The boolean from File.delete is not read, so the Success state is posted whether or not
        // a file was removed.
        this.viewModel.getPhotoFile().delete();
        this.viewModel.postState(new ScreenState.Success(new TakePhotoViewModel.Data(false, false)));
        return Unit.INSTANCE;
    }
}
