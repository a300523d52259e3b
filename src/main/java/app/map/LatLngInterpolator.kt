package app.map

/**
 * How the driver marker moves between two fixes. MarkerAnimator interpolates linearly and takes
 * the shorter way around the antimeridian; this type only names that choice for each animation.
 */
class LatLngInterpolator
