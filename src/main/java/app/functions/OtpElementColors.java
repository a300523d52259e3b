/*
 * Value holder for five packed colors used by OTP elements. It defines equality, hashing and a
 * readable form over all five fields. Equality compares each field with Color.isSame, hashing
 * combines Long.hashCode of the raw longs, and toString formats each field with
 * Color.toColorString.
 */
package app.functions;

public final class OtpElementColors {
    public final long selectedBorder;
    public final long placeholder;
    public final long background;
    public final long selectedBackground;
    public final long unselectedBorder;

    public OtpElementColors(long selectedBorder, long placeholder, long background,
                            long selectedBackground, long unselectedBorder) {
        this.selectedBorder = selectedBorder;
        this.placeholder = placeholder;
        this.background = background;
        this.selectedBackground = selectedBackground;
        this.unselectedBorder = unselectedBorder;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtpElementColors)) {
            return false;
        }
        OtpElementColors otpElementColors = (OtpElementColors) obj;
        if (!Color.isSame(this.selectedBorder, otpElementColors.selectedBorder)) {
            return false;
        }
        if (!Color.isSame(this.placeholder, otpElementColors.placeholder)) {
            return false;
        }
        if (!Color.isSame(this.background, otpElementColors.background)) {
            return false;
        }
        if (Color.isSame(this.selectedBackground, otpElementColors.selectedBackground)) {
            return Color.isSame(this.unselectedBorder, otpElementColors.unselectedBorder);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain in field order, starting with selectedBorder. Reordering
        // the fields changes the hash, although equality would still hold.
        return (((((((Long.hashCode(this.selectedBorder) * 31) + Long.hashCode(this.placeholder)) * 31) + Long.hashCode(this.background)) * 31) + Long.hashCode(this.selectedBackground)) * 31) + Long.hashCode(this.unselectedBorder);
    }

    @Override
    public String toString() {
        // The label in the text is spelled OTPElementColors, which differs from the class name.
        return "OTPElementColors(selectedBorder=" + ((Object) Color.toColorString(this.selectedBorder)) + ", placeholder=" + ((Object) Color.toColorString(this.placeholder)) + ", background=" + ((Object) Color.toColorString(this.background)) + ", selectedBackground=" + ((Object) Color.toColorString(this.selectedBackground)) + ", unselectedBorder=" + ((Object) Color.toColorString(this.unselectedBorder)) + ')';
    }
}
