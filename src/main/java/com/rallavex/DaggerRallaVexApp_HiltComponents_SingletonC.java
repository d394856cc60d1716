/*
 * Wires the app's objects together as a tree of dependency-injection components. One
 * application-wide component is built from an ApplicationContextModule, and child components hang
 * below it for activity-retained state, activities, fragments, views, view models and services,
 * each made through a builder that already holds its parent components. The application component
 * creates each shared object lazily through a switch-based provider wrapped in DoubleCheck, so the
 * first get() builds the object and later calls return that same instance. View-model components
 * map 24 view-model classes to providers that build a new view model on every call, feeding it
 * shared repositories, the session manager, prayer helpers and sometimes its own SavedStateHandle.
 * MainActivity, PushService and the two broadcast receivers have their fields set by
 * member-injection methods that read the same shared providers.
 */
package com.rallavex;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.rallavex.data.local.SessionManager;
import com.rallavex.data.remote.ApiService;
import com.rallavex.data.remote.NearbyMosqueFinder;
import com.rallavex.data.remote.UpdateChecker;
import com.rallavex.data.repository.AdminRepository;
import com.rallavex.data.repository.AuthRepository;
import com.rallavex.data.repository.BloodRepository;
import com.rallavex.data.repository.CommitteeRepository;
import com.rallavex.data.repository.DirectoryRepository;
import com.rallavex.data.repository.EventRepository;
import com.rallavex.data.repository.FeedRepository;
import com.rallavex.data.repository.FundRepository;
import com.rallavex.data.repository.MosqueRepository;
import com.rallavex.data.repository.NotificationRepository;
import com.rallavex.data.repository.ProjectRepository;
import com.rallavex.data.repository.QurbaniRepository;
import com.rallavex.data.repository.ReceiptRepository;
import com.rallavex.data.repository.SamajRepository;
import com.rallavex.data.repository.UploadRepository;
import com.rallavex.data.repository.WelfareRepository;
import com.rallavex.di.NetworkModule_ProvideApiServiceFactory;
import com.rallavex.di.NetworkModule_ProvideGsonFactory;
import com.rallavex.di.NetworkModule_ProvideOkHttpClientFactory;
import com.rallavex.di.NetworkModule_ProvideRetrofitFactory;
import com.rallavex.di.NetworkModule_ProvideSessionManagerFactory;
import com.rallavex.di.PrayerModule_ProvidePrayerAlarmSchedulerFactory;
import com.rallavex.di.PrayerModule_ProvidePrayerPreferencesFactory;
import com.rallavex.di.PrayerModule_ProvideSilentModeManagerFactory;
import com.rallavex.prayer.BootRescheduleReceiver;
import com.rallavex.prayer.BootRescheduleReceiver_MembersInjector;
import com.rallavex.prayer.JamaatSync;
import com.rallavex.prayer.PrayerAlarmReceiver;
import com.rallavex.prayer.PrayerAlarmReceiver_MembersInjector;
import com.rallavex.prayer.PrayerAlarmScheduler;
import com.rallavex.prayer.PrayerPreferences;
import com.rallavex.prayer.SilentModeManager;
import com.rallavex.push.PushService;
import com.rallavex.push.PushService_MembersInjector;
import com.rallavex.ui.screens.admin.AdminRecordViewModel;
import com.rallavex.ui.screens.admin.AdminRecordViewModel_HiltModules;
import com.rallavex.ui.screens.admin.AdminTableViewModel;
import com.rallavex.ui.screens.admin.AdminTableViewModel_HiltModules;
import com.rallavex.ui.screens.blood.BloodViewModel;
import com.rallavex.ui.screens.blood.BloodViewModel_HiltModules;
import com.rallavex.ui.screens.events.EventsViewModel;
import com.rallavex.ui.screens.events.EventsViewModel_HiltModules;
import com.rallavex.ui.screens.funds.FundDetailViewModel;
import com.rallavex.ui.screens.funds.FundDetailViewModel_HiltModules;
import com.rallavex.ui.screens.funds.FundsViewModel;
import com.rallavex.ui.screens.funds.FundsViewModel_HiltModules;
import com.rallavex.ui.screens.home.HomeFeedViewModel;
import com.rallavex.ui.screens.home.HomeFeedViewModel_HiltModules;
import com.rallavex.ui.screens.login.LoginViewModel;
import com.rallavex.ui.screens.login.LoginViewModel_HiltModules;
import com.rallavex.ui.screens.moderation.ModerationViewModel;
import com.rallavex.ui.screens.moderation.ModerationViewModel_HiltModules;
import com.rallavex.ui.screens.mosque.MosqueViewModel;
import com.rallavex.ui.screens.mosque.MosqueViewModel_HiltModules;
import com.rallavex.ui.screens.notifications.NotificationsViewModel;
import com.rallavex.ui.screens.notifications.NotificationsViewModel_HiltModules;
import com.rallavex.ui.screens.people.PeopleDirectoryViewModel;
import com.rallavex.ui.screens.people.PeopleDirectoryViewModel_HiltModules;
import com.rallavex.ui.screens.profile.AdminPortalViewModel;
import com.rallavex.ui.screens.profile.AdminPortalViewModel_HiltModules;
import com.rallavex.ui.screens.profile.CommitteesViewModel;
import com.rallavex.ui.screens.profile.CommitteesViewModel_HiltModules;
import com.rallavex.ui.screens.profile.ProfileViewModel;
import com.rallavex.ui.screens.profile.ProfileViewModel_HiltModules;
import com.rallavex.ui.screens.profilesetup.ProfileSetupViewModel;
import com.rallavex.ui.screens.profilesetup.ProfileSetupViewModel_HiltModules;
import com.rallavex.ui.screens.projects.ProjectDetailViewModel;
import com.rallavex.ui.screens.projects.ProjectDetailViewModel_HiltModules;
import com.rallavex.ui.screens.projects.ProjectsViewModel;
import com.rallavex.ui.screens.projects.ProjectsViewModel_HiltModules;
import com.rallavex.ui.screens.qurbani.QurbaniViewModel;
import com.rallavex.ui.screens.qurbani.QurbaniViewModel_HiltModules;
import com.rallavex.ui.screens.samaj.SamajAreaViewModel;
import com.rallavex.ui.screens.samaj.SamajAreaViewModel_HiltModules;
import com.rallavex.ui.screens.samaj.SamajGateViewModel;
import com.rallavex.ui.screens.samaj.SamajGateViewModel_HiltModules;
import com.rallavex.ui.screens.samaj.SamajMembersViewModel;
import com.rallavex.ui.screens.samaj.SamajMembersViewModel_HiltModules;
import com.rallavex.ui.screens.welfare.NeedyListViewModel;
import com.rallavex.ui.screens.welfare.NeedyListViewModel_HiltModules;
import com.rallavex.ui.screens.welfare.ReliefProgramViewModel;
import com.rallavex.ui.screens.welfare.ReliefProgramViewModel_HiltModules;
import com.rallavex.util.BanglaSpeaker;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds only nested types behind a private constructor, so the component tree is reached only
 * through builder().
 */
