/*
 * Subclass of StyledText that adds no behaviour; it passes the text and bold flag straight
 * through.
 */
package app.text;

public final class BoldText extends StyledText {

    public BoldText(String text, boolean bold) {
        super(text, bold);
    }

}
