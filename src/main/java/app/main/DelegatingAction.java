/*
 * Deferred action that asks the HamburgerMenu to toggle its menu using the captured visibility
 * task, then returns Unit; ClickDispatcher invokes it as the onTap action.
 */
package app.main;

public final class DelegatingAction implements kotlin.jvm.functions.Function0 {
    public final HamburgerVisibilityTask visibilityTask;
    public final HamburgerMenu controller;

    public DelegatingAction(HamburgerVisibilityTask visibilityTask, HamburgerMenu controller) {
        this.visibilityTask = visibilityTask;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        controller.toggleMenu(visibilityTask);
        return kotlin.Unit.INSTANCE;
    }
}