public final class DaggerRallaVexApp_HiltComponents_SingletonC {
  private DaggerRallaVexApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh Builder on each call; nothing is shared between two builders until build()
   * creates a SingletonCImpl.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required input, the application context module, before the root component can
   * be created.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called; build() rejects that null state.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * A null argument fails at once with a NullPointerException from checkNotNull. Calling this
     * twice keeps the last module passed.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationContextModule(...) was never called. Each
     * successful call creates a new, independent SingletonCImpl with its own cached objects, so
     * two build() calls give two separate graphs that share no repositories, session manager or
     * HTTP client.
     */
    public RallaVexApp_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builder for a component tied to a View inside a fragment.
   * FragmentCImpl.viewWithFragmentComponentBuilder fixes the four parent components at
   * construction; the caller supplies only the view.
   */
  private static final class ViewWithFragmentCBuilder implements RallaVexApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Null until view(...) is called; build() checks it.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view fails here with a NullPointerException instead of later at build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public RallaVexApp_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException when view(...) was never called, so a component is never
      // created without its view.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for a component tied to a View that sits directly under an activity.
   * ActivityCImpl.viewComponentBuilder creates it with the three ancestor components already set.
   */
  private static final class ViewCBuilder implements RallaVexApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Rejects null at once; a later call replaces the stored view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public RallaVexApp_HiltComponents.ViewC build() {
      // Throws IllegalStateException if no view was supplied before build().
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builder for the per-view-model component. ActivityCImpl creates a new one in both
   * getHiltInternalFactoryFactory and getViewModelComponentBuilder, and the caller must supply
   * both the SavedStateHandle and the ViewModelLifecycle before build().
   */
  private static final class ViewModelCBuilder implements RallaVexApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The handle handed to every view model built by the resulting component that takes one.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle fails here with a NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // A null lifecycle fails here with a NullPointerException.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public RallaVexApp_HiltComponents.ViewModelC build() {
      // The two checks run in this order, so a builder missing both inputs reports the
      // SavedStateHandle first, as an IllegalStateException.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build() yields a new ViewModelCImpl, so view models built through different builders
      // never share a SavedStateHandle.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builder for a per-service component. Its only parent is the application component, so a
   * service component cannot reach activity-level objects.
   */
  private static final class ServiceCBuilder implements RallaVexApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service fails here with a NullPointerException.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public RallaVexApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // Throws IllegalStateException when no service was set.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Builder for the activity-retained component, which sits between the application component and
   * activities or view models.
   */
  private static final class ActivityRetainedCBuilder implements RallaVexApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Rejects a null holder at once.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public RallaVexApp_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // Throws IllegalStateException if the holder was not set. Each build() creates a new
      // ActivityRetainedCImpl and so, on first use, a new retained lifecycle object.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builder for a per-activity component, created by
   * ActivityRetainedCImpl.activityComponentBuilder with both ancestors fixed.
   */
  private static final class ActivityCBuilder implements RallaVexApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity(...) is called; build() requires it.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public RallaVexApp_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Throws IllegalStateException if no activity was supplied.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builder for a per-fragment component, created by ActivityCImpl.fragmentComponentBuilder so the
   * fragment's component shares its activity's ancestors.
   */
  private static final class FragmentCBuilder implements RallaVexApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment fails here with a NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public RallaVexApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Throws IllegalStateException when no fragment was set.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Declares no bindings or injection methods of its own. It only keeps references to its chain of
   * parent components, down to the application component.
   */
  private static final class ViewWithFragmentCImpl extends RallaVexApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Like ViewWithFragmentCImpl but without a fragment parent. It keeps references to the activity,
   * retained and application components and adds no bindings.
   */
  private static final class ViewCImpl extends RallaVexApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * One instance per view-model component. It holds a provider for each of the 24 view-model
   * classes and answers the map lookup that turns a requested class into a new view model.
   */
  private static final class ViewModelCImpl extends RallaVexApp_HiltComponents.ViewModelC {
    /**
     * SwitchingProvider cases 1, 2, 6, 17 and 20 read this field directly, so every view model
     * this component builds that needs a handle gets this same one.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when initialize() passes it to each SwitchingProvider.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each of the 24 view-model provider fields below is assigned once in initialize() and is not
     * wrapped in DoubleCheck. Every get() therefore constructs a new view model, while its
     * dependencies come from the application component's cached providers.
     */
    private Provider<AdminPortalViewModel> adminPortalViewModelProvider;

    private Provider<AdminRecordViewModel> adminRecordViewModelProvider;

    private Provider<AdminTableViewModel> adminTableViewModelProvider;

    private Provider<BloodViewModel> bloodViewModelProvider;

    private Provider<CommitteesViewModel> committeesViewModelProvider;

    private Provider<EventsViewModel> eventsViewModelProvider;

    private Provider<FundDetailViewModel> fundDetailViewModelProvider;

    private Provider<FundsViewModel> fundsViewModelProvider;

    private Provider<HomeFeedViewModel> homeFeedViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<ModerationViewModel> moderationViewModelProvider;

    private Provider<MosqueViewModel> mosqueViewModelProvider;

    private Provider<NeedyListViewModel> needyListViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<PeopleDirectoryViewModel> peopleDirectoryViewModelProvider;

    private Provider<ProfileSetupViewModel> profileSetupViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ProjectDetailViewModel> projectDetailViewModelProvider;

    private Provider<ProjectsViewModel> projectsViewModelProvider;

    private Provider<QurbaniViewModel> qurbaniViewModelProvider;

    private Provider<ReliefProgramViewModel> reliefProgramViewModelProvider;

    private Provider<SamajAreaViewModel> samajAreaViewModelProvider;

    private Provider<SamajGateViewModel> samajGateViewModelProvider;

    private Provider<SamajMembersViewModel> samajMembersViewModelProvider;

