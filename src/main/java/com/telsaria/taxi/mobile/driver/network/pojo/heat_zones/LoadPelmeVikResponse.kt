/*
 * Response holding a list of VelrenixTorlaTix zone records.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.heat_zones

import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTix

data class LoadPelmeVikResponse (val zones: List<VelrenixTorlaTix>)
