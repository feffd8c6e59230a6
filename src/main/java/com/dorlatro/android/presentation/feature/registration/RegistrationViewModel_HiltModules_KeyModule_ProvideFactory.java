package com.dorlatro.android.presentation.feature.registration;

import dagger.internal.Factory;

/**
 * Supplies the key entry as a boxed Boolean. It holds no state, so one shared instance serves
 * every caller.
 */
public final class RegistrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static RegistrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Delegates to the key module so the constant is defined in one place.
     */
    public static boolean provide() {
        return RegistrationViewModel_HiltModules.KeyModule.provide();
    }

    private static final class InstanceHolder {
        private static final RegistrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
