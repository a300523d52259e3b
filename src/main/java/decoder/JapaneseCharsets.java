/*
 * Records at class load the JVM default charset name, and whether that name matches either of the
 * two Japanese charset names held here, ignoring case.
 */
package decoder;

import java.nio.charset.Charset;

public final class JapaneseCharsets {
    private static final String SHIFT_JIS = "SJIS";
    private static final String EUC_JP = "EUC_JP";
    public static final String DEFAULT_CHARSET_NAME = Charset.defaultCharset().name();
    public static final boolean IS_JAPANESE_CHARSET =
            SHIFT_JIS.equalsIgnoreCase(DEFAULT_CHARSET_NAME) || EUC_JP.equalsIgnoreCase(DEFAULT_CHARSET_NAME);
}
