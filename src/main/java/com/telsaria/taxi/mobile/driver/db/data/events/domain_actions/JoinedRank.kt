/*
 * Action that carries a rank name, which is copied into JoinRankNotification.
 */
package com.telsaria.taxi.mobile.driver.db.data.events.domain_actions

data class JoinedRank(val rankName: String) : EventAction.Action
