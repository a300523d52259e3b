/*
 * Builds four fixed color schemes and one typography set once in the static block, then hands them
 * to composed content. ThemedContent picks a scheme from the mode's ordinal and o2_2.b. It
 * provides that scheme through LocalColors, together with typography through LocalTypography and a
 * third value built by hq.o_2. textSelectionColors and SwitchedPayloadLambda read the scheme back
 * from LocalColors. copyTextStyle finishes every typography style here and also restyles the local
 * text style in SwitchedPayloadLambda. Both locals are built with fallbacks that throw when
 * invoked.
 */
package app.sheet;

import a5.b1_2;

import app.util2.o2_2;
import app.util2.q3_2;

import k1.l2_2;

import l0.q1_2;

import l2.k0_2;

import q2.c0_2;

import r0.a4_2;
import r0.b0_2;
import r0.i2_2;
import r0.k2_2;

public final class AppTheme {
    /**
     * ColorScheme takes twenty positional arguments. The light and lightContrast schemes share
     * their first eleven slots, as do dark and darkContrast; from the twelfth slot on they differ
     * in the neutral and scrim values.
     */
    public static final ColorScheme lightColors;
    public static final ColorScheme darkColors;
    public static final ColorScheme lightContrastColors;
    public static final ColorScheme darkContrastColors;

    public static final Typography typography;

    /**
     * ThemedContent gives LocalTypography the typography and LocalColors the chosen scheme.
     * LocalColors is read back with composer.s in textSelectionColors and SwitchedPayloadLambda.
     */
    public static final a4_2 LocalTypography;
    public static final a4_2 LocalColors;

