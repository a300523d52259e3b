package com.telsaria.taxi.mobile.driver.core.injector

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.settings4.SettingsMapKt
import kotlin.reflect.KClass

/**
 * The class built for [VM]: the one the app's ViewModelInjector registers in its place, or [VM] itself.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified VM : ViewModel> overriddenViewModelClass(): KClass<VM> =
    (SettingsMapKt.getSettingsMap()[VM::class] ?: VM::class) as KClass<VM>

/**
 * The fragment's own view model, built on first access by [factoryProducer]'s factory, or by the
 * fragment's default factory when none is given.
 */
inline fun <reified VM : ViewModel> Fragment.extViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null,
): Lazy<VM> = createViewModelLazy(overriddenViewModelClass<VM>(), { viewModelStore }, { defaultViewModelCreationExtras },
    factoryProducer ?: { defaultViewModelProviderFactory })

/**
 * The view model shared by every fragment of the hosting activity.
 */
inline fun <reified VM : ViewModel> Fragment.extActivityViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null,
): Lazy<VM> = createViewModelLazy(overriddenViewModelClass<VM>(), { requireActivity().viewModelStore },
    { requireActivity().defaultViewModelCreationExtras }, factoryProducer ?: { requireActivity().defaultViewModelProviderFactory })

/**
 * The activity's own view model.
 */
inline fun <reified VM : ViewModel> ComponentActivity.extViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null,
): Lazy<VM> = ViewModelLazy(overriddenViewModelClass<VM>(), { viewModelStore },
    factoryProducer ?: { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })
