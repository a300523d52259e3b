package app.main;

public final class DelegatingAction implements kotlin.jvm.functions.Function0 {
    public final HamburgerVisibilityTask visibilityTask;
    public final StatusController controller;

    public DelegatingAction(HamburgerVisibilityTask visibilityTask, StatusController controller) {
        this.visibilityTask = visibilityTask;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // Both references are fixed at construction, so toggle sees the same pair on every call.
        return StatusController.toggle(visibilityTask, controller);
    }
}
