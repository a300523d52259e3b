/*
 * Instruction payload that wraps a list of DriverNews entries and overrides no bookingId.
 */
package com.telsaria.taxi.mobile.driver.db.data.instruction.server

import com.telsaria.taxi.mobile.driver.db.data.DriverNews
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData

data class NewDriverNews(
        val news: List<DriverNews>
) : InstructionData