    /**
     * Stores the handle and parent components, then creates the providers. No view model is built
     * here, because construction happens only when a provider's get() is called.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * The integer given to each SwitchingProvider is the case its get() selects. For example, id
     * 11 makes mosqueViewModelProvider.get() build a MosqueViewModel. If an id here and its case
     * in get() stop matching, the wrong class is returned behind an unchecked cast, and the error
     * shows up only later as a ClassCastException where the value is used.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.adminPortalViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.adminRecordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.adminTableViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.bloodViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.committeesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.eventsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.fundDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.fundsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.homeFeedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.moderationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.mosqueViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.needyListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.notificationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.peopleDirectoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.profileSetupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.projectDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.projectsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.qurbaniViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.reliefProgramViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.samajAreaViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.samajGateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.samajMembersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
    }

    /**
     * Builds a new map on every call, pre-sized for 24 entries and keyed by the class-name strings
     * in LazyClassKeyProvider; LazyClassKeyMap matches a requested Class by its name. The raw
     * Provider casts let typed providers sit in a map of ViewModel providers. Any class without an
     * entry here has no provider from this component, so this map, ActivityCImpl.getViewModelKeys
     * and the SwitchingProvider switch must change together.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(24).put(LazyClassKeyProvider.com_rallavex_ui_screens_profile_AdminPortalViewModel, ((Provider) adminPortalViewModelProvider)).put(LazyClassKeyProvider.com_rallavex_ui_screens_admin_AdminRecordViewModel, ((Provider) adminRecordViewModelProvider)).put(LazyClassKeyProvider.com_rallavex_ui_screens_admin_AdminTableViewModel, ((Provider) adminTableViewModelProvider)).put(LazyClassKeyProvider.com_rallavex_ui_screens_blood_BloodViewModel, ((Provider) bloodViewModelProvider)).put(LazyClassKeyProvider.com_rallavex_ui_screens_profile_CommitteesViewModel, ((Provider) committeesViewModelProvider)).put(LazyClassKeyProvider.com_rallavex_ui_screens_events_EventsViewModel, ((Provider) eventsViewModelProvider)).put(LazyClassKeyProvider.com_rallavex_ui_screens_funds_FundDetailViewModel, ((Provider) fundDetailViewModelProvider)).put(LazyClassKeyProvider.com_rallavex_ui_screens_funds_FundsViewModel, ((Provider) fundsViewModelProvider)).put(LazyClassKeyProvider.com_rallavex_ui_screens_home_HomeFeedViewModel, ((Provider) homeFeedViewModelProvider)).put(LazyClassKeyProvider.com_rallavex_ui_screens_login_LoginViewModel, ((Provider) loginViewModelProvider)).put(LazyClassKeyProvider.com_rallavex_ui_screens_moderation_ModerationViewModel, ((Provider) moderationViewModelProvider)).put(LazyClassKeyProvider.com_rallavex_ui_screens_mosque_MosqueViewModel, ((Provider) mosqueViewModelProvider)).put(LazyClassKeyProvider.com_rallavex_ui_screens_welfare_NeedyListViewModel, ((Provider) needyListViewModelProvider)).put(LazyClassKeyProvider.com_rallavex_ui_screens_notifications_NotificationsViewModel, ((Provider) notificationsViewModelProvider)).put(LazyClassKeyProvider.com_rallavex_ui_screens_people_PeopleDirectoryViewModel, ((Provider) peopleDirectoryViewModelProvider)).put(LazyClassKeyProvider.com_rallavex_ui_screens_profilesetup_ProfileSetupViewModel, ((Provider) profileSetupViewModelProvider)).put(LazyClassKeyProvider.com_rallavex_ui_screens_profile_ProfileViewModel, ((Provider) profileViewModelProvider)).put(LazyClassKeyProvider.com_rallavex_ui_screens_projects_ProjectDetailViewModel, ((Provider) projectDetailViewModelProvider)).put(LazyClassKeyProvider.com_rallavex_ui_screens_projects_ProjectsViewModel, ((Provider) projectsViewModelProvider)).put(LazyClassKeyProvider.com_rallavex_ui_screens_qurbani_QurbaniViewModel, ((Provider) qurbaniViewModelProvider)).put(LazyClassKeyProvider.com_rallavex_ui_screens_welfare_ReliefProgramViewModel, ((Provider) reliefProgramViewModelProvider)).put(LazyClassKeyProvider.com_rallavex_ui_screens_samaj_SamajAreaViewModel, ((Provider) samajAreaViewModelProvider)).put(LazyClassKeyProvider.com_rallavex_ui_screens_samaj_SamajGateViewModel, ((Provider) samajGateViewModelProvider)).put(LazyClassKeyProvider.com_rallavex_ui_screens_samaj_SamajMembersViewModel, ((Provider) samajMembersViewModelProvider)).build());
    }

    /**
     * Returns an empty map, so no view model here is registered for assisted creation.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * One provider class backs all 24 view-model bindings; the id alone decides which constructor
     * runs, and the three component references give each case access to shared objects and the
     * handle.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction. Only values 0 through 23 have a case; any other value ends in the
       * AssertionError below.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dependencies come from DoubleCheck providers on the application component, so every view
        // model shares the same repository instances while the view model itself is new on each
        // call. Example: case 3 passes this SingletonCImpl's one BloodRepository, SamajRepository
        // and SessionManager, and case 4 gets that same SamajRepository object.
        switch (id) {
          case 0: // com.rallavex.ui.screens.profile.AdminPortalViewModel 
          return (T) new AdminPortalViewModel(singletonCImpl.adminRepositoryProvider.get());

          case 1: // com.rallavex.ui.screens.admin.AdminRecordViewModel 
          // AdminRecordViewModel here and AdminTableViewModel in case 2 receive the same
          // AdminRepository as AdminPortalViewModel, plus this component's SavedStateHandle.
          return (T) new AdminRecordViewModel(singletonCImpl.adminRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 2: // com.rallavex.ui.screens.admin.AdminTableViewModel 
          return (T) new AdminTableViewModel(singletonCImpl.adminRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 3: // com.rallavex.ui.screens.blood.BloodViewModel 
          return (T) new BloodViewModel(singletonCImpl.bloodRepositoryProvider.get(), singletonCImpl.samajRepositoryProvider.get(), singletonCImpl.provideSessionManagerProvider.get());

          case 4: // com.rallavex.ui.screens.profile.CommitteesViewModel 
          return (T) new CommitteesViewModel(singletonCImpl.committeeRepositoryProvider.get(), singletonCImpl.samajRepositoryProvider.get());

          case 5: // com.rallavex.ui.screens.events.EventsViewModel 
          return (T) new EventsViewModel(singletonCImpl.eventRepositoryProvider.get(), singletonCImpl.samajRepositoryProvider.get());

          case 6: // com.rallavex.ui.screens.funds.FundDetailViewModel 
          // FundDetailViewModel takes the SavedStateHandle as its first argument, unlike most
          // cases, because arguments follow each constructor's own parameter order.
          return (T) new FundDetailViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.samajRepositoryProvider.get(), singletonCImpl.fundRepositoryProvider.get(), singletonCImpl.receiptRepositoryProvider.get());

          case 7: // com.rallavex.ui.screens.funds.FundsViewModel 
          return (T) new FundsViewModel(singletonCImpl.samajRepositoryProvider.get(), singletonCImpl.fundRepositoryProvider.get());

          case 8: // com.rallavex.ui.screens.home.HomeFeedViewModel 
          // HomeFeedViewModel reads seven shared objects. If none has been built yet, getting
          // samajRepositoryProvider first triggers the whole network chain (ApiService, Retrofit,
          // OkHttpClient, SessionManager, Gson), so the first view model created pays that setup
          // cost and later ones reuse the cached objects.
          return (T) new HomeFeedViewModel(singletonCImpl.samajRepositoryProvider.get(), singletonCImpl.feedRepositoryProvider.get(), singletonCImpl.mosqueRepositoryProvider.get(), singletonCImpl.eventRepositoryProvider.get(), singletonCImpl.uploadRepositoryProvider.get(), singletonCImpl.provideSessionManagerProvider.get(), singletonCImpl.jamaatSyncProvider.get());

          case 9: // com.rallavex.ui.screens.login.LoginViewModel 
          return (T) new LoginViewModel(singletonCImpl.authRepositoryProvider.get());

          case 10: // com.rallavex.ui.screens.moderation.ModerationViewModel 
          return (T) new ModerationViewModel(singletonCImpl.feedRepositoryProvider.get(), singletonCImpl.samajRepositoryProvider.get());

          case 11: // com.rallavex.ui.screens.mosque.MosqueViewModel 
          // MosqueViewModel receives the same PrayerPreferences, PrayerAlarmScheduler and
          // JamaatSync objects that the broadcast receivers and HomeFeedViewModel receive, so
          // state held in those objects is shared among every holder.
          return (T) new MosqueViewModel(singletonCImpl.mosqueRepositoryProvider.get(), singletonCImpl.samajRepositoryProvider.get(), singletonCImpl.providePrayerPreferencesProvider.get(), singletonCImpl.providePrayerAlarmSchedulerProvider.get(), singletonCImpl.provideSilentModeManagerProvider.get(), singletonCImpl.jamaatSyncProvider.get(), singletonCImpl.nearbyMosqueFinderProvider.get());

          case 12: // com.rallavex.ui.screens.welfare.NeedyListViewModel 
          return (T) new NeedyListViewModel(singletonCImpl.welfareRepositoryProvider.get(), singletonCImpl.samajRepositoryProvider.get());

          case 13: // com.rallavex.ui.screens.notifications.NotificationsViewModel 
          return (T) new NotificationsViewModel(singletonCImpl.notificationRepositoryProvider.get(), singletonCImpl.samajRepositoryProvider.get());

          case 14: // com.rallavex.ui.screens.people.PeopleDirectoryViewModel 
          return (T) new PeopleDirectoryViewModel(singletonCImpl.directoryRepositoryProvider.get(), singletonCImpl.samajRepositoryProvider.get());

          case 15: // com.rallavex.ui.screens.profilesetup.ProfileSetupViewModel 
          // ProfileSetupViewModel receives ApiService directly and also through AuthRepository;
          // both refer to the one cached ApiService.
          return (T) new ProfileSetupViewModel(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.authRepositoryProvider.get());

          case 16: // com.rallavex.ui.screens.profile.ProfileViewModel 
          return (T) new ProfileViewModel(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.samajRepositoryProvider.get());

          case 17: // com.rallavex.ui.screens.projects.ProjectDetailViewModel 
          // ProjectDetailViewModel takes the SavedStateHandle last, after five shared objects,
          // matching its constructor.
          return (T) new ProjectDetailViewModel(singletonCImpl.projectRepositoryProvider.get(), singletonCImpl.samajRepositoryProvider.get(), singletonCImpl.uploadRepositoryProvider.get(), singletonCImpl.receiptRepositoryProvider.get(), singletonCImpl.provideSessionManagerProvider.get(), viewModelCImpl.savedStateHandle);

          case 18: // com.rallavex.ui.screens.projects.ProjectsViewModel 
          return (T) new ProjectsViewModel(singletonCImpl.samajRepositoryProvider.get(), singletonCImpl.projectRepositoryProvider.get());

          case 19: // com.rallavex.ui.screens.qurbani.QurbaniViewModel 
          return (T) new QurbaniViewModel(singletonCImpl.qurbaniRepositoryProvider.get(), singletonCImpl.samajRepositoryProvider.get());

          case 20: // com.rallavex.ui.screens.welfare.ReliefProgramViewModel 
          // ReliefProgramViewModel shares the WelfareRepository used by NeedyListViewModel in case
          // 12 and gets this component's SavedStateHandle.
          return (T) new ReliefProgramViewModel(singletonCImpl.welfareRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 21: // com.rallavex.ui.screens.samaj.SamajAreaViewModel 
          return (T) new SamajAreaViewModel(singletonCImpl.samajRepositoryProvider.get(), singletonCImpl.nearbyMosqueFinderProvider.get());

          case 22: // com.rallavex.ui.screens.samaj.SamajGateViewModel 
          // SamajGateViewModel uses the same NearbyMosqueFinder as SamajAreaViewModel in case 21
          // and MosqueViewModel in case 11.
          return (T) new SamajGateViewModel(singletonCImpl.samajRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.nearbyMosqueFinderProvider.get());

          case 23: // com.rallavex.ui.screens.samaj.SamajMembersViewModel 
          return (T) new SamajMembersViewModel(singletonCImpl.samajRepositoryProvider.get(), singletonCImpl.mosqueRepositoryProvider.get());

          // Reached only by an id outside 0 to 23; the AssertionError carries the id to show which
          // provider was set up with it.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Holds the fully qualified class names used as keys by getHiltViewModelMap. Each string must
     * equal its view model's class name exactly, or LazyClassKeyMap finds no entry for that class.
     */
    private static final class LazyClassKeyProvider {
      static String com_rallavex_ui_screens_people_PeopleDirectoryViewModel = "com.rallavex.ui.screens.people.PeopleDirectoryViewModel";

