/*
 * Compose content lambda that renders a field label. The label value is formatted with the
 * composer and, for optional fields, is wrapped in the optional-label string resource before being
 * drawn.
 */
package app.functions;

import co.AppScope;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;
import h2.StringResources_androidKt;
import iv.DateUtils;
import kotlin.jvm.functions.Function2;
import r0.Composer;
import r0.State;
import kotlin.Unit;

public final class OptionalLabelField implements Function2 {
        public final FieldViewModel viewModel;
        public final State<AppScope> labelText;

        public OptionalLabelField(FieldViewModel viewModel, State<? extends AppScope> labelText) {
            this.viewModel = viewModel;
            this.labelText = (State<AppScope>) labelText;
        }

        @Override
        public final Object invoke(Object composerObject, Object changed) {
            Composer composer = (Composer) composerObject;
            if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                String labelString;
                // The two branches format labelText the same way. They differ in the key passed to
                // K and in whether the text becomes the format argument of
                // stripe_form_label_optional. Each branch ends with B before the shared render
                // call.
                if (this.viewModel.optional) {
                    composer.K(-1043393578);
                    Object[] args = new Object[]{DateUtils.format(this.labelText.getValue(), composer)};
                    labelString = StringResources_androidKt.stringResource(R.string.stripe_form_label_optional, args, composer);
                    composer.B();
                } else {
                    composer.K(-1043195395);
                    labelString = DateUtils.format(this.labelText.getValue(), composer);
                    composer.B();
                }
                // This call is reached once from either branch, after the B call, with a non-null
                // label string.
                TextFieldComposable.render(labelString, null, composer, 0, 2);
            }
            return Unit.INSTANCE;
        }
    }
