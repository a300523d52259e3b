package com.telsaria.taxi.mobile.driver.db.data

import java.math.BigDecimal

//Данные для оплаты через SumUp
data class SumupPaymentData(
    val affiliateKey: String,
    //Токен SumUp
    val token: String,
    //Сумма транзакции
    val amount: BigDecimal,
    //Валюта
    val currency: String,
    val jobId: String,
    //Название транзакции
    val transactionTitle: String,
    //номер транзакции
    val transactionNumber: Int,
    //Почта плательщика
    val email: String?,
    //Номер телефона плательщика
    val phone: String?
)