    static {
        // Every color is a long constant on EntityRepository. Several light values are reused in
        // the dark and contrast schemes below, so changing one of them changes more than one
        // scheme.
        long backgroundLight = EntityRepository.backgroundLight;
        long onBackgroundLight = EntityRepository.onBackgroundLight;
        long surfaceLight = EntityRepository.surfaceLight;
        long primaryLight = EntityRepository.primaryLight;
        long secondaryLight = EntityRepository.secondaryLight;
        long accent = EntityRepository.accent;
        long tertiaryLight = EntityRepository.tertiaryLight;
        long outlineLight = EntityRepository.outlineLight;
        long highlight = EntityRepository.highlight;
        long errorLight = EntityRepository.errorLight;
        long success = EntityRepository.success;
        long neutral = EntityRepository.neutral;
        long neutralVariant = EntityRepository.neutralVariant;
        long scrimLight = EntityRepository.scrimLight;

        lightColors = new ColorScheme(
                backgroundLight, onBackgroundLight, surfaceLight, primaryLight, secondaryLight, accent,
                tertiaryLight, outlineLight, highlight, errorLight, success, neutral,
                backgroundLight, neutralVariant, neutralVariant, neutralVariant, neutral, scrimLight, neutral, neutralVariant
        );

        long backgroundDark = EntityRepository.backgroundDark;
        long onBackgroundDark = EntityRepository.onBackgroundDark;
        long surfaceDark = EntityRepository.surfaceDark;
        long secondaryDark = EntityRepository.secondaryDark;
        long outlineDark = EntityRepository.outlineDark;
        long errorDark = EntityRepository.errorDark;
        long scrimDark = EntityRepository.scrimDark;

        // Dark keeps several light values: onBackgroundLight fills the fourth and seventh slots,
        // where lightColors has primaryLight and tertiaryLight, and backgroundLight fills the
        // thirteenth and sixteenth slots.
        darkColors = new ColorScheme(
                backgroundDark, onBackgroundDark, surfaceDark, onBackgroundLight, secondaryDark, accent,
                onBackgroundLight, outlineDark, highlight, errorDark, success, neutral,
                backgroundLight, neutral, neutralVariant, backgroundLight, neutral, scrimDark, neutral, neutralVariant
        );

        long contrastNeutral = EntityRepository.contrastNeutral;
        long contrastNeutralStrong = EntityRepository.contrastNeutralStrong;
        long contrastNeutralVariant = EntityRepository.contrastNeutralVariant;
        long contrastScrimLight = EntityRepository.contrastScrimLight;

        // Shares the first eleven slots with lightColors; slots twelve through twenty switch to
        // the contrast neutrals and contrastScrimLight.
        lightContrastColors = new ColorScheme(
                backgroundLight, onBackgroundLight, surfaceLight, primaryLight, secondaryLight, accent,
                tertiaryLight, outlineLight, highlight, errorLight, success, contrastNeutral,
                contrastNeutralStrong, contrastNeutralVariant, contrastNeutral, contrastNeutralStrong, contrastNeutralVariant, contrastScrimLight, contrastNeutral, contrastNeutral
        );

        long contrastScrimDark = EntityRepository.contrastScrimDark;

        // Shares the first eleven slots with darkColors and takes contrast values from slot twelve
        // on. The exceptions are slot fifteen (neutralVariant) and slot sixteen (backgroundLight),
        // which keep the darkColors values.
        darkContrastColors = new ColorScheme(
                backgroundDark, onBackgroundDark, surfaceDark, onBackgroundLight, secondaryDark, accent,
                onBackgroundLight, outlineDark, highlight, errorDark, success, contrastNeutral,
                contrastNeutralStrong, contrastNeutral, neutralVariant, backgroundLight, contrastNeutralVariant, contrastScrimDark, contrastNeutral, contrastNeutral
        );

        // Every style below shares this one w2.f_2 value and follows the same recipe: sizes from
        // q3_2.e, spacing from q3_2.d, a k0_2 base, then copyTextStyle with useSystem false.
        w2.f_2 sans = new w2.f_2(0, w2.f_2.a_2.a);
        long displayLargeFontSize = q3_2.e(28);
        long displayLargeLineHeight = q3_2.e(36);
        long displayLargeSpacing = q3_2.d(0.38);
        c0_2 displayLargeWeight = c0_2.u;

        // Display and headline styles pass a spacing value with mask 15597433. Title, body and
        // label styles pass 0L spacing with mask 15597561.
        k0_2 displayLargeBase = new k0_2(0L, displayLargeFontSize, displayLargeWeight, null, displayLargeSpacing, 0, displayLargeLineHeight, sans, 15597433);
        k0_2 displayLarge = copyTextStyle(displayLargeBase, false);

        // displayMedium repeats displayLarge's size, line height and spacing and differs only in
        // weight, c0_2.e instead of c0_2.u.
        long displayMediumFontSize = q3_2.e(28);
        long displayMediumLineHeight = q3_2.e(36);
        long displayMediumSpacing = q3_2.d(0.38);
        c0_2 displayMediumWeight = c0_2.e;

        k0_2 displayMediumBase = new k0_2(0L, displayMediumFontSize, displayMediumWeight, null, displayMediumSpacing, 0, displayMediumLineHeight, sans, 15597433);
        k0_2 displayMedium = copyTextStyle(displayMediumBase, false);

        long headlineLargeFontSize = q3_2.e(24);
        long headlineLargeLineHeight = q3_2.e(32);
        long headlineLargeSpacing = q3_2.d(0.3);
        c0_2 headlineLargeWeight = c0_2.u;

        k0_2 headlineLargeBase = new k0_2(0L, headlineLargeFontSize, headlineLargeWeight, null, headlineLargeSpacing, 0, headlineLargeLineHeight, sans, 15597433);
        k0_2 headlineLarge = copyTextStyle(headlineLargeBase, false);

        long headlineMediumFontSize = q3_2.e(20);
        long headlineMediumLineHeight = q3_2.e(28);
        long headlineMediumSpacing = q3_2.d(0.3);
        c0_2 headlineMediumWeight = c0_2.u;

        k0_2 headlineMediumBase = new k0_2(0L, headlineMediumFontSize, headlineMediumWeight, null, headlineMediumSpacing, 0, headlineMediumLineHeight, sans, 15597433);
        k0_2 headlineMedium = copyTextStyle(headlineMediumBase, false);

        // titleMedium and labelLarge are built from identical values, as are bodyLarge and
        // labelLargeMedium. Each is still its own object, so one can be changed without touching
        // its twin.
        long titleMediumFontSize = q3_2.e(16);
        long titleMediumLineHeight = q3_2.e(24);
        c0_2 titleMediumWeight = c0_2.t;

        k0_2 titleMediumBase = new k0_2(0L, titleMediumFontSize, titleMediumWeight, null, 0L, 0, titleMediumLineHeight, sans, 15597561);
        k0_2 titleMedium = copyTextStyle(titleMediumBase, false);

        long bodyLargeFontSize = q3_2.e(16);
        long bodyLargeLineHeight = q3_2.e(24);
        c0_2 bodyLargeWeight = c0_2.e;

        k0_2 bodyLargeBase = new k0_2(0L, bodyLargeFontSize, bodyLargeWeight, null, 0L, 0, bodyLargeLineHeight, sans, 15597561);
        k0_2 bodyLarge = copyTextStyle(bodyLargeBase, false);

        long bodyMediumFontSize = q3_2.e(14);
        long bodyMediumLineHeight = q3_2.e(20);
        c0_2 bodyMediumWeight = c0_2.e;

        k0_2 bodyMediumBase = new k0_2(0L, bodyMediumFontSize, bodyMediumWeight, null, 0L, 0, bodyMediumLineHeight, sans, 15597561);
        k0_2 bodyMedium = copyTextStyle(bodyMediumBase, false);

        long labelLargeFontSize = q3_2.e(16);
        long labelLargeLineHeight = q3_2.e(24);
        c0_2 labelLargeWeight = c0_2.t;

        k0_2 labelLargeBase = new k0_2(0L, labelLargeFontSize, labelLargeWeight, null, 0L, 0, labelLargeLineHeight, sans, 15597561);
        k0_2 labelLarge = copyTextStyle(labelLargeBase, false);

        long labelLargeMediumFontSize = q3_2.e(16);
        long labelLargeMediumLineHeight = q3_2.e(24);
        c0_2 labelLargeMediumWeight = c0_2.e;

        k0_2 labelLargeMediumBase = new k0_2(0L, labelLargeMediumFontSize, labelLargeMediumWeight, null, 0L, 0, labelLargeMediumLineHeight, sans, 15597561);
        k0_2 labelLargeMedium = copyTextStyle(labelLargeMediumBase, false);

        long labelMediumBoldFontSize = q3_2.e(14);
        long labelMediumBoldLineHeight = q3_2.e(20);
        c0_2 labelMediumBoldWeight = c0_2.t;

        k0_2 labelMediumBoldBase = new k0_2(0L, labelMediumBoldFontSize, labelMediumBoldWeight, null, 0L, 0, labelMediumBoldLineHeight, sans, 15597561);
        k0_2 labelMediumBold = copyTextStyle(labelMediumBoldBase, false);

        long labelMediumFontSize = q3_2.e(14);
        long labelMediumLineHeight = q3_2.e(20);
        c0_2 labelMediumWeight = c0_2.e;

        k0_2 labelMediumBase = new k0_2(0L, labelMediumFontSize, labelMediumWeight, null, 0L, 0, labelMediumLineHeight, sans, 15597561);
        k0_2 labelMedium = copyTextStyle(labelMediumBase, false);

        long labelSmallFontSize = q3_2.e(12);
        long labelSmallLineHeight = q3_2.e(16);
        c0_2 labelSmallWeight = c0_2.e;

        k0_2 labelSmallBase = new k0_2(0L, labelSmallFontSize, labelSmallWeight, null, 0L, 0, labelSmallLineHeight, sans, 15597561);
        k0_2 labelSmall = copyTextStyle(labelSmallBase, false);

        // Typography takes the twelve styles positionally in this order. Since all are k0_2,
        // swapping two arguments silently swaps their roles.
        typography = new Typography(
                displayLarge, displayMedium, headlineLarge, headlineMedium,
                titleMedium, bodyLarge, bodyMedium, labelLarge, labelLargeMedium, labelMediumBold, labelMedium, labelSmall
        );

        // NoTypographyProvider throws whenever invoked; ColorsFallback throws for kind 0, the kind
        // passed here.
        NoTypographyProvider noTypographyProvider = new NoTypographyProvider();
        LocalTypography = new a4_2<>(noTypographyProvider);

        ColorsFallback colorsFallback = new ColorsFallback(0);
        LocalColors = new a4_2<>(colorsFallback);
    }

