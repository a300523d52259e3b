/*
 * Static helpers used around Stripe authentication. extractFlag pulls the optional flag out of the
 * three known AuthResult kinds, and resolveNextAction decides from the intent type, request
 * options, confirm options and action params whether a DEFAULT NextActionResult is returned or
 * null.
 */
package app.payments.stripe;

import com.stripe.android.model.StripeIntent;
import com.stripe.android.model.c_2;
import com.stripe.android.model.d_2;

import app.payments.checks.ActionTypeChecks;
import app.payments.model.ActionDetails;
import app.payments.model.AuthResult;
import app.payments.model.ConfirmOptions;
import app.payments.model.ConfirmOptionsMapper;
import app.payments.model.ConfirmRequest;
import app.payments.model.NextActionResult;

import kotlin.NoWhenBranchMatchedException;

public final class StripeActionUtils {
    /**
     * Cancelled, Success and Failure each supply their flag; any other type, or a null authResult
     * since instanceof is false for null, gives null.
     */
    public static final Boolean extractFlag(AuthResult authResult) {
        Boolean flag;
        if (authResult instanceof AuthResult.Cancelled) {
            flag = ((AuthResult.Cancelled)authResult).flag;
        } else if (authResult instanceof AuthResult.Success) {
            flag = ((AuthResult.Success)authResult).flag;
        } else {
            if (!(authResult instanceof AuthResult.Failure)) {
                return null;
            }

            flag = ((AuthResult.Failure)authResult).flag;
        }

        return flag;
    }

    public static final NextActionResult resolveNextAction(StripeIntent stripeIntent, ConfirmRequest.ConfirmRequestOptions options, ConfirmOptions confirmOptions,
                                                           ActionDetails.ActionParams actionParams) {
        // A null options returns null before the intent type is looked at, so even an unknown
        // intent type does not throw in this case.
        if (options == null) {
            return null;
        } else {
            boolean shouldAuthenticate;
            if (stripeIntent instanceof c_2) {
                // For a c_2 intent, authentication is forced when its a(options.code) returns true
                // or alwaysAuthenticate is set; only otherwise do the action params decide.
                if (!((c_2) stripeIntent).a(options.code) && !options.alwaysAuthenticate) {
                    if (confirmOptions == null) {
                        // Without confirm options only the passed action params count; null params
                        // mean no authentication.
                        if (actionParams != null && ActionTypeChecks.isActionRequired(actionParams)) {
                            shouldAuthenticate = true;
                        } else {
                            shouldAuthenticate = false;
                        }
                    } else {
                        ActionDetails.ActionParams mappedParams = ConfirmOptionsMapper.toActionParams(confirmOptions);
                        // Either source is enough: mapped params that need no action combined with
                        // actionParams that do still give true.
                        shouldAuthenticate = (mappedParams != null && ActionTypeChecks.isActionRequired(mappedParams))
                                || (actionParams != null && ActionTypeChecks.isActionRequired(actionParams));
                    }
                } else {
                    shouldAuthenticate = true;
                }
            } else {
                if (!(stripeIntent instanceof d_2)) {
                    // Any other intent type, including a null stripeIntent, ends in
                    // NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }

                shouldAuthenticate = true;
            }
            // The result object is created before the final check, so it is built on every call
            // that gets here even when null is returned.
            NextActionResult nextActionResult = new NextActionResult(NextActionResult.Kind.ResultKinds.DEFAULT);

            // options.enabled gates the outcome: a d_2 intent with enabled true yields the DEFAULT
            // result, but the same intent with enabled false yields null.
            if (shouldAuthenticate && options.enabled) {
                return nextActionResult;
            } else {
                return null;
            }

        }
    }
}
