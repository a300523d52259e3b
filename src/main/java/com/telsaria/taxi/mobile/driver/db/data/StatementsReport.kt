package com.telsaria.taxi.mobile.driver.db.data

/**
 * A statement document sent by the server: its file name and its Base64 content.
 */
class StatementsReport(
    val filename: String,
    val content: String
)
