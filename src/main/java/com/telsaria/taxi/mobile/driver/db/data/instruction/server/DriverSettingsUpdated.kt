/*
 * Instruction payload whose only content is a complete CommonSettings object.
 */
package com.telsaria.taxi.mobile.driver.db.data.instruction.server

import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import com.telsaria.taxi.mobile.driver.db.data.settings.CommonSettings

data class DriverSettingsUpdated(
        val settings: CommonSettings
) : InstructionData
