package com.telsaria.taxi.mobile.driver.network.pojo.instruction

import com.telsaria.taxi.mobile.driver.db.data.instruction.HandledInstructionWrapper

/**
 * The wrapper object to be sent as a part of handled instructions request body.
 */
data class HandledInstructionsRequest(val instructions: List<HandledInstructionWrapper>)
