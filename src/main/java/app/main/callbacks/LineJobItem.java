/*
 * List entry that passes its action to the ListItem base and keeps the LineJobService it stands
 * for.
 */
package app.main.callbacks;

import app.ui.list2.ListItem;
import com.telsaria.taxi.mobile.driver.db.data.LineJobService;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LineJobItem extends ListItem {
    public final LineJobService service;

    public LineJobItem(LineJobService service, Function0<Unit> action) {
        super(action);
        // The service is stored after the base constructor runs, so the base class cannot see it
        // during construction.
        this.service = service;
    }
}
