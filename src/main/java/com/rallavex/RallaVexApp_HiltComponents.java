/*
 * Defines the dependency-injection component tree for the app: a singleton root, an
 * activity-retained child under it, and then activity, view-model, fragment, view,
 * view-with-fragment and service components below. Each child is reached only through a builder
 * that a small module binds, and the parent installs that module, so a child can only be created
 * from an existing parent and inherits every binding the parent can supply. Screen view models are
 * split across two levels: their key modules sit in the activity-retained component and their
 * binding modules in the view-model component. The injector and entry-point interfaces each
 * component implements decide which Android classes are injected at that level.
 */
package com.rallavex;

import com.rallavex.di.NetworkModule;
import com.rallavex.di.PrayerModule;
import com.rallavex.prayer.BootRescheduleReceiver_GeneratedInjector;
import com.rallavex.prayer.PrayerAlarmReceiver_GeneratedInjector;
import com.rallavex.push.PushService_GeneratedInjector;
import com.rallavex.ui.screens.admin.AdminRecordViewModel_HiltModules;
import com.rallavex.ui.screens.admin.AdminTableViewModel_HiltModules;
import com.rallavex.ui.screens.blood.BloodViewModel_HiltModules;
import com.rallavex.ui.screens.events.EventsViewModel_HiltModules;
import com.rallavex.ui.screens.funds.FundDetailViewModel_HiltModules;
import com.rallavex.ui.screens.funds.FundsViewModel_HiltModules;
import com.rallavex.ui.screens.home.HomeFeedViewModel_HiltModules;
import com.rallavex.ui.screens.login.LoginViewModel_HiltModules;
import com.rallavex.ui.screens.moderation.ModerationViewModel_HiltModules;
import com.rallavex.ui.screens.mosque.MosqueViewModel_HiltModules;
import com.rallavex.ui.screens.notifications.NotificationsViewModel_HiltModules;
import com.rallavex.ui.screens.people.PeopleDirectoryViewModel_HiltModules;
import com.rallavex.ui.screens.profile.AdminPortalViewModel_HiltModules;
import com.rallavex.ui.screens.profile.CommitteesViewModel_HiltModules;
import com.rallavex.ui.screens.profile.ProfileViewModel_HiltModules;
import com.rallavex.ui.screens.profilesetup.ProfileSetupViewModel_HiltModules;
import com.rallavex.ui.screens.projects.ProjectDetailViewModel_HiltModules;
import com.rallavex.ui.screens.projects.ProjectsViewModel_HiltModules;
import com.rallavex.ui.screens.qurbani.QurbaniViewModel_HiltModules;
import com.rallavex.ui.screens.samaj.SamajAreaViewModel_HiltModules;
import com.rallavex.ui.screens.samaj.SamajGateViewModel_HiltModules;
import com.rallavex.ui.screens.samaj.SamajMembersViewModel_HiltModules;
import com.rallavex.ui.screens.welfare.NeedyListViewModel_HiltModules;
import com.rallavex.ui.screens.welfare.ReliefProgramViewModel_HiltModules;
import com.rallavex.util.SpeakerEntryPoint;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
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
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested component and module types; nothing in it holds state.
 */
