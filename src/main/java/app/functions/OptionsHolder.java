package app.functions;

import java.util.List;

/**
 * A list of option texts; LogoutScreenObserver's first case reads the one at an index.
 */
public final class OptionsHolder {
    public final List<String> options;

    public OptionsHolder(List<String> options) {
        this.options = options;
    }
}
