/*
 * Field-less instruction; as a plain class, two instances are never equal.
 */
package com.telsaria.taxi.mobile.driver.db.data.instruction.server

import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData

class StatusUpdateRequired : InstructionData