      static String com_rallavex_ui_screens_projects_ProjectsViewModel = "com.rallavex.ui.screens.projects.ProjectsViewModel";

      static String com_rallavex_ui_screens_samaj_SamajAreaViewModel = "com.rallavex.ui.screens.samaj.SamajAreaViewModel";

      static String com_rallavex_ui_screens_admin_AdminTableViewModel = "com.rallavex.ui.screens.admin.AdminTableViewModel";

      static String com_rallavex_ui_screens_qurbani_QurbaniViewModel = "com.rallavex.ui.screens.qurbani.QurbaniViewModel";

      static String com_rallavex_ui_screens_funds_FundDetailViewModel = "com.rallavex.ui.screens.funds.FundDetailViewModel";

      static String com_rallavex_ui_screens_profile_CommitteesViewModel = "com.rallavex.ui.screens.profile.CommitteesViewModel";

      static String com_rallavex_ui_screens_home_HomeFeedViewModel = "com.rallavex.ui.screens.home.HomeFeedViewModel";

      static String com_rallavex_ui_screens_profile_ProfileViewModel = "com.rallavex.ui.screens.profile.ProfileViewModel";

      static String com_rallavex_ui_screens_notifications_NotificationsViewModel = "com.rallavex.ui.screens.notifications.NotificationsViewModel";

      static String com_rallavex_ui_screens_funds_FundsViewModel = "com.rallavex.ui.screens.funds.FundsViewModel";

      static String com_rallavex_ui_screens_events_EventsViewModel = "com.rallavex.ui.screens.events.EventsViewModel";

      static String com_rallavex_ui_screens_samaj_SamajMembersViewModel = "com.rallavex.ui.screens.samaj.SamajMembersViewModel";

      static String com_rallavex_ui_screens_blood_BloodViewModel = "com.rallavex.ui.screens.blood.BloodViewModel";

      static String com_rallavex_ui_screens_projects_ProjectDetailViewModel = "com.rallavex.ui.screens.projects.ProjectDetailViewModel";

