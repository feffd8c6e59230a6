/*
 * Declares the app's dependency-injection component tree as nested Dagger component and
 * subcomponent types, each tied to one Hilt scope. SingletonC is the root. Builder modules declare
 * each child subcomponent and bind its Builder to the matching Hilt builder type. This gives
 * ActivityRetainedC and ServiceC under SingletonC, ActivityC and ViewModelC under
 * ActivityRetainedC, FragmentC and ViewC under ActivityC, and ViewWithFragmentC under FragmentC.
 * Each component implements the injector and entry-point interfaces that the Hilt manager classes
 * call, so an object can be injected only from a component that lists its injector interface.
 */
package com.dorlatro.android;

import com.dorlatro.android.di.AppModule;
import com.dorlatro.android.presentation.feature.allcoupons.AllCouponsFragment_GeneratedInjector;
import com.dorlatro.android.presentation.feature.allcoupons.AllCouponsViewModel_HiltModules;
import com.dorlatro.android.presentation.feature.category.CategoryFragment_GeneratedInjector;
import com.dorlatro.android.presentation.feature.coupondetails.CouponDetailsFragment_GeneratedInjector;
import com.dorlatro.android.presentation.feature.coupondetails.CouponDetailsViewModel_HiltModules;
import com.dorlatro.android.presentation.feature.couponsgrid.CouponsGridFragment_GeneratedInjector;
import com.dorlatro.android.presentation.feature.couponsgrid.CouponsGridViewModel_HiltModules;
import com.dorlatro.android.presentation.feature.couponstab.CouponsTabFragment_GeneratedInjector;
import com.dorlatro.android.presentation.feature.couponstab.CouponsTabViewModel_HiltModules;
import com.dorlatro.android.presentation.feature.friendinvitation.FriendInvitationViewModel_HiltModules;
import com.dorlatro.android.presentation.feature.home.HomeFragment_GeneratedInjector;
import com.dorlatro.android.presentation.feature.home.HomeViewModel_HiltModules;
import com.dorlatro.android.presentation.feature.informing.InformingDialogFragment_GeneratedInjector;
import com.dorlatro.android.presentation.feature.informing.di.ResultModule;
import com.dorlatro.android.presentation.feature.location.di.LocationModule;
import com.dorlatro.android.presentation.feature.mapcoupons.MapCouponsFragment_GeneratedInjector;
import com.dorlatro.android.presentation.feature.mapcoupons.MapCouponsViewModel_HiltModules;
import com.dorlatro.android.presentation.feature.maps.MapsFragment_GeneratedInjector;
import com.dorlatro.android.presentation.feature.maps.MapsViewModel_HiltModules;
import com.dorlatro.android.presentation.feature.mycoupons.MyCouponsFragment_GeneratedInjector;
import com.dorlatro.android.presentation.feature.mycoupons.MyCouponsViewModel_HiltModules;
import com.dorlatro.android.presentation.feature.phone.PhoneFragment_GeneratedInjector;
import com.dorlatro.android.presentation.feature.phone.PhoneViewModel_HiltModules;
import com.dorlatro.android.presentation.feature.product.ProductFragment_GeneratedInjector;
import com.dorlatro.android.presentation.feature.product.ProductViewModel_HiltModules;
import com.dorlatro.android.presentation.feature.profile.ProfileFragment_GeneratedInjector;
import com.dorlatro.android.presentation.feature.profile.ProfileViewModel_HiltModules;
import com.dorlatro.android.presentation.feature.push.MyFirebaseMessagingService_GeneratedInjector;
import com.dorlatro.android.presentation.feature.qr.QrDialogFragment_GeneratedInjector;
import com.dorlatro.android.presentation.feature.registration.RegistrationFragment_GeneratedInjector;
import com.dorlatro.android.presentation.feature.registration.RegistrationViewModel_HiltModules;
import com.dorlatro.android.presentation.feature.smscode.SmsCodeFragment_GeneratedInjector;
import com.dorlatro.android.presentation.feature.smscode.SmsCodeViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder only: the nested types carry all the meaning, and the private constructor keeps the
 * holder from being instantiated.
 */
public final class DorlaTroApp_HiltComponents {
    private DorlaTroApp_HiltComponents() {}

