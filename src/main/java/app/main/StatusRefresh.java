package app.main;

public final class StatusRefresh implements kw.a_2 {
    public final HamburgerMenuView menuView;
    public final StatusController controller;

    public StatusRefresh(HamburgerMenuView menuView, StatusController controller) {
        this.menuView = menuView;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        HamburgerMenuView.MenuClickHolder menuClickHolder = menuView.clickHolder;
        // Without a registered holder the refresh does nothing.
        if (menuClickHolder != null) {
            kw.p_2 callback = menuClickHolder.callback;
            // The callback always gets this controller with position 1.
            Integer position = 1;
            callback.invoke(controller, position);
        }
        return wv.g0_2.a;
    }
}
