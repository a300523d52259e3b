/*
 * Keeps the suspended state of a LoginRepository login-response step. Each resume stores the
 * outcome in result and re-enters handleLoginResponse with this object, which continues from the
 * point in label.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.network.RestResponse;
import com.telsaria.taxi.mobile.driver.network.pojo.auth.LoginResponse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.LoginRepository", f = "LoginRepository.kt", l = 309, m = "processLoginResponse")
public final class ProcessLoginResponseContinuation extends ContinuationImpl {
    public int label;
    public LoginRepository repository;
    /**
     * The success response, LoginResponse and int slot carry values the re-entered method needs
     * after it resumes; this class itself writes only result and label.
     */
    public RestResponse.Success response;
    public LoginResponse loginResponse;
    public int savedValue;
    public Object result;

    public ProcessLoginResponseContinuation(LoginRepository loginRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = loginRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the state machine as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return owner.handleLoginResponse(null, this);
    }

    public final LoginRepository owner;
}
