/*
 * Response holding a list of VelrenixTorlaTixVertices records.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.heat_zones

data class LoadTorlaTixVerticesResponse(val vertices: List<VelrenixTorlaTixVertices>)
