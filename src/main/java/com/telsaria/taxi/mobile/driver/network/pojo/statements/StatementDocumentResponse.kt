/*
 * Wraps one StatementsReport as the returned document, non-null by type.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.statements

import com.telsaria.taxi.mobile.driver.db.data.StatementsReport

data class StatementDocumentResponse(val document: StatementsReport)
