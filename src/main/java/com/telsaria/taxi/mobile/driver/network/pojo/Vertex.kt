/*
 * Holds one point as two mutable doubles, lt and ln, each defaulting to 0.0.
 */
package com.telsaria.taxi.mobile.driver.network.pojo

class Vertex(
        var lt: Double = 0.0,
        var ln: Double = 0.0
)
