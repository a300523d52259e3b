/*
 * A callback that takes the RegistrationWebViewFragment's f0() result as a Resume, calls onResume
 * on it and returns Unit.
 */
package app.login;

import app.ui.list.Resume;

public final class ResumeAction implements kotlin.jvm.functions.Function0 {
    public final RegistrationWebViewFragment fragment;

    public ResumeAction(RegistrationWebViewFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        RegistrationWebViewFragment.Companion companion = RegistrationWebViewFragment.Companion;
        // This throws ClassCastException if f0() returns anything that is not a Resume.
        Resume instance = (Resume) this.fragment.f0();
        instance.onResume();
        return kotlin.Unit.INSTANCE;
    }
}
