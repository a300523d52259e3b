package com.telsaria.taxi.mobile.driver.db.data.instruction

import app.core.TimeSync
import java.util.Date
import java.util.UUID

/**
 * Обертка над инструкцией, помимо ID, используется дата и время обработки инструкции
 */
data class HandledInstructionWrapper(
        val id: UUID,
        val date: Date = TimeSync.now())
