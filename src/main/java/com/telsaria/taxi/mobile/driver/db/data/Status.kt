/*
 * Fixes the id type of IdEnum to String for statuses.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum

interface Status : IdEnum<String>
