/*
 * Gives StaticRouteFragment a RouteViewModel scoped to this fragment, built by
 * RouteViewModel.Factory and created lazily on first access.
 */
package app.jobdetails

import androidx.fragment.app.viewModels
import app.map.StaticRouteFragment
import app.routemap.RouteViewModel

class MapFragment : StaticRouteFragment() {

    private val mapRouteViewModel: RouteViewModel by viewModels(factoryProducer = { RouteViewModel.Factory(this) })

    override val routeViewModel: RouteViewModel get() = mapRouteViewModel
}
