package com.telsaria.taxi.mobile.driver.core.injector

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The fragment's own view model, built on first access by [factoryProducer]'s factory, or by the
 * fragment's default factory when none is given.
 */
inline fun <reified VM : ViewModel> Fragment.extViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null,
): Lazy<VM> = viewModels(factoryProducer = factoryProducer)

/**
 * The view model shared by every fragment of the hosting activity.
 */
inline fun <reified VM : ViewModel> Fragment.extActivityViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null,
): Lazy<VM> = activityViewModels(factoryProducer = factoryProducer)

/**
 * The activity's own view model.
 */
inline fun <reified VM : ViewModel> ComponentActivity.extViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null,
): Lazy<VM> = viewModels(factoryProducer = factoryProducer)
