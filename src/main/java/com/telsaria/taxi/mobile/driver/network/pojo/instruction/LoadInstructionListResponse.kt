/*
 * Holds the list of Instruction objects carried in a load-instruction-list response.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.instruction

import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction

data class LoadInstructionListResponse(val instructions: List<Instruction>)
