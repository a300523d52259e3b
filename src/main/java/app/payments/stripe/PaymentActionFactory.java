/*
 * Abstract contract that subclasses implement for one intent type T, with two operations:
 * retrieveIntent returns a plain AuthenticatedIntent, while startConfirmation takes a client
 * secret, request options, confirm options, auth result, action params and a callback and returns
 * T itself.
 */
package app.payments.stripe;

import app.payments.model.ActionDetails;
import app.payments.model.AuthCallback;
import app.payments.model.AuthResult;
import app.payments.model.AuthenticatedIntent;
import app.payments.model.ConfirmOptions;
import app.payments.model.ConfirmRequest;
import app.payments.model.IntentRetrievalParams;

public abstract class PaymentActionFactory<T extends AuthenticatedIntent> {
    /**
     * The return type is the base AuthenticatedIntent rather than T, so a caller needing T has to
     * cast.
     */
    public abstract AuthenticatedIntent retrieveIntent(IntentRetrievalParams params, ConfirmOptions confirmOptions, AuthResult authResult);

    public abstract T startConfirmation(String clientSecret, ConfirmRequest.ConfirmRequestOptions options, ConfirmOptions confirmOptions, AuthResult authResult,
                                        ActionDetails.ActionParams actionParams, AuthCallback callback);
}
