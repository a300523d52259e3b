package app.login;

import app.ui.list.Resume;

public final class ResumeAction implements kw.a_2 {
    public final RegistrationWebViewFragment fragment;

    public ResumeAction(RegistrationWebViewFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        RegistrationWebViewFragment.Companion companion = RegistrationWebViewFragment.Companion;
        // Whatever f0() returns must be a Resume, or ClassCastException is thrown before onResume
        // runs.
        Resume instance = (Resume) this.fragment.f0();
        instance.onResume();
        return wv.g0_2.a;
    }
}
