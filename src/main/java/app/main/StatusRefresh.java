/*
 * Calls the HamburgerMenuView click holder's callback with the controller and the fixed position
 * 1; with no holder it does nothing. Either way it returns Unit.
 */
package app.main;

public final class StatusRefresh implements kotlin.jvm.functions.Function0 {
    public final HamburgerMenuView menuView;
    public final HamburgerMenu controller;

    public StatusRefresh(HamburgerMenuView menuView, HamburgerMenu controller) {
        this.menuView = menuView;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        HamburgerMenuView.MenuClickHolder menuClickHolder = menuView.clickHolder;
        if (menuClickHolder != null) {
            kotlin.jvm.functions.Function2 callback = menuClickHolder.callback;
            // The position is boxed to an Integer because Function2 takes object arguments.
            Integer position = 1;
            callback.invoke(controller, position);
        }
        return kotlin.Unit.INSTANCE;
    }
}