    // Provides the typography and the color scheme picked by mode and the system dark setting
    public static final void ThemedContent(AppContainer mode, z0.a_2 content, r0.l_2 composer, int changed) {
        // Every path, skipped or composed, reaches V() below, which ends the group this call
        // starts.
        r0.o_2 composer2 = composer.o(-1762717984);

        // Example: changed 16 with J(mode) false gives 18, and 18 & 19 is 18, so when r() is true
        // the body is skipped through v(). With J(mode) true it gives 20, and 20 & 19 is 16, so
        // the body runs.
        int compositionKey = changed | (composer2.J(mode) ? 4 : 2);
        if ((compositionKey & 19) == 18 && composer2.r()) {
            composer2.v();
        } else {
            i2_2 storesValue = hq.o_2.a.a(b5.v_2.b(new b1_2[0], composer2));

            i2_2 typographyValue = LocalTypography.a(typography);
            // getClass() throws NullPointerException for a null mode before group 728720633 is
            // opened.
            mode.getClass();

            composer2.K(728720633);
            // Ordinal 0 chooses between darkColors and lightColors, and ordinal 1 between the
            // contrast pair, with o2_2.b true picking the dark one. Any other ordinal throws from
            // l0.x_2.b. Each branch brackets itself with K and T(false), and the T(false) after
            // the switch closes group 728720633.
            int modeOrdinal = mode.ordinal();
            ColorScheme colors = null;
            switch (modeOrdinal) {
                case 0:
                    composer2.K(1519974374);
                    colors = (o2_2.b(composer2) ? darkColors : lightColors);
                    composer2.T(false);
                    break;
                case 1:
                    composer2.K(1519976959);
                    colors = (o2_2.b(composer2) ? darkContrastColors : lightContrastColors);
                    composer2.T(false);
                    break;
                default:
                    throw l0.x_2.b(composer2, 1519973187, false);
            }
            composer2.T(false);

            // The order is storesValue, typography, colors. b0_2.b receives all three along with
            // the content wrapped in WindowContentWrapper under key 759526304 and flag 56.
            i2_2[] serviceRegistry = new i2_2[]{storesValue, typographyValue, LocalColors.a(colors)};

            b0_2.b(serviceRegistry, z0.b_2.b(759526304, new WindowContentWrapper(content), composer2), composer2, 56);
        }
        // A non-null result gets a ShellLambda, which calls ThemedContent again with the same mode
        // and content.
        k2_2 endRestartGroup = composer2.V();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ShellLambda(mode, content, changed);
        }
    }

    /**
     * Returns a q1_2 of the scheme's primary and a second color from l2_2.b applied to 0.4F and
     * that same primary. LocalColors is read twice, each read in its own K(-2124194779)/B() pair
     * inside the outer K(-604171497)/B().
     */
    public static final q1_2 textSelectionColors(r0.l_2 composer) {
        composer.K(-604171497);
        composer.K(-2124194779);
        a4_2 localColors = LocalColors;
        ColorScheme colors = (ColorScheme) composer.s(localColors);
        composer.B();
        long primary = colors.primary;
        composer.K(-2124194779);
        ColorScheme colors2 = (ColorScheme) composer.s(localColors);
        composer.B();
        long backgroundColor = l2_2.b(0.4F, colors2.primary);

        q1_2 result = new q1_2(primary, backgroundColor);
        composer.B();
        return result;
    }

    /**
     * Copies textStyle through k0_2.a with mask 15073279 and three replacement values. b.c comes
     * from k0_2.d when useSystem is true and from textStyle otherwise; f always comes from k0_2.d;
     * and a new w_2(true) is added. The static block passes false; SwitchedPayloadLambda passes
     * true.
     */
    public static final k0_2 copyTextStyle(k0_2 textStyle, boolean useSystem) {
        long fontFamilySpan = useSystem ? k0_2.d.b.c : textStyle.b.c;
        w2.f_2 fontStyle = k0_2.d.b.f;

        l2.w_2 textMotion = new l2.w_2(true);

        return k0_2.a(textStyle, 0L, 0L, null, null, 0L, 0, fontFamilySpan, textMotion, fontStyle, 15073279);
    }

    private AppTheme() {
    }
}