      static String com_rallavex_ui_screens_mosque_MosqueViewModel = "com.rallavex.ui.screens.mosque.MosqueViewModel";

      static String com_rallavex_ui_screens_admin_AdminRecordViewModel = "com.rallavex.ui.screens.admin.AdminRecordViewModel";

      static String com_rallavex_ui_screens_moderation_ModerationViewModel = "com.rallavex.ui.screens.moderation.ModerationViewModel";

      static String com_rallavex_ui_screens_login_LoginViewModel = "com.rallavex.ui.screens.login.LoginViewModel";

      static String com_rallavex_ui_screens_profile_AdminPortalViewModel = "com.rallavex.ui.screens.profile.AdminPortalViewModel";

      static String com_rallavex_ui_screens_welfare_ReliefProgramViewModel = "com.rallavex.ui.screens.welfare.ReliefProgramViewModel";

      static String com_rallavex_ui_screens_welfare_NeedyListViewModel = "com.rallavex.ui.screens.welfare.NeedyListViewModel";

      static String com_rallavex_ui_screens_samaj_SamajGateViewModel = "com.rallavex.ui.screens.samaj.SamajGateViewModel";

      static String com_rallavex_ui_screens_profilesetup_ProfileSetupViewModel = "com.rallavex.ui.screens.profilesetup.ProfileSetupViewModel";

      PeopleDirectoryViewModel com_rallavex_ui_screens_people_PeopleDirectoryViewModel2;

      ProjectsViewModel com_rallavex_ui_screens_projects_ProjectsViewModel2;

      SamajAreaViewModel com_rallavex_ui_screens_samaj_SamajAreaViewModel2;

      AdminTableViewModel com_rallavex_ui_screens_admin_AdminTableViewModel2;

      QurbaniViewModel com_rallavex_ui_screens_qurbani_QurbaniViewModel2;

      FundDetailViewModel com_rallavex_ui_screens_funds_FundDetailViewModel2;

      CommitteesViewModel com_rallavex_ui_screens_profile_CommitteesViewModel2;

      HomeFeedViewModel com_rallavex_ui_screens_home_HomeFeedViewModel2;

      ProfileViewModel com_rallavex_ui_screens_profile_ProfileViewModel2;

      NotificationsViewModel com_rallavex_ui_screens_notifications_NotificationsViewModel2;

      FundsViewModel com_rallavex_ui_screens_funds_FundsViewModel2;

      EventsViewModel com_rallavex_ui_screens_events_EventsViewModel2;

      SamajMembersViewModel com_rallavex_ui_screens_samaj_SamajMembersViewModel2;

      BloodViewModel com_rallavex_ui_screens_blood_BloodViewModel2;

      ProjectDetailViewModel com_rallavex_ui_screens_projects_ProjectDetailViewModel2;

      MosqueViewModel com_rallavex_ui_screens_mosque_MosqueViewModel2;

      AdminRecordViewModel com_rallavex_ui_screens_admin_AdminRecordViewModel2;

      ModerationViewModel com_rallavex_ui_screens_moderation_ModerationViewModel2;

      LoginViewModel com_rallavex_ui_screens_login_LoginViewModel2;

      AdminPortalViewModel com_rallavex_ui_screens_profile_AdminPortalViewModel2;

      ReliefProgramViewModel com_rallavex_ui_screens_welfare_ReliefProgramViewModel2;

      NeedyListViewModel com_rallavex_ui_screens_welfare_NeedyListViewModel2;

      SamajGateViewModel com_rallavex_ui_screens_samaj_SamajGateViewModel2;

      ProfileSetupViewModel com_rallavex_ui_screens_profilesetup_ProfileSetupViewModel2;
    }
  }

  /**
   * Per-fragment component. It adds no bindings of its own and passes view-model and view requests
   * up through its parent references.
   */
  private static final class FragmentCImpl extends RallaVexApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Fragments reuse the activity's factory setup instead of keeping their own, so a fragment
     * sees the same 24 view-model keys. Each call still goes through ActivityCImpl and so builds a
     * new factory object.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call creates a new builder that already holds this fragment component and its three
     * ancestors.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Component that sits between the application and activity levels. It owns one lifecycle object
   * shared by the activity components and view-model components built beneath it.
   */
  private static final class ActivityRetainedCImpl extends RallaVexApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Set before the constructor body runs, so initialize() can pass it on.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Assigned once in initialize(); getActivityRetainedLifecycle() reads it.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes the lifecycle a single instance per ActivityRetainedCImpl: the first
      // getActivityRetainedLifecycle() creates it and later calls return it. Another
      // ActivityRetainedCImpl gets its own.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Each call makes a new ActivityCBuilder bound to this retained component, so every activity
     * component created under it shares this lifecycle object and this retained parent.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the cached lifecycle object, creating it on the first call.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Switch-based provider for this component's own bindings; only id 0 is defined.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Thrown for any id other than 0.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-service component. Its only parent is the application component, whose cached objects it
   * uses for member injection.
   */
  private static final class ServiceCImpl extends RallaVexApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectPushService(PushService pushService) {
      injectPushService2(pushService);
    }

