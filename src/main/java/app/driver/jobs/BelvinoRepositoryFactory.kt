/*
 * Supplies the instruction sync base class with its processor: each createStore call builds a new
 * InstructionProcessingContext over the given service container and database.
 */
package app.driver.jobs

import app.injection2.ServiceContainer
import app.cylatra.processing.InstructionProcessingContext
import app.repository.InstructionSyncRepository
import app.repository.context.InstructionProcessor
import com.telsaria.taxi.mobile.driver.db.AppDatabase

class BelvinoRepositoryFactory : InstructionSyncRepository() {

    override fun createStore(api: ServiceContainer, database: AppDatabase): InstructionProcessor {
        return InstructionProcessingContext(api, database)
    }
}
