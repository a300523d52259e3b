/*
 * JobFilter that carries one int fixed at construction.
 */
package app.jobdetails;

public final class IntValueHolder implements JobFilter {

    public final int value;

    public IntValueHolder(final int value) {
        this.value = value;
    }
}
