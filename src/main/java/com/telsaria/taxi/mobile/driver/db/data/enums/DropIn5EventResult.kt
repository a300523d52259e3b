/*
 * Outcome values REFUSAL and READY, declared without string ids.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

enum class DropIn5EventResult {

    REFUSAL,
    READY

}
