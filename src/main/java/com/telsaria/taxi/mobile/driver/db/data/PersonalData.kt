package com.telsaria.taxi.mobile.driver.db.data

/**
 * Маркер поля с персональными данными.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PersonalData
