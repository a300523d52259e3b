/*
 * A callback on a BaseLayoutFragment whose kind picks the work. Kind 0 returns whatever
 * BaseLoginFragment.f0() yields for the source. Any other kind logs the menu choice and tells an
 * AddStopDialog to switch to adding an intermediate stop, returning Unit. A source of the wrong
 * type for its kind fails the cast with ClassCastException.
 */
package app.login;

import app.dialogs.AddStopDialog;
import app.dialogs.SearchAddressFragment;
import app.ui.list.BaseLayoutFragment;
import logging.LogMasker;

public final class DispatchAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final BaseLayoutFragment source;

    public DispatchAction(BaseLayoutFragment source, int kind){
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:{
                BaseLoginFragment instance = (BaseLoginFragment) source;
                kotlin.reflect.KProperty<Object>[] m_related;
                m_related = BaseLoginFragment.delegatedProperties;
                return instance.f0();
            }
            default:{
                AddStopDialog m_related = (AddStopDialog) source;
                LogMasker logger = LogMasker.instance;
                Object[] maskedElements = new Object[0];
                logger.getClass();
                // The message has no values to mask, so an empty array is passed and the second
                // argument is null.
                LogMasker.logMasked("Add intermediate stop item selected", null, maskedElements);
                AddStopDialog stopDialog = m_related;
                SearchAddressFragment.Mode newMode = SearchAddressFragment.Mode.ADD_INTERMEDIATE;
                // The mode chosen here decides which kind of stop the dialog goes on to add.
                stopDialog.onStopTypeSelected(newMode);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
