package shared;

/**
 * What payments.FragmentFactory gives for every value but 0; its callers use no member of it.
 */
public final class ProvidedInstance {
}
