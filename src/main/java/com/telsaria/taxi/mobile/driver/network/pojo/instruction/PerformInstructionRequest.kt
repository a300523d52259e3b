package com.telsaria.taxi.mobile.driver.network.pojo.instruction

import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction

/**
 * The wrapper object to be sent as part of the perform instruction request.
 */
data class PerformInstructionRequest(val instructions: List<Instruction>)
