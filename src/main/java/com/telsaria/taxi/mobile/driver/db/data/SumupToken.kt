package com.telsaria.taxi.mobile.driver.db.data

import java.util.Date

//Токен для доступа к API SumUp
data class SumupToken(
    val affiliateKey: String,
    //Токен SumUp
    val token: String,
    //Дата, когда токен перестанет быть валидным
    val expiredDate: Date? = null
)
