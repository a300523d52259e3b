/*
 * Adds three entries to lazy in a fixed order: header, then title, then body. Each wraps one
 * constructor argument in LazyHeaderItem, LazyTitleItem or LazyBodyItem under its own integer key,
 * with the same null and 3 arguments.
 */
package ui.placeholder

class LazyLayoutContent(
    val headerContent: z0.a_2,
    val titleText: String,
    val bodyText: String
) : Function1<c0.f0_2, Unit> {
    override fun invoke(lazy: c0.f0_2) {
        c0.f0_2.a(
            lazy,
            null,
            z0.a_2(true, -483299155, LazyHeaderItem(headerContent)),
            3
        )
        c0.f0_2.a(
            lazy,
            null,
            z0.a_2(true, -248203053, LazyTitleItem(titleText)),
            3
        )
        c0.f0_2.a(
            lazy,
            null,
            z0.a_2(true, 1392310012, LazyBodyItem(bodyText)),
            3
        )
    }
}