    /**
     * Sets only the AuthRepository field. The value is the application-wide instance, so
     * PushService and MainActivity hold the same AuthRepository object.
     */
    private PushService injectPushService2(PushService instance) {
      PushService_MembersInjector.injectAuthRepository(instance, singletonCImpl.authRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Per-activity component. It injects MainActivity, builds the view-model factory for this
   * activity and its fragments, and creates child builders for fragments and views.
   */
  private static final class ActivityCImpl extends RallaVexApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // Delegates to the private helper, which sets the activity's fields in a fixed order.
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on every call from the view-model key map and a fresh
      // ViewModelCBuilder. That builder still needs a SavedStateHandle and ViewModelLifecycle
      // before it can produce the ViewModelCImpl that builds the requested view model.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Maps the same 24 class names as ViewModelCImpl.getHiltViewModelMap to the Boolean each
      // view model's KeyModule supplies. The two maps are built separately, so adding or removing
      // a view model means changing both, with matching key strings.
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(24).put(LazyClassKeyProvider.com_rallavex_ui_screens_profile_AdminPortalViewModel, AdminPortalViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_rallavex_ui_screens_admin_AdminRecordViewModel, AdminRecordViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_rallavex_ui_screens_admin_AdminTableViewModel, AdminTableViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_rallavex_ui_screens_blood_BloodViewModel, BloodViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_rallavex_ui_screens_profile_CommitteesViewModel, CommitteesViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_rallavex_ui_screens_events_EventsViewModel, EventsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_rallavex_ui_screens_funds_FundDetailViewModel, FundDetailViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_rallavex_ui_screens_funds_FundsViewModel, FundsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_rallavex_ui_screens_home_HomeFeedViewModel, HomeFeedViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_rallavex_ui_screens_login_LoginViewModel, LoginViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_rallavex_ui_screens_moderation_ModerationViewModel, ModerationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_rallavex_ui_screens_mosque_MosqueViewModel, MosqueViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_rallavex_ui_screens_welfare_NeedyListViewModel, NeedyListViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_rallavex_ui_screens_notifications_NotificationsViewModel, NotificationsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_rallavex_ui_screens_people_PeopleDirectoryViewModel, PeopleDirectoryViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_rallavex_ui_screens_profilesetup_ProfileSetupViewModel, ProfileSetupViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_rallavex_ui_screens_profile_ProfileViewModel, ProfileViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_rallavex_ui_screens_projects_ProjectDetailViewModel, ProjectDetailViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_rallavex_ui_screens_projects_ProjectsViewModel, ProjectsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_rallavex_ui_screens_qurbani_QurbaniViewModel, QurbaniViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_rallavex_ui_screens_welfare_ReliefProgramViewModel, ReliefProgramViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_rallavex_ui_screens_samaj_SamajAreaViewModel, SamajAreaViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_rallavex_ui_screens_samaj_SamajGateViewModel, SamajGateViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_rallavex_ui_screens_samaj_SamajMembersViewModel, SamajMembersViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder per call; every view-model component built from it shares this
      // activity's retained parent.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment gets a builder already holding this activity component and its ancestors.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Builder for views attached directly to this activity.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets two fields from the application component: the shared AuthRepository and UpdateChecker.
     * A recreated activity with a new ActivityCImpl still receives these same instances, because
     * both come from DoubleCheck providers.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectAuthRepository(instance, singletonCImpl.authRepositoryProvider.get());
      MainActivity_MembersInjector.injectUpdateChecker(instance, singletonCImpl.updateCheckerProvider.get());
      return instance;
    }

    /**
     * This component's own copy of the class-name keys for getViewModelKeys; its strings must
     * match the copy in ViewModelCImpl for a class to resolve in both maps.
     */
    private static final class LazyClassKeyProvider {
      static String com_rallavex_ui_screens_people_PeopleDirectoryViewModel = "com.rallavex.ui.screens.people.PeopleDirectoryViewModel";

      static String com_rallavex_ui_screens_projects_ProjectsViewModel = "com.rallavex.ui.screens.projects.ProjectsViewModel";

      static String com_rallavex_ui_screens_samaj_SamajAreaViewModel = "com.rallavex.ui.screens.samaj.SamajAreaViewModel";

      static String com_rallavex_ui_screens_admin_AdminTableViewModel = "com.rallavex.ui.screens.admin.AdminTableViewModel";

      static String com_rallavex_ui_screens_qurbani_QurbaniViewModel = "com.rallavex.ui.screens.qurbani.QurbaniViewModel";

      static String com_rallavex_ui_screens_funds_FundDetailViewModel = "com.rallavex.ui.screens.funds.FundDetailViewModel";

      static String com_rallavex_ui_screens_profile_CommitteesViewModel = "com.rallavex.ui.screens.profile.CommitteesViewModel";

      static String com_rallavex_ui_screens_home_HomeFeedViewModel = "com.rallavex.ui.screens.home.HomeFeedViewModel";

      static String com_rallavex_ui_screens_profile_ProfileViewModel = "com.rallavex.ui.screens.profile.ProfileViewModel";

      static String com_rallavex_ui_screens_notifications_NotificationsViewModel = "com.rallavex.ui.screens.notifications.NotificationsViewModel";

      static String com_rallavex_ui_screens_funds_FundsViewModel = "com.rallavex.ui.screens.funds.FundsViewModel";

      static String com_rallavex_ui_screens_events_EventsViewModel = "com.rallavex.ui.screens.events.EventsViewModel";

      static String com_rallavex_ui_screens_samaj_SamajMembersViewModel = "com.rallavex.ui.screens.samaj.SamajMembersViewModel";

      static String com_rallavex_ui_screens_blood_BloodViewModel = "com.rallavex.ui.screens.blood.BloodViewModel";

      static String com_rallavex_ui_screens_projects_ProjectDetailViewModel = "com.rallavex.ui.screens.projects.ProjectDetailViewModel";

      static String com_rallavex_ui_screens_mosque_MosqueViewModel = "com.rallavex.ui.screens.mosque.MosqueViewModel";

      static String com_rallavex_ui_screens_admin_AdminRecordViewModel = "com.rallavex.ui.screens.admin.AdminRecordViewModel";

      static String com_rallavex_ui_screens_moderation_ModerationViewModel = "com.rallavex.ui.screens.moderation.ModerationViewModel";

      static String com_rallavex_ui_screens_login_LoginViewModel = "com.rallavex.ui.screens.login.LoginViewModel";

      static String com_rallavex_ui_screens_profile_AdminPortalViewModel = "com.rallavex.ui.screens.profile.AdminPortalViewModel";

      static String com_rallavex_ui_screens_welfare_ReliefProgramViewModel = "com.rallavex.ui.screens.welfare.ReliefProgramViewModel";

      static String com_rallavex_ui_screens_welfare_NeedyListViewModel = "com.rallavex.ui.screens.welfare.NeedyListViewModel";

      static String com_rallavex_ui_screens_samaj_SamajGateViewModel = "com.rallavex.ui.screens.samaj.SamajGateViewModel";

      static String com_rallavex_ui_screens_profilesetup_ProfileSetupViewModel = "com.rallavex.ui.screens.profilesetup.ProfileSetupViewModel";

      PeopleDirectoryViewModel com_rallavex_ui_screens_people_PeopleDirectoryViewModel2;

      ProjectsViewModel com_rallavex_ui_screens_projects_ProjectsViewModel2;

      SamajAreaViewModel com_rallavex_ui_screens_samaj_SamajAreaViewModel2;

      AdminTableViewModel com_rallavex_ui_screens_admin_AdminTableViewModel2;

      QurbaniViewModel com_rallavex_ui_screens_qurbani_QurbaniViewModel2;

      FundDetailViewModel com_rallavex_ui_screens_funds_FundDetailViewModel2;

      CommitteesViewModel com_rallavex_ui_screens_profile_CommitteesViewModel2;

      HomeFeedViewModel com_rallavex_ui_screens_home_HomeFeedViewModel2;

      ProfileViewModel com_rallavex_ui_screens_profile_ProfileViewModel2;

      NotificationsViewModel com_rallavex_ui_screens_notifications_NotificationsViewModel2;

      FundsViewModel com_rallavex_ui_screens_funds_FundsViewModel2;

      EventsViewModel com_rallavex_ui_screens_events_EventsViewModel2;

      SamajMembersViewModel com_rallavex_ui_screens_samaj_SamajMembersViewModel2;

      BloodViewModel com_rallavex_ui_screens_blood_BloodViewModel2;

      ProjectDetailViewModel com_rallavex_ui_screens_projects_ProjectDetailViewModel2;

      MosqueViewModel com_rallavex_ui_screens_mosque_MosqueViewModel2;

      AdminRecordViewModel com_rallavex_ui_screens_admin_AdminRecordViewModel2;

      ModerationViewModel com_rallavex_ui_screens_moderation_ModerationViewModel2;

      LoginViewModel com_rallavex_ui_screens_login_LoginViewModel2;

      AdminPortalViewModel com_rallavex_ui_screens_profile_AdminPortalViewModel2;

      ReliefProgramViewModel com_rallavex_ui_screens_welfare_ReliefProgramViewModel2;

      NeedyListViewModel com_rallavex_ui_screens_welfare_NeedyListViewModel2;

      SamajGateViewModel com_rallavex_ui_screens_samaj_SamajGateViewModel2;

      ProfileSetupViewModel com_rallavex_ui_screens_profilesetup_ProfileSetupViewModel2;
    }
  }

  /**
   * Root of the component tree. It owns the application context module and one cached provider per
   * shared type, and every child component reaches these providers through its singletonCImpl
   * reference.
   */
  private static final class SingletonCImpl extends RallaVexApp_HiltComponents.SingletonC {
    /**
     * Read by each SwitchingProvider case that needs a Context, through
     * ApplicationContextModule_ProvideContextFactory.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Set before the constructor body, so initialize() can hand it to every SwitchingProvider.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * All 28 provider fields here are assigned once in initialize() and wrapped in DoubleCheck, so
     * each type is built at most once per SingletonCImpl after a successful first get().
     */
    private Provider<PrayerPreferences> providePrayerPreferencesProvider;

    private Provider<PrayerAlarmScheduler> providePrayerAlarmSchedulerProvider;

    private Provider<SilentModeManager> provideSilentModeManagerProvider;

    private Provider<BanglaSpeaker> banglaSpeakerProvider;

    private Provider<SessionManager> provideSessionManagerProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ApiService> provideApiServiceProvider;

    private Provider<AuthRepository> authRepositoryProvider;

    private Provider<UpdateChecker> updateCheckerProvider;

    private Provider<AdminRepository> adminRepositoryProvider;

    private Provider<BloodRepository> bloodRepositoryProvider;

    private Provider<SamajRepository> samajRepositoryProvider;

    private Provider<CommitteeRepository> committeeRepositoryProvider;

    private Provider<EventRepository> eventRepositoryProvider;

    private Provider<FundRepository> fundRepositoryProvider;

    private Provider<ReceiptRepository> receiptRepositoryProvider;

    private Provider<FeedRepository> feedRepositoryProvider;

    private Provider<MosqueRepository> mosqueRepositoryProvider;

    private Provider<UploadRepository> uploadRepositoryProvider;

    private Provider<JamaatSync> jamaatSyncProvider;

    private Provider<NearbyMosqueFinder> nearbyMosqueFinderProvider;

    private Provider<WelfareRepository> welfareRepositoryProvider;

    private Provider<NotificationRepository> notificationRepositoryProvider;

    private Provider<DirectoryRepository> directoryRepositoryProvider;

    private Provider<ProjectRepository> projectRepositoryProvider;

    private Provider<QurbaniRepository> qurbaniRepositoryProvider;

    /**
     * Stores the module before initialize(); the providers read it only later, when a get() call
     * needs a Context.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * The assignments do not follow id order (SessionManager, id 8, comes before OkHttpClient, id
     * 7), and they need not. SwitchingProvider reads sibling fields only inside get(), so any
     * order works as long as every field is set before the first get(). Example:
     * authRepositoryProvider.get() runs case 4, which needs ApiService (case 5), then Retrofit
     * (case 6), which pulls OkHttpClient (case 7, itself building SessionManager in case 8) and
     * Gson (case 9). The SessionManager built there is the same one AuthRepository then receives.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.providePrayerPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<PrayerPreferences>(singletonCImpl, 0));
      this.providePrayerAlarmSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<PrayerAlarmScheduler>(singletonCImpl, 1));
      this.provideSilentModeManagerProvider = DoubleCheck.provider(new SwitchingProvider<SilentModeManager>(singletonCImpl, 2));
      this.banglaSpeakerProvider = DoubleCheck.provider(new SwitchingProvider<BanglaSpeaker>(singletonCImpl, 3));
      this.provideSessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<SessionManager>(singletonCImpl, 8));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 7));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 9));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 6));
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 5));
      this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonCImpl, 4));
      this.updateCheckerProvider = DoubleCheck.provider(new SwitchingProvider<UpdateChecker>(singletonCImpl, 10));
      this.adminRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AdminRepository>(singletonCImpl, 11));
      this.bloodRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BloodRepository>(singletonCImpl, 12));
      this.samajRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SamajRepository>(singletonCImpl, 13));
      this.committeeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CommitteeRepository>(singletonCImpl, 14));
      this.eventRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EventRepository>(singletonCImpl, 15));
      this.fundRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FundRepository>(singletonCImpl, 16));
      this.receiptRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ReceiptRepository>(singletonCImpl, 17));
      this.feedRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FeedRepository>(singletonCImpl, 18));
      this.mosqueRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MosqueRepository>(singletonCImpl, 19));
      this.uploadRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UploadRepository>(singletonCImpl, 20));
      this.jamaatSyncProvider = DoubleCheck.provider(new SwitchingProvider<JamaatSync>(singletonCImpl, 21));
      this.nearbyMosqueFinderProvider = DoubleCheck.provider(new SwitchingProvider<NearbyMosqueFinder>(singletonCImpl, 22));
      this.welfareRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WelfareRepository>(singletonCImpl, 23));
      this.notificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NotificationRepository>(singletonCImpl, 24));
      this.directoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DirectoryRepository>(singletonCImpl, 25));
      this.projectRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProjectRepository>(singletonCImpl, 26));
      this.qurbaniRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<QurbaniRepository>(singletonCImpl, 27));
    }

    /**
     * The body is empty, so the application object gets no member injection from this component.
     * Shared objects are still reachable through accessors such as speaker().
     */
    @Override
    public void injectRallaVexApp(RallaVexApp rallaVexApp) {
    }

    /**
     * Broadcast receivers are injected straight from the application component, with no child
     * component between.
     */
    @Override
    public void injectBootRescheduleReceiver(BootRescheduleReceiver bootRescheduleReceiver) {
      injectBootRescheduleReceiver2(bootRescheduleReceiver);
    }

    /**
     * Delegates to the helper that sets the receiver's three fields.
     */
    @Override
    public void injectPrayerAlarmReceiver(PrayerAlarmReceiver prayerAlarmReceiver) {
      injectPrayerAlarmReceiver2(prayerAlarmReceiver);
    }

    /**
     * Returns the one cached BanglaSpeaker, built from the application Context on the first call.
     */
    @Override
    public BanglaSpeaker speaker() {
      return banglaSpeakerProvider.get();
    }

    /**
     * Returns an empty set, so no value is contributed for this setting.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Each call returns a new builder; every retained component built from it shares this
     * SingletonCImpl and its cached objects.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * New builder per service, with only this component as parent.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Both values are the shared instances, so the receiver sees the same PrayerPreferences and
     * PrayerAlarmScheduler objects as JamaatSync and MosqueViewModel.
     */
    private BootRescheduleReceiver injectBootRescheduleReceiver2(BootRescheduleReceiver instance) {
      BootRescheduleReceiver_MembersInjector.injectPreferences(instance, providePrayerPreferencesProvider.get());
      BootRescheduleReceiver_MembersInjector.injectScheduler(instance, providePrayerAlarmSchedulerProvider.get());
      return instance;
    }

    /**
     * Getting SilentModeManager first may build PrayerPreferences as a side effect, because case 2
     * needs it. The next line then returns that same cached object instead of a second one.
     */
    private PrayerAlarmReceiver injectPrayerAlarmReceiver2(PrayerAlarmReceiver instance) {
      PrayerAlarmReceiver_MembersInjector.injectSilentModeManager(instance, provideSilentModeManagerProvider.get());
      PrayerAlarmReceiver_MembersInjector.injectPreferences(instance, providePrayerPreferencesProvider.get());
      PrayerAlarmReceiver_MembersInjector.injectScheduler(instance, providePrayerAlarmSchedulerProvider.get());
      return instance;
    }

    /**
     * One class backs all 28 singleton bindings; ids 0 to 27 pick the case. The DoubleCheck
     * wrapper around each instance caches the result of that case after its first successful run.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed at construction; only 0 to 27 have a case.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases may call sibling providers, which come back through this same switch. The
        // dependencies shown have no cycle (for example 2 needs 0, 6 needs 7 and 9, 7 needs 8), so
        // the recursion always ends.
        switch (id) {
          case 0: // com.rallavex.prayer.PrayerPreferences 
          // PrayerPreferences, PrayerAlarmScheduler, SilentModeManager, SessionManager, the HTTP
          // client, Retrofit, Gson and ApiService come from module factory methods rather than
          // constructors, so their setup lives in the prayer and network modules.
          return (T) PrayerModule_ProvidePrayerPreferencesFactory.providePrayerPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // com.rallavex.prayer.PrayerAlarmScheduler 
          return (T) PrayerModule_ProvidePrayerAlarmSchedulerFactory.providePrayerAlarmScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.rallavex.prayer.SilentModeManager 
          // SilentModeManager gets the cached PrayerPreferences, the same object the receivers and
          // JamaatSync hold.
          return (T) PrayerModule_ProvideSilentModeManagerFactory.provideSilentModeManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePrayerPreferencesProvider.get());

          case 3: // com.rallavex.util.BanglaSpeaker 
          // Needs only the application Context.
          return (T) new BanglaSpeaker(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // com.rallavex.data.repository.AuthRepository 
          // AuthRepository receives the same SessionManager that case 7 passes to OkHttpClient.
          return (T) new AuthRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideSessionManagerProvider.get());

          case 5: // com.rallavex.data.remote.ApiService 
          // Getting ApiService forces Retrofit and everything below it to be built if it does not
          // exist yet.
          return (T) NetworkModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider.get());

          case 6: // retrofit2.Retrofit 
          // Retrofit combines the shared HTTP client with the shared Gson instance.
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get());

          case 7: // okhttp3.OkHttpClient 
          // OkHttpClient depends on SessionManager, so building the HTTP stack creates the session
          // manager first.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.provideSessionManagerProvider.get());

          case 8: // com.rallavex.data.local.SessionManager 
          // Built from the application Context only; the HTTP client, AuthRepository and several
          // view models all share this one instance.
          return (T) NetworkModule_ProvideSessionManagerFactory.provideSessionManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // com.google.gson.Gson 
          // Gson takes no inputs and is shared by Retrofit, UpdateChecker and NearbyMosqueFinder.
          return (T) NetworkModule_ProvideGsonFactory.provideGson();

          case 10: // com.rallavex.data.remote.UpdateChecker 
          // UpdateChecker gets Gson and the Context but not ApiService, so building it does not
          // build the Retrofit stack.
          return (T) new UpdateChecker(singletonCImpl.provideGsonProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 11: // com.rallavex.data.repository.AdminRepository 
          // Cases 11 to 19 and 23 to 27 each wrap the single ApiService. Whichever runs first
          // builds the network chain if it is not already built.
          return (T) new AdminRepository(singletonCImpl.provideApiServiceProvider.get());

          case 12: // com.rallavex.data.repository.BloodRepository 
          return (T) new BloodRepository(singletonCImpl.provideApiServiceProvider.get());

          case 13: // com.rallavex.data.repository.SamajRepository 
          return (T) new SamajRepository(singletonCImpl.provideApiServiceProvider.get());

          case 14: // com.rallavex.data.repository.CommitteeRepository 
          return (T) new CommitteeRepository(singletonCImpl.provideApiServiceProvider.get());

          case 15: // com.rallavex.data.repository.EventRepository 
          return (T) new EventRepository(singletonCImpl.provideApiServiceProvider.get());

          case 16: // com.rallavex.data.repository.FundRepository 
          return (T) new FundRepository(singletonCImpl.provideApiServiceProvider.get());

          case 17: // com.rallavex.data.repository.ReceiptRepository 
          return (T) new ReceiptRepository(singletonCImpl.provideApiServiceProvider.get());

          case 18: // com.rallavex.data.repository.FeedRepository 
          return (T) new FeedRepository(singletonCImpl.provideApiServiceProvider.get());

          case 19: // com.rallavex.data.repository.MosqueRepository 
          return (T) new MosqueRepository(singletonCImpl.provideApiServiceProvider.get());

          case 20: // com.rallavex.data.repository.UploadRepository 
          // UploadRepository is the one repository that also receives the application Context
          // besides ApiService.
          return (T) new UploadRepository(singletonCImpl.provideApiServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // com.rallavex.prayer.JamaatSync 
          // JamaatSync uses only the prayer helpers from cases 0 and 1, so it is built without
          // touching the network chain.
          return (T) new JamaatSync(singletonCImpl.providePrayerPreferencesProvider.get(), singletonCImpl.providePrayerAlarmSchedulerProvider.get());

          case 22: // com.rallavex.data.remote.NearbyMosqueFinder 
          // NearbyMosqueFinder uses the Context and Gson but not ApiService.
          return (T) new NearbyMosqueFinder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGsonProvider.get());

          case 23: // com.rallavex.data.repository.WelfareRepository 
          return (T) new WelfareRepository(singletonCImpl.provideApiServiceProvider.get());

          case 24: // com.rallavex.data.repository.NotificationRepository 
          return (T) new NotificationRepository(singletonCImpl.provideApiServiceProvider.get());

          case 25: // com.rallavex.data.repository.DirectoryRepository 
          return (T) new DirectoryRepository(singletonCImpl.provideApiServiceProvider.get());

          case 26: // com.rallavex.data.repository.ProjectRepository 
          return (T) new ProjectRepository(singletonCImpl.provideApiServiceProvider.get());

          case 27: // com.rallavex.data.repository.QurbaniRepository 
          return (T) new QurbaniRepository(singletonCImpl.provideApiServiceProvider.get());

          // Reached only by an id outside 0 to 27; the AssertionError carries the id to show which
          // provider was set up with it.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