public final class RallaVexApp_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated.
   */
  private RallaVexApp_HiltComponents() {}

  @Component(
      modules = {
          ApplicationContextModule.class,
          NetworkModule.class,
          PrayerModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
      }
  )
  @Singleton
  public static abstract class SingletonC implements RallaVexApp_GeneratedInjector,
      BootRescheduleReceiver_GeneratedInjector,
      PrayerAlarmReceiver_GeneratedInjector,
      SpeakerEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installed in the root, so the subcomponents attribute makes the activity-retained component a
   * direct child of the singleton component.
   */
  @Module(
      subcomponents = RallaVexApp_HiltComponents.ActivityRetainedC.class
  )
  abstract static interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the concrete builder under the library's builder interface, so component manager
     * code that knows only the interface can start a new activity-retained component.
     */
    @Binds
    ActivityRetainedComponentBuilder activityRetainedComponentBuilder(
        RallaVexApp_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Lives across configuration changes of one activity, and both activity components and
   * view-model components are built from it as sibling children. Keep each view model's key module
   * here paired with its binds module in the view-model component; the two lists currently name
   * the same 24 view models, in a different order that does not matter to Dagger.
   */
  @Subcomponent(
      modules = {
          AdminPortalViewModel_HiltModules.KeyModule.class,
          AdminRecordViewModel_HiltModules.KeyModule.class,
          AdminTableViewModel_HiltModules.KeyModule.class,
          BloodViewModel_HiltModules.KeyModule.class,
          CommitteesViewModel_HiltModules.KeyModule.class,
          EventsViewModel_HiltModules.KeyModule.class,
          FundDetailViewModel_HiltModules.KeyModule.class,
          FundsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeFeedViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          ModerationViewModel_HiltModules.KeyModule.class,
          MosqueViewModel_HiltModules.KeyModule.class,
          NeedyListViewModel_HiltModules.KeyModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          PeopleDirectoryViewModel_HiltModules.KeyModule.class,
          ProfileSetupViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          ProjectDetailViewModel_HiltModules.KeyModule.class,
          ProjectsViewModel_HiltModules.KeyModule.class,
          QurbaniViewModel_HiltModules.KeyModule.class,
          ReliefProgramViewModel_HiltModules.KeyModule.class,
          SamajAreaViewModel_HiltModules.KeyModule.class,
          SamajGateViewModel_HiltModules.KeyModule.class,
          SamajMembersViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
      }
  )
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // The builder extends the library interface with no extra setters, so creating this component
    // needs no arguments beyond what its parent already supplies.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installed in the root rather than the activity-retained component, so services bypass the
   * activity branch and see singleton bindings only.
   */
  @Module(
      subcomponents = RallaVexApp_HiltComponents.ServiceC.class
  )
  abstract static interface ServiceCBuilderModule {
    /**
     * Lets the service component manager obtain a fresh service component through the library
     * builder type.
     */
    @Binds
    ServiceComponentBuilder serviceComponentBuilder(
        RallaVexApp_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Declares no modules, so the push service injected here gets only what the root component
   * provides.
   */
  @Subcomponent
  public static abstract class ServiceC implements PushService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Empty builder body: a service component is created without extra inputs.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installed by the activity-retained component, making each activity component its child, which
   * gives activity-level code access to retained bindings such as the saved-state handle.
   */
  @Module(
      subcomponents = RallaVexApp_HiltComponents.ActivityC.class
  )
  abstract static interface ActivityCBuilderModule {
    /**
     * Binds the concrete builder to the interface the activity component manager asks for.
     */
    @Binds
    ActivityComponentBuilder activityComponentBuilder(
        RallaVexApp_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Per-activity component that injects MainActivity and supplies the default view-model
   * factories; it installs the fragment and view builder modules, so those components hang beneath
   * the activity.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
      }
  )
  public static abstract class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Empty builder body: activity components need nothing beyond the parent's bindings.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installed in the activity-retained component, not the activity one, so view models outlive a
   * single activity instance and cannot depend on activity-scoped bindings.
   */
  @Module(
      subcomponents = RallaVexApp_HiltComponents.ViewModelC.class
  )
  abstract static interface ViewModelCBuilderModule {
    /**
     * Binds the concrete view-model builder to the interface the view-model factory uses to create
     * one component per view model.
     */
    @Binds
    ViewModelComponentBuilder viewModelComponentBuilder(
        RallaVexApp_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Each binds module contributes one screen's view model to the map that the factories entry
   * point exposes; a screen whose binds module is missing here cannot be created through the
   * factory even if its key module is present above.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          AdminPortalViewModel_HiltModules.BindsModule.class,
          AdminRecordViewModel_HiltModules.BindsModule.class,
          AdminTableViewModel_HiltModules.BindsModule.class,
          BloodViewModel_HiltModules.BindsModule.class,
          CommitteesViewModel_HiltModules.BindsModule.class,
          EventsViewModel_HiltModules.BindsModule.class,
          FundDetailViewModel_HiltModules.BindsModule.class,
          FundsViewModel_HiltModules.BindsModule.class,
          HomeFeedViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          ModerationViewModel_HiltModules.BindsModule.class,
          MosqueViewModel_HiltModules.BindsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          NeedyListViewModel_HiltModules.BindsModule.class,
          PeopleDirectoryViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          ProfileSetupViewModel_HiltModules.BindsModule.class,
          ProjectDetailViewModel_HiltModules.BindsModule.class,
          ProjectsViewModel_HiltModules.BindsModule.class,
          QurbaniViewModel_HiltModules.BindsModule.class,
          ReliefProgramViewModel_HiltModules.BindsModule.class,
          SamajAreaViewModel_HiltModules.BindsModule.class,
          SamajGateViewModel_HiltModules.BindsModule.class,
          SamajMembersViewModel_HiltModules.BindsModule.class,
      }
  )
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // The builder adds no setters of its own; any saved-state handle comes from the retained
    // component's modules.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installed by the activity component, so plain views get a component whose parent is the
   * activity.
   */
  @Module(
      subcomponents = RallaVexApp_HiltComponents.ViewC.class
  )
  abstract static interface ViewCBuilderModule {
    /**
     * Lets the view component manager build a view component through the library interface.
     */
    @Binds
    ViewComponentBuilder viewComponentBuilder(RallaVexApp_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Has no modules or injectors of its own, so it only forwards activity-level bindings to views.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installed by the activity component, making each fragment component a child of its host
   * activity's component.
   */
  @Module(
      subcomponents = RallaVexApp_HiltComponents.FragmentC.class
  )
  abstract static interface FragmentCBuilderModule {
    /**
     * Binds the concrete fragment builder to the interface the fragment component manager
     * requests.
     */
    @Binds
    FragmentComponentBuilder fragmentComponentBuilder(
        RallaVexApp_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Fragment-level component that supplies default view-model factories to fragments and installs
   * the builder for views attached inside fragments.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public static abstract class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed only by the fragment component, so this view variant sees both fragment and activity
   * bindings.
   */
  @Module(
      subcomponents = RallaVexApp_HiltComponents.ViewWithFragmentC.class
  )
  abstract static interface ViewWithFragmentCBuilderModule {
    /**
     * Binds the concrete builder for views hosted in fragments to the library interface.
     */
    @Binds
    ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder(
        RallaVexApp_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Leaf component with no modules; nothing is built beneath it.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