    @Component(modules = {AppModule.class, ApplicationContextModule.class, DorlaTroApp_HiltComponents.ActivityRetainedCBuilderModule.class, DorlaTroApp_HiltComponents.ServiceCBuilderModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, LocationModule.class, ResultModule.class})
    @Singleton
    public abstract static class SingletonC implements DorlaTroApp_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    }

    /**
     * Every builder module below works the same way: listing a subcomponent here makes it a child
     * of whichever component installs the module, so the child can read that parent's bindings.
     * FragmentC installs this one.
     */
    @dagger.Module(subcomponents = ViewWithFragmentC.class)
    interface ViewWithFragmentCBuilderModule {
        @Binds ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    /**
     * ActivityC installs this, so each fragment component sits under the activity component of its
     * host.
     */
    @dagger.Module(subcomponents = FragmentC.class)
    interface FragmentCBuilderModule {
        /**
         * Lets the fragment component manager, reaching in through ActivityC's
         * FragmentComponentBuilderEntryPoint, get a builder without naming FragmentC.
         */
        @Binds FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    /**
     * ActivityC also installs this, so views attached to an activity get a component whose parent
     * is the activity rather than a fragment.
     */
    @dagger.Module(subcomponents = ViewC.class)
    interface ViewCBuilderModule {
        @Binds ViewComponentBuilder bind(ViewC.Builder builder);
    }

    /**
     * ActivityRetainedC installs this, so view model components hang under the retained component
     * instead of the activity component.
     */
    @dagger.Module(subcomponents = ViewModelC.class)
    interface ViewModelCBuilderModule {
        /**
         * HiltViewModelFactory obtains ViewModelC builders through this generic builder type.
         */
        @Binds ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    /**
     * ActivityRetainedC installs this, making ActivityC its child; through that parent chain
     * ActivityC also reaches retained and singleton bindings.
     */
    @dagger.Module(subcomponents = ActivityC.class)
    interface ActivityCBuilderModule {
        /**
         * The activity component manager uses this binding through ActivityRetainedC's
         * ActivityComponentBuilderEntryPoint.
         */
        @Binds ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    /**
     * SingletonC installs this directly, placing the retained component one level below the root.
     */
    @dagger.Module(subcomponents = ActivityRetainedC.class)
    interface ActivityRetainedCBuilderModule {
        @Binds ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    /**
     * SingletonC installs this too, so services sit directly under the root, outside any activity
     * branch.
     */
    @dagger.Module(subcomponents = ServiceC.class)
    interface ServiceCBuilderModule {
        /**
         * The service component manager uses this binding through SingletonC's
         * ServiceComponentBuilderEntryPoint.
         */
        @Binds ServiceComponentBuilder bind(ServiceC.Builder builder);
    }

    @Subcomponent
    @ViewScoped
    public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        /**
         * Each Builder adds nothing beyond the Hilt builder interface it extends; Dagger
         * implements it, and the builder modules above bind it.
         */
        @Subcomponent.Builder
        interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    @Subcomponent(modules = {DorlaTroApp_HiltComponents.ViewWithFragmentCBuilderModule.class})
    @FragmentScoped
    public abstract static class FragmentC implements AllCouponsFragment_GeneratedInjector, CategoryFragment_GeneratedInjector, CouponDetailsFragment_GeneratedInjector, CouponsGridFragment_GeneratedInjector, CouponsTabFragment_GeneratedInjector, HomeFragment_GeneratedInjector, InformingDialogFragment_GeneratedInjector, MapCouponsFragment_GeneratedInjector, MapsFragment_GeneratedInjector, MyCouponsFragment_GeneratedInjector, PhoneFragment_GeneratedInjector, ProductFragment_GeneratedInjector, ProfileFragment_GeneratedInjector, QrDialogFragment_GeneratedInjector, RegistrationFragment_GeneratedInjector, SmsCodeFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends FragmentComponentBuilder {
        }
    }

    /**
     * For views attached directly to an activity; a child of ActivityC with no modules of its own.
     */
    @Subcomponent
    @ViewScoped
    public abstract static class ViewC implements ViewComponent, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ViewComponentBuilder {
        }
    }

    @Subcomponent(modules = {AllCouponsViewModel_HiltModules.BindsModule.class, CouponDetailsViewModel_HiltModules.BindsModule.class, CouponsGridViewModel_HiltModules.BindsModule.class, CouponsTabViewModel_HiltModules.BindsModule.class, FriendInvitationViewModel_HiltModules.BindsModule.class, HiltWrapper_HiltViewModelFactory_ViewModelModule.class, HomeViewModel_HiltModules.BindsModule.class, MapCouponsViewModel_HiltModules.BindsModule.class, MapsViewModel_HiltModules.BindsModule.class, MyCouponsViewModel_HiltModules.BindsModule.class, PhoneViewModel_HiltModules.BindsModule.class, ProductViewModel_HiltModules.BindsModule.class, ProfileViewModel_HiltModules.BindsModule.class, RegistrationViewModel_HiltModules.BindsModule.class, SmsCodeViewModel_HiltModules.BindsModule.class})
    @ViewModelScoped
    public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ViewModelComponentBuilder {
        }
    }

    @Subcomponent(modules = {DorlaTroApp_HiltComponents.FragmentCBuilderModule.class, DorlaTroApp_HiltComponents.ViewCBuilderModule.class, HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class})
    @ActivityScoped
    public abstract static class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * Retained across configuration changes. The KeyModule entries, one per view model, supply the
     * set of view model keys the factory checks before building, and each pairs with a BindsModule
     * in ViewModelC. It also installs the lifecycle and SavedStateHandle support modules and the
     * builder modules for ActivityC and ViewModelC.
     */
    @Subcomponent(modules = {AllCouponsViewModel_HiltModules.KeyModule.class, CouponDetailsViewModel_HiltModules.KeyModule.class, CouponsGridViewModel_HiltModules.KeyModule.class, CouponsTabViewModel_HiltModules.KeyModule.class, DorlaTroApp_HiltComponents.ActivityCBuilderModule.class, DorlaTroApp_HiltComponents.ViewModelCBuilderModule.class, FriendInvitationViewModel_HiltModules.KeyModule.class, HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, HiltWrapper_SavedStateHandleModule.class, HomeViewModel_HiltModules.KeyModule.class, MapCouponsViewModel_HiltModules.KeyModule.class, MapsViewModel_HiltModules.KeyModule.class, MyCouponsViewModel_HiltModules.KeyModule.class, PhoneViewModel_HiltModules.KeyModule.class, ProductViewModel_HiltModules.KeyModule.class, ProfileViewModel_HiltModules.KeyModule.class, RegistrationViewModel_HiltModules.KeyModule.class, SmsCodeViewModel_HiltModules.KeyModule.class})
    @ActivityRetainedScoped
    public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    @Subcomponent
    @ServiceScoped
    public abstract static class ServiceC implements MyFirebaseMessagingService_GeneratedInjector, ServiceComponent, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ServiceComponentBuilder {
        }
    }
}
