/*
 * Assembles the app's object graph with Dagger and Hilt in layers: an application-wide component,
 * an activity-retained one beneath it, activity and fragment components beneath that, and one
 * view-model component per view model. The graph is made by
 * builder().applicationModule(...).build(), and inject(FibeApplication) then gives the application
 * a HiltWorkerFactory over four worker factories. OkHttp clients, Retrofit instances, the API
 * services and the encrypted data source sit in cached providers on ApplicationComponentImpl,
 * which every lower component reaches through its applicationComponentImpl field. A view model
 * request runs from an activity or fragment factory, through the name set and a new
 * ViewModelCBuilder, to ViewModelCImpl's map and a SwitchingProvider case.
 */
package n4;


import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.obdetra.android.credit_card.viewmodels.CcACPEnquiryViewModel;
import com.obdetra.android.credit_card.viewmodels.CcActivateOnlineModeViewModel;
import com.obdetra.android.credit_card.viewmodels.CcActivatePhysicalCardViewModel;
import com.obdetra.android.credit_card.viewmodels.CcAuthenticationViewModel;
import com.obdetra.android.credit_card.viewmodels.CcCardStatusCheckViewModel;
import com.obdetra.android.credit_card.viewmodels.CcDashboardViewModel;
import com.obdetra.android.credit_card.viewmodels.CcEnquiryUpdateViewModel;
import com.obdetra.android.credit_card.viewmodels.CcLimitDetailsViewModel;
import com.obdetra.android.credit_card.viewmodels.CcOnboardingViewModel;
import com.obdetra.android.credit_card.viewmodels.CcOtpVerificationViewModel;
import com.obdetra.android.credit_card.viewmodels.CcRewardSectionViewModel;
import com.obdetra.android.credit_card.viewmodels.CcStatementViewModel;
import com.obdetra.android.credit_card.viewmodels.MarketingScreenViewModel;
import com.obdetra.android.credit_card.views.activities.CreditCardActivity;
import com.obdetra.android.enagagement.viewmodels.ObneNiaViewModel;
import com.obdetra.android.enagagement.viewmodels.CoinsDetailsViewModel;
import com.obdetra.android.enagagement.viewmodels.CoinsVoucherHistoryViewModel;
import com.obdetra.android.enagagement.viewmodels.FortuneWheelViewModel;
import com.obdetra.android.enagagement.viewmodels.LevelUpgradeViewModel;
import com.obdetra.android.enagagement.viewmodels.MilestoneViewModel;
import com.obdetra.android.enagagement.viewmodels.MyFibeViewModel;
import com.obdetra.android.enagagement.viewmodels.OfferDetailViewModel;
import com.obdetra.android.enagagement.viewmodels.VouchersAndCouponsViewModel;
import com.obdetra.android.enagagement.views.activities.EngagementActivity;
import com.obdetra.android.ui.base.FibeApplication;
import com.obdetra.android.ui.main.views.activities.AboutUsActivity;
import com.obdetra.android.ui.main.views.activities.CheckoutActivity;
import com.obdetra.android.ui.main.views.activities.DashboardActivity;
import com.obdetra.android.ui.main.views.activities.FaqActivity;
import com.obdetra.android.ui.main.views.activities.GiftVoucherActivity;
import com.obdetra.android.ui.main.views.activities.InstantCashActivity;
import com.obdetra.android.ui.main.views.activities.JourneyActivity;
import com.obdetra.android.ui.main.views.activities.LimitEnhanceActivity;
import com.obdetra.android.ui.main.views.activities.LoanStatementActivity;
import com.obdetra.android.ui.main.views.activities.LoginActivity;
import com.obdetra.android.ui.main.views.activities.MainActivity;
import com.obdetra.android.ui.main.views.activities.OnboardingActivity;
import com.obdetra.android.ui.main.views.activities.PermissionActivity;
import com.obdetra.android.ui.main.views.activities.ProfileActivity;
import com.obdetra.android.ui.main.views.activities.ReferEarnActivity;
import com.obdetra.android.ui.main.views.activities.RepaymentActivity;
import com.obdetra.android.ui.main.views.activities.SettingsActivity;
import com.obdetra.android.ui.main.views.activities.SplashScreenActivity;
import com.obdetra.android.ui.main.views.fragments.AutoDebitFragment;
import com.obdetra.android.ui.main.views.fragments.CheckoutPaymentModeFragment;
import com.obdetra.android.viewmodels.ApplicationProcessViewModel;
import com.obdetra.android.viewmodels.ApplyRefererCodeViewModel;
import com.obdetra.android.viewmodels.AutoDebitViewModel;
import com.obdetra.android.viewmodels.BankStatementViewModel;
import com.obdetra.android.viewmodels.CancelLoanViewModel;
import com.obdetra.android.viewmodels.CashJourneyVewModel;
import com.obdetra.android.viewmodels.CashLoanStatusViewModel;
import com.obdetra.android.viewmodels.CheckoutViewModel;
import com.obdetra.android.viewmodels.ChooseTenureViewModel;
import com.obdetra.android.viewmodels.DashboardViewModel;
import com.obdetra.android.viewmodels.DocumentDownloadViewModel;
import com.obdetra.android.viewmodels.GalneZaViewModel;
import com.obdetra.android.viewmodels.FullScreenPopUpViewModel;
import com.obdetra.android.viewmodels.GiftCardViewModel;
import com.obdetra.android.viewmodels.ItrViewModel;
import com.obdetra.android.viewmodels.KycJourneyViewModel;
import com.obdetra.android.viewmodels.LimitEnhanceViewModel;
import com.obdetra.android.viewmodels.LoanCreationViewModel;
import com.obdetra.android.viewmodels.LoanStatementDetailsViewModel;
import com.obdetra.android.viewmodels.LoanStatementViewModel;
import com.obdetra.android.viewmodels.LoginViewModel;
import com.obdetra.android.viewmodels.MyProfileViewModel;
import com.obdetra.android.viewmodels.NpsViewModel;
import com.obdetra.android.viewmodels.OnlinePerfiosViewModel;
import com.obdetra.android.viewmodels.OtpVerificationViewModel;
import com.obdetra.android.viewmodels.PermissionViewModel;
import com.obdetra.android.viewmodels.PlaceAutoCompleteViewModel;
import com.obdetra.android.viewmodels.ReferDetailsViewModel;
import com.obdetra.android.viewmodels.ReferEarnViewModel;
import com.obdetra.android.viewmodels.RepaymentCustomerLevelViewModel;
import com.obdetra.android.viewmodels.RepaymentOptionViewModel;
import com.obdetra.android.viewmodels.SalaryMissingViewModel;
import com.obdetra.android.viewmodels.SelfEmpConsentViewModel;
import com.obdetra.android.viewmodels.SocialLoginViewModel;
import com.obdetra.android.viewmodels.SplashViewModel;
import com.obdetra.android.viewmodels.SuspendJourneyViewModel;
import com.obdetra.android.viewmodels.SuspendReasonsViewModel;
import com.obdetra.android.viewmodels.VideoKYCViewModel;
import com.obdetra.android.viewmodels.VoiceBotViewModel;
import com.obdetra.android.workers.CredoLabWorker;
import com.obdetra.android.workers.DataLakeWorker;
import com.obdetra.android.workers.DataSyncWorker;
import com.obdetra.android.workers.MasterKeysWorker;



import api.ApiProvider;

import app.api.ApiService;
import app.di.AppProvider;
import app.di.HeaderInterceptor;
import app.di.NetworkModule;
import app.di2.ApiServiceProvider;
import app.di2.ConfigProvider;
import app.di2.HttpClientProvider;
import app.di2.ResponseConverterProvider;
import app.di2.SessionStoreProvider;
import app.network.CcApiRepository;
import app.network2.EncryptedApiService;
import app.util.ApiCoroutineScope;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import n4.HiltComponents.ActivityC;
import n4.HiltComponents.ActivityRetainedC;
import n4.HiltComponents.FragmentC;
import n4.HiltComponents.SingletonC;
import n4.HiltComponents.ViewModelC;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import repository.ApiRepository;
import repository.RemoteDataSource;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;








/**
 * Holds no fields of its own; it only offers builder() and nests the component implementations, so
 * every object graph starts from builder().
 */
public final class DaggerApplicationComponent {

    /**
     * Each call returns a fresh Builder with no module set, so two callers never share a
     * half-filled builder; build() on it fails until applicationModule(...) has been called.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the one required input, the ApplicationContextModule that supplies the application
     * context, before a SingletonC can be made. Building twice from one builder gives two
     * unrelated ApplicationComponentImpl graphs, each with its own empty provider caches.
     */
    public static final class Builder {

        /**
         * Stays null until applicationModule(...) runs; build() checks it, so a builder used
         * without that call fails at once instead of producing a graph whose application provider
         * would have no context to read.
         */
        private ApplicationContextModule applicationModule;

        private Builder() {
        }

        /**
         * checkNotNull throws NullPointerException on a null module, so the fault surfaces at this
         * call rather than later inside build(). A second call replaces the first module; the last
         * one set is used.
         */
        public Builder applicationModule(ApplicationContextModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule
         * when the setter was never called. Each successful call constructs a new
         * ApplicationComponentImpl whose providers all start empty.
         */
        public SingletonC build() {
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);
            return new ApplicationComponentImpl(applicationModule);
        }
    }

    /**
     * Singleton-scope graph. Its Provider fields are set once in initialize() and read afterwards
     * by the SwitchingProvider cases, by the worker factories and by the lower components, all of
     * which hold a reference back to this object. DoubleCheck-wrapped providers create their value
     * once and return that cached instance from then on; SingleCheck-wrapped ones also cache, but
     * without locking.
     */
    private static final class ApplicationComponentImpl extends SingletonC {
        
        /**
         * Self reference handed to every SwitchingProvider, so a case can look up sibling provider
         * fields when get() runs rather than when the provider is constructed.
         */
        private final ApplicationComponentImpl applicationComponentImpl = this;

        /**
         * Read by case 1 of SwitchingProvider on the first request for the application, which is
         * why it must be assigned before any provider's get() runs.
         */
        private final ApplicationContextModule applicationModule;
        
        /**
         * Retrofit from NetworkModule.provideRetrofit (case 4), built over okHttpClientProvider
         * and converterFactoryProvider; only apiServiceProvider reads it.
         */
        private Provider<Retrofit> retrofitProvider;

        /**
         * Holds the HttpLoggingInterceptor made by ConfigProvider.provideConfig (case 13); only
         * case 12 reads it, when building the second OkHttp client.
         */
        private Provider<HttpLoggingInterceptor> serializerProvider;

        /**
         * EncryptedApiService from ApiServiceProvider (case 10) over thirdRetrofitProvider. Both
         * createRepository() and ViewModelCImpl.createDataSource() read it, so plain and
         * credit-card repositories reach this one cached instance.
         */
        private Provider<EncryptedApiService> dataSourceProvider;

        /**
         * Assisted factory for DataSyncWorker (case 15), typed Object so getWorkerFactoryMap() can
         * place it beside the other factories through a raw cast.
         */
        private Provider<Object> dataSyncWorkerFactoryProvider;

        /**
         * Assisted factory for MasterKeysWorker (case 16); each worker it makes gets the cached
         * application and a new ApiRepository.
         */
        private Provider<Object> masterKeysWorkerFactoryProvider;

        /**
         * Retrofit from provideSwapiRetrofit (case 9). It is built from the same cached
         * OkHttpClient and Gson converter as retrofitProvider, yet is a separate Retrofit object.
         */
        private Provider<Retrofit> secondRetrofitProvider;

        /**
         * Holds the ApiCoroutineScope from AppProvider.provideHelper (case 17). Cases 1 and 53 of
         * the view-model switch both read it, so those two view models share one scope object.
         */
        private Provider<ApiCoroutineScope> sessionStoreProvider;

        /**
         * Second ApiService, from createApiService (case 8) over secondRetrofitProvider;
         * createRepository() passes it as RemoteDataSource's second argument.
         */
        private Provider<ApiService> secondApiServiceProvider;

        /**
         * Assisted factory for DataLakeWorker (case 2); each worker it makes gets its own new
         * ApiRepository.
         */
        private Provider<Object> dataLakeWorkerFactoryProvider;

        /**
         * Retrofit from ResponseConverterProvider (case 11), built on the second OkHttp client and
         * the second converter factory, so it shares no object with the two other Retrofit
         * instances.
         */
        private Provider<Retrofit> thirdRetrofitProvider;

        /**
         * FibeApplication taken from the context module (case 1). Every view-model case passes it,
         * CredoLabWorker and MasterKeysWorker take it, and both header interceptor builders read
         * it.
         */
        private Provider<FibeApplication> applicationProvider;

        /**
         * First ApiService, from NetworkModule.provideApiService (case 3) over retrofitProvider;
         * createRepository() passes it as RemoteDataSource's first argument.
         */
        private Provider<ApiService> apiServiceProvider;

        /**
         * Assisted factory for CredoLabWorker (case 0); it reads the application only when a
         * worker is created.
         */
        private Provider<Object> credoLabWorkerFactoryProvider;

        /**
         * Gson converter from createGsonConverterFactory (case 7), shared by the Retrofit
         * instances of cases 4 and 9.
         */
        private Provider<GsonConverterFactory> converterFactoryProvider;

        /**
         * HttpLoggingInterceptor from createLoggingInterceptor (case 6), used only for the first
         * OkHttp client.
         */
        private Provider<HttpLoggingInterceptor> networkConfigProvider;

        /**
         * First OkHttpClient (case 5). Cases 4 and 9 both read it, so the first two Retrofit
         * instances send requests through one client object with one interceptor setup.
         */
        private Provider<OkHttpClient> okHttpClientProvider;

        /**
         * Second OkHttpClient (case 12), read only by case 11 for the third Retrofit instance.
         */
        private Provider<OkHttpClient> secondOkHttpClientProvider;

        /**
         * GsonConverterFactory made by SessionStoreProvider.provideSessionStore (case 14); only
         * case 11 reads it.
         */
        private Provider<GsonConverterFactory> secondConverterFactoryProvider;

        /**
         * The module is assigned before initialize() so the final field is set. Nothing is built
         * during construction, because initialize() only wraps SwitchingProviders and never calls
         * get().
         */
        private ApplicationComponentImpl(ApplicationContextModule applicationModuleParam) {
            this.applicationModule = applicationModuleParam;
            initialize(applicationModuleParam);
        }

        /**
         * Builds the app.di2 header interceptor for the second OkHttp client. Each call makes a
         * new one, but its only caller is case 12, whose result DoubleCheck caches, so one
         * instance exists per graph.
         */
        private app.di2.HeaderInterceptor createDataHelper() {
            return new app.di2.HeaderInterceptor(applicationProvider.get());
        }

        /**
         * Returns a new repository on each call. The two API services and the data source it wraps
         * come from the shared provider fields, so only the wrapper is new. Example: two view
         * models created one after the other get two separate RemoteDataSource objects over the
         * same three underlying dependencies.
         */
        private RemoteDataSource createRepository() {
            return new RemoteDataSource(apiServiceProvider.get(), secondApiServiceProvider.get(), dataSourceProvider.get());
        }

        /**
         * New ApiRepository over a new RemoteDataSource on every call, with no caching here; each
         * view model or worker holding one has its own wrapper while the underlying services stay
         * the cached singletons.
         */
        private ApiRepository createApiClient() {
            return new ApiRepository(createRepository());
        }

        /**
         * Builds the app.di header interceptor for the first OkHttp client; its only caller is
         * case 5, which DoubleCheck caches, so it runs once per graph.
         */
        private HeaderInterceptor createRequestFactory() {
            return new HeaderInterceptor(applicationProvider.get());
        }

        /**
         * Each call builds a new map and a new HiltWorkerFactory, but the map's values are the
         * cached worker-factory providers, so the assisted factories inside are the same objects
         * across calls.
         */
        private HiltWorkerFactory createWorkerFactory() {
            return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(getWorkerFactoryMap());
        }

        /**
         * Keys must equal each worker's fully qualified class name, since WorkManager passes that
         * name to the worker factory; a misspelled key would leave that worker without a match
         * here. The raw Provider casts let Provider<Object> fields stand as the typed values, and
         * each of those fields holds a WorkerAssistedFactory from its switch case.
         * newMapBuilder(4) is sized for exactly these four entries.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> getWorkerFactoryMap() {
            return MapBuilder.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>newMapBuilder(4)
                    .put("com.obdetra.android.workers.CredoLabWorker",
                            (Provider) credoLabWorkerFactoryProvider)
                    .put("com.obdetra.android.workers.DataLakeWorker",
                            (Provider) dataLakeWorkerFactoryProvider)
                    .put("com.obdetra.android.workers.DataSyncWorker",
                            (Provider) dataSyncWorkerFactoryProvider)
                    .put("com.obdetra.android.workers.MasterKeysWorker",
                            (Provider) masterKeysWorkerFactoryProvider)
                    .build();
        }

        /**
         * Only wraps SwitchingProviders; nothing is built yet. Each case looks up sibling
         * providers through applicationComponentImpl when its get() runs, so the assignment order
         * here could change freely: no case runs until the constructor has returned and every
         * field is set.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ApplicationContextModule applicationModuleParam) {
            // DoubleCheck on the application: the first get() converts the module's context once,
            // and every later read returns that same FibeApplication.
            this.applicationProvider = DoubleCheck.provider(new SwitchingProvider<FibeApplication>(applicationComponentImpl, 1));
            // Worker factories use SingleCheck, cached but without locking, so two threads racing
            // on first access may each receive their own factory object; each such object holds
            // only the component reference.
            this.credoLabWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, 0));
            this.networkConfigProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(applicationComponentImpl, 6));
            // The first OkHttp client, the Gson converter and both Retrofit instances built on
            // them all go through DoubleCheck, so one object of each exists per graph.
            this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(applicationComponentImpl, 5));
            this.converterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<GsonConverterFactory>(applicationComponentImpl, 7));
            this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(applicationComponentImpl, 4));
            this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(applicationComponentImpl, 3));
            this.secondRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(applicationComponentImpl, 9));
            this.secondApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(applicationComponentImpl, 8));
            this.serializerProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(applicationComponentImpl, 13));
            // The second client chain, cases 11 to 14, is cached the same way and stays apart from
            // the first chain's client and converter.
            this.secondOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(applicationComponentImpl, 12));
            this.secondConverterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<GsonConverterFactory>(applicationComponentImpl, 14));
            this.thirdRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(applicationComponentImpl, 11));
            this.dataSourceProvider = DoubleCheck.provider(new SwitchingProvider<EncryptedApiService>(applicationComponentImpl, 10));
            this.dataLakeWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, 2));
            this.dataSyncWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, 15));
            this.masterKeysWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, 16));
            // The coroutine scope is cached like the network objects, so every reader receives the
            // one instance first created.
            this.sessionStoreProvider = DoubleCheck.provider(new SwitchingProvider<ApiCoroutineScope>(applicationComponentImpl, 17));
        }

        /**
         * Each call builds a new HiltWorkerFactory through injectFibeApplication, so injecting the
         * same application twice swaps in an equivalent factory over the same cached assisted
         * factories.
         */
        @Override
        public void inject(FibeApplication application) {
            injectFibeApplication(application);
        }

        /**
         * No module adds to this multibound set, so an empty immutable set is returned, which
         * leaves Hilt's default fragment getContext behavior in place.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return Collections.<Boolean>emptySet();
        }

        /**
         * Returns a new builder on each call; each build() from it gives an ActivityRetainedCImpl
         * with its own lifecycle provider over this same application graph.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(applicationComponentImpl);
        }

        private FibeApplication injectFibeApplication(FibeApplication instance) {
            // The worker factory is the only member set on the application here; the instance is
            // returned so the call can be chained.
            instance.setWorkerFactory(createWorkerFactory());
            return instance;
        }

        /**
         * One class serves every application-level binding, with the id choosing a switch case
         * when get() runs. initialize() wraps each instance in DoubleCheck or SingleCheck, so in
         * normal use each case runs once; a bare, unwrapped instance would build a new object on
         * every get().
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            
            private final ApplicationComponentImpl applicationComponentImpl;
            
            /**
             * Valid values are 0 to 17, each passed exactly once by initialize(); any other value
             * reaches the AssertionError at the end of get().
             */
            private final int id;

            SwitchingProvider(ApplicationComponentImpl applicationComponentImpl, int id) {
                this.applicationComponentImpl = applicationComponentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Cases 0, 2, 15 and 16 return WorkerAssistedFactory objects whose create() builds
                // a new worker on each call; the other cases build one app or network object.
                // Example chain: the first apiServiceProvider.get() runs case 3, which pulls case
                // 4, which pulls case 5 (needing case 6 and, through the interceptor, case 1) and
                // case 7.
                switch(id) {
                    case 0: // CredoLabWorker
                        return (T) new WorkerAssistedFactory() {

                            @Override
                            public CredoLabWorker create(Context context, WorkerParameters parameters) {
                                // The application is fetched as each worker is created, not when
                                // the factory is built, so the factory object holds no reference
                                // to it.
                                return new CredoLabWorker(context, parameters, applicationComponentImpl.applicationProvider.get());
                            }
                        };

                    case 1:
                        // Takes the Context from ApplicationContextModule and passes it to
                        // AppProvider.asFibeApplication, which yields the FibeApplication; this is
                        // the graph's single source of the application object.
                        return (T) AppProvider.INSTANCE.asFibeApplication(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.applicationModule));

                    case 2: // DataLakeWorker
                        return (T) new WorkerAssistedFactory() {

                            @Override
                            public DataLakeWorker create(Context context, WorkerParameters parameters) {
                                // Each DataLakeWorker gets a new ApiRepository from
                                // createApiClient(), so two workers never share a repository
                                // wrapper, though both reach the same cached services.
                                return new DataLakeWorker(context, parameters, applicationComponentImpl.createApiClient());
                            }
                        };

                    case 3:
                        // On first use this runs the whole first network chain; later calls to
                        // createRepository() read the cached service and run nothing.
                        return (T) NetworkModule.INSTANCE.provideApiService(applicationComponentImpl.retrofitProvider.get());

                    case 4:
                        // Reads the same cached client and converter as case 9, so both Retrofit
                        // instances of the first chain use one OkHttpClient object and one
                        // converter object.
                        return (T) NetworkModule.INSTANCE.provideRetrofit(applicationComponentImpl.okHttpClientProvider.get(), applicationComponentImpl.converterFactoryProvider.get());

                    case 5:
                        // The logging interceptor and a new app.di HeaderInterceptor go into the
                        // first client; because this case runs once under DoubleCheck,
                        // createRequestFactory() is also called once.
                        return (T) NetworkModule.INSTANCE.provideOkHttpClient(applicationComponentImpl.networkConfigProvider.get(), applicationComponentImpl.createRequestFactory());

                    case 6:
                        // Logging interceptor for the first client only; the second client gets
                        // its own from case 13.
                        return (T) NetworkModule.INSTANCE.createLoggingInterceptor();

                    case 7:
                        // Gson converter for the Retrofit instances of cases 4 and 9.
                        return (T) NetworkModule.INSTANCE.createGsonConverterFactory();

                    case 8:
                        // Second ApiService, built from the Retrofit of case 9 rather than case 4.
                        return (T) NetworkModule.INSTANCE.createApiService(applicationComponentImpl.secondRetrofitProvider.get());

                    case 9:
                        // Same client and converter as case 4 but a separate Retrofit from
                        // provideSwapiRetrofit, giving a second Retrofit configuration over one
                        // HTTP client.
                        return (T) NetworkModule.INSTANCE.provideSwapiRetrofit(applicationComponentImpl.okHttpClientProvider.get(), applicationComponentImpl.converterFactoryProvider.get());

                    case 10:
                        // Head of the third chain. Example: the first dataSourceProvider.get()
                        // runs case 10, then 11, which needs case 12 (case 13 plus a new app.di2
                        // interceptor) and case 14.
                        return (T) ApiServiceProvider.provideApiService(applicationComponentImpl.thirdRetrofitProvider.get());

                    case 11:
                        // Separate Retrofit on the second client and second converter; no object
                        // from the first chain is touched here.
                        return (T) ResponseConverterProvider.provideResponseConverter(applicationComponentImpl.secondOkHttpClientProvider.get(), applicationComponentImpl.secondConverterFactoryProvider.get());

                    case 12:
                        // Second OkHttp client, from its own logging interceptor and the app.di2
                        // header interceptor built by createDataHelper().
                        return (T) HttpClientProvider.provideHttpClient(applicationComponentImpl.serializerProvider.get(), applicationComponentImpl.createDataHelper());

                    case 13:
                        // Logging interceptor for the second client, made by ConfigProvider with
                        // no inputs.
                        return (T) ConfigProvider.provideConfig();

                    case 14:
                        // Gson converter for the third Retrofit, made by SessionStoreProvider with
                        // no inputs.
                        return (T) SessionStoreProvider.provideSessionStore();

                    case 15: // DataSyncWorker
                        return (T) new WorkerAssistedFactory() {

                            @Override
                            public DataSyncWorker create(Context context, WorkerParameters parameters) {
                                // DataSyncWorker takes only the context and parameters WorkManager
                                // passes in, no graph objects, so creating it triggers no
                                // provider.
                                return new DataSyncWorker(context, parameters);
                            }
                        };

                    case 16: // MasterKeysWorker
                        return (T) new WorkerAssistedFactory() {

                            @Override
                            public MasterKeysWorker create(Context context, WorkerParameters parameters) {
                                // MasterKeysWorker gets the cached application plus a new
                                // ApiRepository per worker, so the first such worker may trigger
                                // all three network chains if no view model has yet.
                                return new MasterKeysWorker(context, parameters, applicationComponentImpl.applicationProvider.get(), applicationComponentImpl.createApiClient());
                            }
                        };

                    case 17:
                        // The ApiCoroutineScope that sessionStoreProvider caches, so every reader
                        // shares the scope made on first access.
                        return (T) AppProvider.INSTANCE.provideHelper();

                    // Reached only with an id outside 0 to 17, which initialize() never passes.
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Takes no inputs, so build() has no requirement to check; each build() starts a new retained
     * component over the shared application graph.
     */
    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        
        private final ApplicationComponentImpl applicationComponentImpl;

        private ActivityRetainedCBuilder(ApplicationComponentImpl applicationComponentImpl) {
            this.applicationComponentImpl = applicationComponentImpl;
        }

        @Override
        public ActivityRetainedC build() {
            return new ActivityRetainedCImpl(applicationComponentImpl);
        }
    }

    /**
     * The graph Hilt keeps across configuration changes of one activity; it holds the retained
     * lifecycle and hands out activity builders that carry it down to the view-model builders.
     */
    private static final class ActivityRetainedCImpl extends ActivityRetainedC {
        
        private final ApplicationComponentImpl applicationComponentImpl;
        
        private final ActivityRetainedCImpl activityRetainedCImpl = this;
        
        /**
         * Wrapped in DoubleCheck, so getActivityRetainedLifecycle() returns one lifecycle object
         * for the life of this component.
         */
        private Provider<ActivityRetainedLifecycle> lifecycleProvider;

        /**
         * initialize() runs last in the constructor, so the lifecycle provider exists before any
         * caller can ask for it.
         */
        private ActivityRetainedCImpl(ApplicationComponentImpl applicationComponentImpl) {
            this.applicationComponentImpl = applicationComponentImpl;
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(applicationComponentImpl, activityRetainedCImpl, 0));
        }

        /**
         * The first call creates the lifecycle via case 0; later calls return the cached object.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycleProvider.get();
        }

        /**
         * Activity components built from here carry this retained component into every
         * ViewModelCBuilder they create.
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(applicationComponentImpl, activityRetainedCImpl);
        }

        /**
         * Only id 0 has a case; initialize() passes nothing else, so the default branch is reached
         * only if a new id is added without a case.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            
            private final ApplicationComponentImpl applicationComponentImpl;
            
            private final ActivityRetainedCImpl activityRetainedCImpl;
            
            private final int id;

            SwitchingProvider(ApplicationComponentImpl applicationComponentImpl,
                    ActivityRetainedCImpl activityRetainedCImpl, int id) {
                this.applicationComponentImpl = applicationComponentImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0:
                        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Requires the Activity before build(): activity(...) throws NullPointerException on null, and
     * build() throws IllegalStateException if activity(...) was never called.
     */
    private static final class ActivityCBuilder implements ActivityComponentBuilder {
        
        private final ApplicationComponentImpl applicationComponentImpl;
        
        private final ActivityRetainedCImpl activityRetainedCImpl;

        private Activity activity;

        private ActivityCBuilder(ApplicationComponentImpl applicationComponentImpl,
                ActivityRetainedCImpl activityRetainedCImpl) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        /**
         * Each build() makes a new ActivityCImpl tied to this builder's two parent components.
         */
        @Override
        public ActivityC build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(applicationComponentImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * Per-activity graph. Its inject methods have empty bodies, so injecting an activity sets no
     * fields; its work is to supply view-model factory parts and fragment builders.
     */
    private static final class ActivityCImpl extends ActivityC {
        
        private final ApplicationComponentImpl applicationComponentImpl;
        
        private final ActivityRetainedCImpl activityRetainedCImpl;
        
        private final ActivityCImpl activityCImpl = this;

        private ActivityCImpl(ApplicationComponentImpl applicationComponentImpl,
                ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;


        }

        /**
         * Empty body: an activity passed here has nothing set on it, and the same holds for every
         * activity inject overload below.
         */
        @Override
        public void inject(PermissionActivity activity) {
        }

        @Override
        public void inject(ReferEarnActivity activity) {
        }

        @Override
        public void inject(CreditCardActivity activity) {
        }

        @Override
        public void inject(FaqActivity activity) {
        }

        @Override
        public void inject(LimitEnhanceActivity activity) {
        }

        @Override
        public void inject(ProfileActivity activity) {
        }

        @Override
        public void inject(OnboardingActivity activity) {
        }

        @Override
        public void inject(MainActivity activity) {
        }

        @Override
        public void inject(LoginActivity activity) {
        }

        @Override
        public void inject(JourneyActivity activity) {
        }

        @Override
        public void inject(GiftVoucherActivity activity) {
        }

        @Override
        public void inject(LoanStatementActivity activity) {
        }

        @Override
        public void inject(EngagementActivity activity) {
        }

        @Override
        public void inject(AboutUsActivity activity) {
        }

        @Override
        public void inject(DashboardActivity activity) {
        }

        @Override
        public void inject(CheckoutActivity activity) {
        }

        @Override
        public void inject(SplashScreenActivity activity) {
        }

        @Override
        public void inject(SettingsActivity activity) {
        }

        @Override
        public void inject(InstantCashActivity activity) {
        }

        @Override
        public void inject(RepaymentActivity activity) {
        }

        /**
         * Each call returns a new builder carrying this activity component, so fragments built
         * from it reach the same activity-level view-model factory.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(applicationComponentImpl, activityRetainedCImpl, activityCImpl);
        }

        /**
         * The name set decides which ViewModel classes Hilt builds through the ViewModelCBuilder;
         * a class absent from the set is left to the default factory. A new builder is passed on
         * each call, and each view model creation then builds its own ViewModelCImpl from it.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(applicationComponentImpl, activityRetainedCImpl));
        }

        /**
         * A new view model builder on each call, as getHiltInternalFactoryFactory() makes; the
         * activities' view model factory asks for it together with the keys.
         */
        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelCBuilder(applicationComponentImpl, activityRetainedCImpl);
        }

        /**
         * Must list exactly the keys of ViewModelCImpl.getHiltViewModelMap(); both currently hold
         * the same 61 names in the same order. A name here but not in the map would send a class
         * to Hilt with no provider to find; a name only in the map would never be used. The set is
         * rebuilt on every call.
         */
        public Set<String> getViewModelKeys() {
            return SetBuilder.<String>newSetBuilder(61).add("com.obdetra.android.enagagement.viewmodels.ObneNiaViewModel").add("com.obdetra.android.viewmodels.ApplicationProcessViewModel").add("com.obdetra.android.viewmodels.ApplyRefererCodeViewModel").add("com.obdetra.android.viewmodels.AutoDebitViewModel").add("com.obdetra.android.viewmodels.BankStatementViewModel").add("com.obdetra.android.viewmodels.CancelLoanViewModel").add("com.obdetra.android.viewmodels.CashJourneyVewModel").add("com.obdetra.android.viewmodels.CashLoanStatusViewModel").add("com.obdetra.android.credit_card.viewmodels.CcACPEnquiryViewModel").add("com.obdetra.android.credit_card.viewmodels.CcActivateOnlineModeViewModel").add("com.obdetra.android.credit_card.viewmodels.CcActivatePhysicalCardViewModel").add("com.obdetra.android.credit_card.viewmodels.CcAuthenticationViewModel").add("com.obdetra.android.credit_card.viewmodels.CcCardStatusCheckViewModel").add("com.obdetra.android.credit_card.viewmodels.CcDashboardViewModel").add("com.obdetra.android.credit_card.viewmodels.CcEnquiryUpdateViewModel").add("com.obdetra.android.credit_card.viewmodels.CcLimitDetailsViewModel").add("com.obdetra.android.credit_card.viewmodels.CcOnboardingViewModel").add("com.obdetra.android.credit_card.viewmodels.CcOtpVerificationViewModel").add("com.obdetra.android.credit_card.viewmodels.CcRewardSectionViewModel").add("com.obdetra.android.credit_card.viewmodels.CcStatementViewModel").add("com.obdetra.android.viewmodels.CheckoutViewModel").add("com.obdetra.android.viewmodels.ChooseTenureViewModel").add("com.obdetra.android.enagagement.viewmodels.CoinsDetailsViewModel").add("com.obdetra.android.enagagement.viewmodels.CoinsVoucherHistoryViewModel").add("com.obdetra.android.viewmodels.DashboardViewModel").add("com.obdetra.android.viewmodels.DocumentDownloadViewModel").add("com.obdetra.android.viewmodels.GalneZaViewModel").add("com.obdetra.android.enagagement.viewmodels.FortuneWheelViewModel").add("com.obdetra.android.viewmodels.FullScreenPopUpViewModel").add("com.obdetra.android.viewmodels.GiftCardViewModel").add("com.obdetra.android.viewmodels.ItrViewModel").add("com.obdetra.android.viewmodels.KycJourneyViewModel").add("com.obdetra.android.enagagement.viewmodels.LevelUpgradeViewModel").add("com.obdetra.android.viewmodels.LimitEnhanceViewModel").add("com.obdetra.android.viewmodels.LoanCreationViewModel").add("com.obdetra.android.viewmodels.LoanStatementDetailsViewModel").add("com.obdetra.android.viewmodels.LoanStatementViewModel").add("com.obdetra.android.viewmodels.LoginViewModel").add("com.obdetra.android.credit_card.viewmodels.MarketingScreenViewModel").add("com.obdetra.android.enagagement.viewmodels.MilestoneViewModel").add("com.obdetra.android.enagagement.viewmodels.MyFibeViewModel").add("com.obdetra.android.viewmodels.MyProfileViewModel").add("com.obdetra.android.viewmodels.NpsViewModel").add("com.obdetra.android.enagagement.viewmodels.OfferDetailViewModel").add("com.obdetra.android.viewmodels.OnlinePerfiosViewModel").add("com.obdetra.android.viewmodels.OtpVerificationViewModel").add("com.obdetra.android.viewmodels.PermissionViewModel").add("com.obdetra.android.viewmodels.PlaceAutoCompleteViewModel").add("com.obdetra.android.viewmodels.ReferDetailsViewModel").add("com.obdetra.android.viewmodels.ReferEarnViewModel").add("com.obdetra.android.viewmodels.RepaymentCustomerLevelViewModel").add("com.obdetra.android.viewmodels.RepaymentOptionViewModel").add("com.obdetra.android.viewmodels.SalaryMissingViewModel").add("com.obdetra.android.viewmodels.SelfEmpConsentViewModel").add("com.obdetra.android.viewmodels.SocialLoginViewModel").add("com.obdetra.android.viewmodels.SplashViewModel").add("com.obdetra.android.viewmodels.SuspendJourneyViewModel").add("com.obdetra.android.viewmodels.SuspendReasonsViewModel").add("com.obdetra.android.viewmodels.VideoKYCViewModel").add("com.obdetra.android.viewmodels.VoiceBotViewModel").add("com.obdetra.android.enagagement.viewmodels.VouchersAndCouponsViewModel").build();
        }

        /**
         * Hilt sets both the SavedStateHandle and the ViewModelLifecycle before build(); a null
         * argument to either setter throws NullPointerException, and a missing one makes build()
         * throw IllegalStateException.
         */
        private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
            
            private final ApplicationComponentImpl applicationComponentImpl;
            
            private final ActivityRetainedCImpl activityRetainedCImpl;

            /**
             * Stays null until savedStateHandle(...) is called; build() checks this field and
             * viewModelLifecycle before creating the component.
             */
            private SavedStateHandle savedStateHandle;

            private ViewModelLifecycle viewModelLifecycle;

            private ViewModelCBuilder(ApplicationComponentImpl applicationComponentImpl,
                    ActivityRetainedCImpl activityRetainedCImpl) {
                this.applicationComponentImpl = applicationComponentImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
            }

            @Override
            public ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
                this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
                return this;
            }

            @Override
            public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
                this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
                return this;
            }

            /**
             * Each build gives a new ViewModelCImpl with fresh SwitchingProviders, so nothing made
             * at view-model scope outlives the one view model it was built for.
             */
            @Override
            public ViewModelC build() {
                Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
                Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
                return new ViewModelCImpl(applicationComponentImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
            }
        }

        /**
         * Carries all three parent components down to the fragment graph; the fragment must be
         * set, non-null, before build().
         */
        private static final class FragmentCBuilder implements FragmentComponentBuilder {
            
            private final ApplicationComponentImpl applicationComponentImpl;
            
            private final ActivityRetainedCImpl activityRetainedCImpl;
            
            private final ActivityCImpl activityCImpl;

            /**
             * Set by fragment(...) and checked by build(); build() throws IllegalStateException
             * while it is still null.
             */
            private Fragment fragment;

            private FragmentCBuilder(ApplicationComponentImpl applicationComponentImpl,
                    ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
                this.applicationComponentImpl = applicationComponentImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.activityCImpl = activityCImpl;
            }

            @Override
            public FragmentCBuilder fragment(Fragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
                return this;
            }

            @Override
            public FragmentC build() {
                Preconditions.checkBuilderRequirement(fragment, Fragment.class);
                return new FragmentCImpl(applicationComponentImpl, activityRetainedCImpl, activityCImpl, fragment);
            }
        }

        /**
         * Per-fragment graph. Like the activity graph, its inject overloads have empty bodies, so
         * nothing is set on the fragment.
         */
        private static final class FragmentCImpl extends FragmentC {
            
            private final ApplicationComponentImpl applicationComponentImpl;
            
            private final ActivityRetainedCImpl activityRetainedCImpl;
            
            private final ActivityCImpl activityCImpl;
            
            private final FragmentCImpl fragmentCImpl = this;

            private FragmentCImpl(ApplicationComponentImpl applicationComponentImpl,
                    ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                    Fragment fragmentParam) {
                this.applicationComponentImpl = applicationComponentImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.activityCImpl = activityCImpl;


            }

            /**
             * Delegates to the host activity's component, so a fragment uses the same name set and
             * gets a new ViewModelCBuilder wired to the same retained component; fragment and
             * activity view models come from identical providers.
             */
            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                return activityCImpl.getHiltInternalFactoryFactory();
            }

            /**
             * Empty body; the same holds for every fragment overload that follows, including those
             * named injectFragment.
             */
            @Override
            public void inject(com.obdetra.android.ui.main.views.fragments.AddressFragment fragment) {
            }

            @Override
            public void inject(com.obdetra.android.ui.main.views.fragments.ApplicationProcessFragment2 fragment) {
            }

            @Override
            public void inject(app.bottomsheet.ApplyRefererCodeSheet fragment) {
            }

            @Override
            public void inject(com.obdetra.android.ui.main.views.fragments.AutoDebitDocumentFragment fragment) {
            }

            @Override
            public void inject(com.obdetra.android.ui.main.views.fragments.AutoDebitFragment fragment) {
            }

            @Override
            public void inject(com.obdetra.android.ui.main.views.fragments.BankStatementFragment fragment) {
            }

            @Override
            public void inject(app.galneza.BureauAddressDialog fragment) {
            }

            @Override
            public void inject(app.ui.hilt.CancelLoanFragment fragment) {
            }

            @Override
            public void inject(app.cashback.CardLimitDetailsFragment fragment) {
            }

            @Override
            public void inject(com.obdetra.android.ui.main.views.fragments.CashLoanStatusFragment fragment) {
            }

            @Override
            public void inject(app.cashback.CashbackFragment fragment) {
            }

            @Override
            public void inject(com.obdetra.android.credit_card.views.fragments.CcControlsFragment fragment) {
            }

            @Override
            public void inject(app.cashback.CcDashboardFragment fragment) {
            }

            /**
             * Named injectFragment to match the FragmentC method it overrides; it behaves like the
             * inject overloads and sets nothing.
             */
            @Override
            public void injectFragment(com.obdetra.android.ui.main.views.fragments.CheckoutAcknowledgementFragment fragment) {
            }

            @Override
            public void inject(com.obdetra.android.ui.main.views.fragments.CheckoutFragment fragment) {
            }

            @Override
            public void inject(app.ui.hilt.CheckoutListFragment fragment) {
            }

            @Override
            public void inject(com.obdetra.android.ui.main.views.fragments.CheckoutPaymentModeFragment fragment) {
            }

            @Override
            public void inject(com.obdetra.android.ui.main.views.fragments.ChooseTenureFragment fragment) {
            }

            @Override
            public void inject(app.obnenia.CoinHistoryFragment fragment) {
            }

            @Override
            public void inject(app.obnenia.CoinsVoucherHistoryFragment fragment) {
            }

            @Override
            public void inject(app.ui.hilt.ComponentV2 fragment) {
            }

            @Override
            public void inject(com.obdetra.android.ui.main.views.fragments.ConsentPreviewFragment fragment) {
            }

            @Override
            public void inject(app.cashback.CreditCardMarketingFragment fragment) {
            }

            @Override
            public void inject(app.ui.hilt.DashboardFragment fragment) {
            }

            @Override
            public void injectFragment(app.ui.hilt.DashboardFragment2 fragment) {
            }

            @Override
            public void inject(app.cashback.DetailComponent fragment) {
            }

            @Override
            public void inject(app.cashback.DialogComponent fragment) {
            }

            @Override
            public void inject(app.galneza.DocumentDownloadSheet fragment) {
            }

            @Override
            public void injectFragment(com.obdetra.android.ui.main.views.fragments.DocumentUploadFragment fragment) {
            }

            @Override
            public void inject(com.obdetra.android.ui.main.views.fragments.DocumentUploadFragment2 fragment) {
            }

            @Override
            public void inject(app.cashback.EmiStatusFragment fragment) {
            }

            @Override
            public void inject(com.obdetra.android.ui.main.views.fragments.EmploymentDetailsFragment fragment) {
            }

            @Override
            public void inject(app.obnenia.EngagementDashboardFragment fragment) {
            }

            @Override
            public void inject(app.spinwheel.FortuneWheelDialog fragment) {
            }

            @Override
            public void inject(app.cashback.FragmentComponentJ fragment) {
            }

            @Override
            public void inject(app.cashback.FragmentComponentR fragment) {
            }

            @Override
            public void inject(app.cashback.ArchiveComponent fragment) {
            }

            @Override
            public void inject(app.cashback.FragmentComponentT fragment) {
            }

            @Override
            public void inject(app.cashback.FragmentComponentW fragment) {
            }

            @Override
            public void inject(app.cashback.FragmentComponentZ fragment) {
            }

            @Override
            public void inject(app.ack.FullScreenPopUpDialog fragment) {
            }

            @Override
            public void inject(app.galneza.GalneZaDialog fragment) {
            }

            @Override
            public void inject(app.galneza.GalneZaFragment fragment) {
            }

            @Override
            public void inject(app.obnenia.HistoryFragment fragment) {
            }

            @Override
            public void inject(com.obdetra.android.ui.main.views.fragments.ItrDocumentFragment fragment) {
            }

            @Override
            public void inject(com.obdetra.android.ui.main.views.fragments.KycJourneyFragment fragment) {
            }

            @Override
            public void inject(app.obnenia.LevelUpgradeFragment fragment) {
            }

            @Override
            public void inject(com.obdetra.android.ui.main.views.fragments.LimitEnhanceConsentFragment fragment) {
            }

            @Override
            public void inject(com.obdetra.android.ui.main.views.fragments.LimitEnhanceFragment fragment) {
            }

            @Override
            public void inject(com.obdetra.android.ui.main.views.fragments.LoanConfirmationFragment fragment) {
            }

            @Override
            public void inject(app.ui.hilt.LoanDetailsFragment fragment) {
            }

            @Override
            public void inject(app.ui.hilt.LoanStatementDetailsFragment fragment) {
            }

            @Override
            public void inject(app.galneza.LoanStatementFilterSheet fragment) {
            }

            @Override
            public void inject(app.ui.hilt.LoanStatementFragment fragment) {
            }

            @Override
            public void injectFragment(app.ui.hilt.LoginFragment fragment) {
            }

            @Override
            public void inject(app.cashback.MenuComponent fragment) {
            }

            @Override
            public void inject(app.obnenia.MilestoneFragment fragment) {
            }

            @Override
            public void inject(app.ui.hilt.MyProfileFragment fragment) {
            }

            @Override
            public void inject(app.galneza.NpsFeedbackDialog fragment) {
            }

            @Override
            public void inject(app.galneza.NpsThankYouSheet fragment) {
            }

            @Override
            public void inject(app.galneza.NpsRatingBottomSheet fragment) {
            }

            @Override
            public void inject(app.galneza.NpsSuggestionBottomSheet fragment) {
            }

            @Override
            public void inject(app.obnenia.ObneNiaFragment fragment) {
            }

            @Override
            public void inject(app.obnenia.OffersFragment fragment) {
            }

            @Override
            public void inject(app.cashback.PanelComponent fragment) {
            }

            @Override
            public void inject(app.ui.hilt.PayLaterFragment fragment) {
            }

            @Override
            public void injectFragment(com.obdetra.android.ui.main.views.fragments.PaymentStatusFragment fragment) {
            }

            @Override
            public void inject(app.cashback.PastStatementFragment fragment) {
            }

            @Override
            public void inject(com.obdetra.android.ui.main.views.fragments.PendingDocumentsFragment fragment) {
            }

            @Override
            public void inject(com.obdetra.android.ui.main.views.fragments.PerfiosWebFragment fragment) {
            }

            @Override
            public void inject(app.ui.hilt.ReferEarnFragment fragment) {
            }

            @Override
            public void inject(app.ui.hilt.ReferEarnFragment2 fragment) {
            }

            @Override
            public void inject(app.ui.hilt.ReferEarnFragmentFactory fragment) {
            }

            @Override
            public void inject(app.ui.hilt.ReferYourOfficeFragment fragment) {
            }

            @Override
            public void inject(app.ui.hilt.RepayStatusFragment fragment) {
            }

            @Override
            public void injectFragment(app.ui.hilt.RepaymentFragment fragment) {
            }

            @Override
            public void inject(app.ui.hilt.RepaymentFragment2 fragment) {
            }

            @Override
            public void inject(app.ui.hilt.RepaymentPaymentModesFragment fragment) {
            }

            @Override
            public void inject(app.obnenia.RewardsFragment fragment) {
            }

            @Override
            public void inject(app.galneza.SalaryInputSheet fragment) {
            }

            @Override
            public void inject(com.obdetra.android.ui.main.views.fragments.SalaryMissingFragment fragment) {
            }

            @Override
            public void inject(app.cashback.SettingsComponent fragment) {
            }

            @Override
            public void inject(app.cashback.SheetComponent fragment) {
            }

            @Override
            public void inject(app.ui.hilt.SocialLoginFragment fragment) {
            }

            @Override
            public void inject(app.cashback.ToolbarComponent fragment) {
            }

            @Override
            public void injectFragment(com.obdetra.android.ui.main.views.fragments.VideoKycAcknowledgementFragment fragment) {
            }

            @Override
            public void inject(com.obdetra.android.ui.main.views.fragments.VoiceBotFragment fragment) {
            }

            @Override
            public void inject(app.ui.hilt.VoucherFragment fragment) {
            }

            @Override
            public void inject(com.obdetra.android.ui.main.views.fragments.WorkEmailVerificationFragment fragment) {
            }
        }

        /**
         * One instance per view model creation. Its providers are plain SwitchingProviders with no
         * caching, so each get() builds a new view model; Hilt calls the matching provider once
         * per creation and the ViewModelStore keeps the result.
         */
        private static final class ViewModelCImpl extends ViewModelC {
            
            private final ApplicationComponentImpl applicationComponentImpl;
            
            private final ActivityRetainedCImpl activityRetainedCImpl;
            
            private final ViewModelCImpl viewModelCImpl = this;
            
            /**
             * Each of these fields ties one view-model class to a switch case; the number passed
             * in initialize() is the case that builds it, from 0 for this field up to 60 for
             * vouchersAndCouponsViewModelProvider.
             */
            private Provider<ObneNiaViewModel> obneNiaViewModelProvider;

            private Provider<ApplicationProcessViewModel> applicationProcessViewModelProvider;

            private Provider<ApplyRefererCodeViewModel> applyRefererCodeViewModelProvider;

            private Provider<AutoDebitViewModel> autoDebitViewModelProvider;

            private Provider<BankStatementViewModel> bankStatementViewModelProvider;

            private Provider<CancelLoanViewModel> cancelLoanViewModelProvider;

            private Provider<CashJourneyVewModel> cashJourneyVewModelProvider;

            private Provider<CashLoanStatusViewModel> cashLoanStatusViewModelProvider;

            private Provider<CcACPEnquiryViewModel> ccACPEnquiryViewModelProvider;

            private Provider<CcActivateOnlineModeViewModel> ccActivateOnlineModeViewModelProvider;

            private Provider<CcActivatePhysicalCardViewModel> ccActivatePhysicalCardViewModelProvider;

            private Provider<CcAuthenticationViewModel> ccAuthenticationViewModelProvider;

            private Provider<CcCardStatusCheckViewModel> ccCardStatusCheckViewModelProvider;

            private Provider<CcDashboardViewModel> ccDashboardViewModelProvider;

            private Provider<CcEnquiryUpdateViewModel> ccEnquiryUpdateViewModelProvider;

            private Provider<CcLimitDetailsViewModel> ccLimitDetailsViewModelProvider;

            private Provider<CcOnboardingViewModel> ccOnboardingViewModelProvider;

            private Provider<CcOtpVerificationViewModel> ccOtpVerificationViewModelProvider;

            private Provider<CcRewardSectionViewModel> ccRewardSectionViewModelProvider;

            private Provider<CcStatementViewModel> ccStatementViewModelProvider;

            private Provider<CheckoutViewModel> checkoutViewModelProvider;

            private Provider<ChooseTenureViewModel> chooseTenureViewModelProvider;

            private Provider<CoinsDetailsViewModel> coinsDetailsViewModelProvider;

            private Provider<CoinsVoucherHistoryViewModel> coinsVoucherHistoryViewModelProvider;

            private Provider<DashboardViewModel> dashboardViewModelProvider;

            private Provider<DocumentDownloadViewModel> documentDownloadViewModelProvider;

            private Provider<GalneZaViewModel> galneZaViewModelProvider;

            private Provider<FortuneWheelViewModel> fortuneWheelViewModelProvider;

            private Provider<FullScreenPopUpViewModel> fullScreenPopUpViewModelProvider;

            private Provider<GiftCardViewModel> giftCardViewModelProvider;

            private Provider<ItrViewModel> itrViewModelProvider;

            private Provider<KycJourneyViewModel> kycJourneyViewModelProvider;

            private Provider<LevelUpgradeViewModel> levelUpgradeViewModelProvider;

            private Provider<LimitEnhanceViewModel> limitEnhanceViewModelProvider;

            private Provider<LoanCreationViewModel> loanCreationViewModelProvider;

            private Provider<LoanStatementDetailsViewModel> loanStatementDetailsViewModelProvider;

            private Provider<LoanStatementViewModel> loanStatementViewModelProvider;

            private Provider<LoginViewModel> loginViewModelProvider;

            private Provider<MarketingScreenViewModel> marketingScreenViewModelProvider;

            private Provider<MilestoneViewModel> milestoneViewModelProvider;

            private Provider<MyFibeViewModel> myFibeViewModelProvider;

            private Provider<MyProfileViewModel> myProfileViewModelProvider;

            private Provider<NpsViewModel> npsViewModelProvider;

            private Provider<OfferDetailViewModel> offerDetailViewModelProvider;

            private Provider<OnlinePerfiosViewModel> onlinePerfiosViewModelProvider;

            private Provider<OtpVerificationViewModel> otpVerificationViewModelProvider;

            private Provider<PermissionViewModel> permissionViewModelProvider;

            private Provider<PlaceAutoCompleteViewModel> placeAutoCompleteViewModelProvider;

            private Provider<ReferDetailsViewModel> referDetailsViewModelProvider;

            private Provider<ReferEarnViewModel> referEarnViewModelProvider;

            private Provider<RepaymentCustomerLevelViewModel> repaymentCustomerLevelViewModelProvider;

            private Provider<RepaymentOptionViewModel> repaymentOptionViewModelProvider;

            private Provider<SalaryMissingViewModel> salaryMissingViewModelProvider;

            private Provider<SelfEmpConsentViewModel> selfEmpConsentViewModelProvider;

            private Provider<SocialLoginViewModel> socialLoginViewModelProvider;

            private Provider<SplashViewModel> splashViewModelProvider;

            private Provider<SuspendJourneyViewModel> suspendJourneyViewModelProvider;

            private Provider<SuspendReasonsViewModel> suspendReasonsViewModelProvider;

            private Provider<VideoKYCViewModel> videoKYCViewModelProvider;

            private Provider<VoiceBotViewModel> voiceBotViewModelProvider;

            private Provider<VouchersAndCouponsViewModel> vouchersAndCouponsViewModelProvider;

            /**
             * The handle and lifecycle arrive from ViewModelCBuilder, already checked non-null,
             * and go to initialize(); the provider fields must be set before getHiltViewModelMap()
             * is read.
             */
            private ViewModelCImpl(ApplicationComponentImpl applicationComponentImpl,
                    ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
                    ViewModelLifecycle viewModelLifecycleParam) {
                this.applicationComponentImpl = applicationComponentImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;

                initialize(savedStateHandleParam, viewModelLifecycleParam);

            }

            /**
             * Wraps the shared data source from the application component in a new CcApiRepository
             * on each call.
             */
            private CcApiRepository createDataSource() {
                return new CcApiRepository(applicationComponentImpl.dataSourceProvider.get());
            }

            /**
             * Rebuilt on every call, so each credit-card view model receives its own use case and
             * its own CcApiRepository over the same application-level data source.
             */
            private ApiProvider createUseCase() {
                return new ApiProvider(createDataSource());
            }

            /**
             * Assigns ids 0 to 60 in the same order as the map and the name set, which makes
             * pairings easy to check: the third map entry, ApplyRefererCodeViewModel, uses
             * applyRefererCodeViewModelProvider, whose id 2 selects case 2.
             */
            private void initialize(final SavedStateHandle savedStateHandleParam,
                    final ViewModelLifecycle viewModelLifecycleParam) {
                this.obneNiaViewModelProvider = new SwitchingProvider<ObneNiaViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 0);
                this.applicationProcessViewModelProvider = new SwitchingProvider<ApplicationProcessViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 1);
                this.applyRefererCodeViewModelProvider = new SwitchingProvider<ApplyRefererCodeViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 2);
                this.autoDebitViewModelProvider = new SwitchingProvider<AutoDebitViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 3);
                this.bankStatementViewModelProvider = new SwitchingProvider<BankStatementViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 4);
                this.cancelLoanViewModelProvider = new SwitchingProvider<CancelLoanViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 5);
                this.cashJourneyVewModelProvider = new SwitchingProvider<CashJourneyVewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 6);
                this.cashLoanStatusViewModelProvider = new SwitchingProvider<CashLoanStatusViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 7);
                this.ccACPEnquiryViewModelProvider = new SwitchingProvider<CcACPEnquiryViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 8);
                this.ccActivateOnlineModeViewModelProvider = new SwitchingProvider<CcActivateOnlineModeViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 9);
                this.ccActivatePhysicalCardViewModelProvider = new SwitchingProvider<CcActivatePhysicalCardViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 10);
                this.ccAuthenticationViewModelProvider = new SwitchingProvider<CcAuthenticationViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 11);
                this.ccCardStatusCheckViewModelProvider = new SwitchingProvider<CcCardStatusCheckViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 12);
                this.ccDashboardViewModelProvider = new SwitchingProvider<CcDashboardViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 13);
                this.ccEnquiryUpdateViewModelProvider = new SwitchingProvider<CcEnquiryUpdateViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 14);
                this.ccLimitDetailsViewModelProvider = new SwitchingProvider<CcLimitDetailsViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 15);
                this.ccOnboardingViewModelProvider = new SwitchingProvider<CcOnboardingViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 16);
                this.ccOtpVerificationViewModelProvider = new SwitchingProvider<CcOtpVerificationViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 17);
                this.ccRewardSectionViewModelProvider = new SwitchingProvider<CcRewardSectionViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 18);
                this.ccStatementViewModelProvider = new SwitchingProvider<CcStatementViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 19);
                this.checkoutViewModelProvider = new SwitchingProvider<CheckoutViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 20);
                this.chooseTenureViewModelProvider = new SwitchingProvider<ChooseTenureViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 21);
                this.coinsDetailsViewModelProvider = new SwitchingProvider<CoinsDetailsViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 22);
                this.coinsVoucherHistoryViewModelProvider = new SwitchingProvider<CoinsVoucherHistoryViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 23);
                this.dashboardViewModelProvider = new SwitchingProvider<DashboardViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 24);
                this.documentDownloadViewModelProvider = new SwitchingProvider<DocumentDownloadViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 25);
                this.galneZaViewModelProvider = new SwitchingProvider<GalneZaViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 26);
                this.fortuneWheelViewModelProvider = new SwitchingProvider<FortuneWheelViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 27);
                this.fullScreenPopUpViewModelProvider = new SwitchingProvider<FullScreenPopUpViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 28);
                this.giftCardViewModelProvider = new SwitchingProvider<GiftCardViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 29);
                this.itrViewModelProvider = new SwitchingProvider<ItrViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 30);
                this.kycJourneyViewModelProvider = new SwitchingProvider<KycJourneyViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 31);
                this.levelUpgradeViewModelProvider = new SwitchingProvider<LevelUpgradeViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 32);
                this.limitEnhanceViewModelProvider = new SwitchingProvider<LimitEnhanceViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 33);
                this.loanCreationViewModelProvider = new SwitchingProvider<LoanCreationViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 34);
                this.loanStatementDetailsViewModelProvider = new SwitchingProvider<LoanStatementDetailsViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 35);
                this.loanStatementViewModelProvider = new SwitchingProvider<LoanStatementViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 36);
                this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 37);
                this.marketingScreenViewModelProvider = new SwitchingProvider<MarketingScreenViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 38);
                this.milestoneViewModelProvider = new SwitchingProvider<MilestoneViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 39);
                this.myFibeViewModelProvider = new SwitchingProvider<MyFibeViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 40);
                this.myProfileViewModelProvider = new SwitchingProvider<MyProfileViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 41);
                this.npsViewModelProvider = new SwitchingProvider<NpsViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 42);
                this.offerDetailViewModelProvider = new SwitchingProvider<OfferDetailViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 43);
                this.onlinePerfiosViewModelProvider = new SwitchingProvider<OnlinePerfiosViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 44);
                this.otpVerificationViewModelProvider = new SwitchingProvider<OtpVerificationViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 45);
                this.permissionViewModelProvider = new SwitchingProvider<PermissionViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 46);
                this.placeAutoCompleteViewModelProvider = new SwitchingProvider<PlaceAutoCompleteViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 47);
                this.referDetailsViewModelProvider = new SwitchingProvider<ReferDetailsViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 48);
                this.referEarnViewModelProvider = new SwitchingProvider<ReferEarnViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 49);
                this.repaymentCustomerLevelViewModelProvider = new SwitchingProvider<RepaymentCustomerLevelViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 50);
                this.repaymentOptionViewModelProvider = new SwitchingProvider<RepaymentOptionViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 51);
                this.salaryMissingViewModelProvider = new SwitchingProvider<SalaryMissingViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 52);
                this.selfEmpConsentViewModelProvider = new SwitchingProvider<SelfEmpConsentViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 53);
                this.socialLoginViewModelProvider = new SwitchingProvider<SocialLoginViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 54);
                this.splashViewModelProvider = new SwitchingProvider<SplashViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 55);
                this.suspendJourneyViewModelProvider = new SwitchingProvider<SuspendJourneyViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 56);
                this.suspendReasonsViewModelProvider = new SwitchingProvider<SuspendReasonsViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 57);
                this.videoKYCViewModelProvider = new SwitchingProvider<VideoKYCViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 58);
                this.voiceBotViewModelProvider = new SwitchingProvider<VoiceBotViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 59);
                this.vouchersAndCouponsViewModelProvider = new SwitchingProvider<VouchersAndCouponsViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 60);
            }

            /**
             * Hilt looks up the requested class name here after getViewModelKeys() has routed the
             * class to this component. The raw casts let the typed providers stand as
             * Provider<ViewModel> values; the map is rebuilt per call but holds the same provider
             * objects.
             */
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
                // Sized for the exact entry count. Adding a view model needs a new field, an id in
                // initialize(), a case in the switch, an entry here and a name in
                // getViewModelKeys().
                return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(61)
                        .put("com.obdetra.android.enagagement.viewmodels.ObneNiaViewModel", ((Provider) obneNiaViewModelProvider))
                        .put("com.obdetra.android.viewmodels.ApplicationProcessViewModel", ((Provider) applicationProcessViewModelProvider))
                        .put("com.obdetra.android.viewmodels.ApplyRefererCodeViewModel", ((Provider) applyRefererCodeViewModelProvider))
                        .put("com.obdetra.android.viewmodels.AutoDebitViewModel", ((Provider) autoDebitViewModelProvider))
                        .put("com.obdetra.android.viewmodels.BankStatementViewModel", ((Provider) bankStatementViewModelProvider))
                        .put("com.obdetra.android.viewmodels.CancelLoanViewModel", ((Provider) cancelLoanViewModelProvider))
                        .put("com.obdetra.android.viewmodels.CashJourneyVewModel", ((Provider) cashJourneyVewModelProvider))
                        .put("com.obdetra.android.viewmodels.CashLoanStatusViewModel", ((Provider) cashLoanStatusViewModelProvider))
                        .put("com.obdetra.android.credit_card.viewmodels.CcACPEnquiryViewModel", ((Provider) ccACPEnquiryViewModelProvider))
                        .put("com.obdetra.android.credit_card.viewmodels.CcActivateOnlineModeViewModel", ((Provider) ccActivateOnlineModeViewModelProvider))
                        .put("com.obdetra.android.credit_card.viewmodels.CcActivatePhysicalCardViewModel", ((Provider) ccActivatePhysicalCardViewModelProvider))
                        .put("com.obdetra.android.credit_card.viewmodels.CcAuthenticationViewModel", ((Provider) ccAuthenticationViewModelProvider))
                        .put("com.obdetra.android.credit_card.viewmodels.CcCardStatusCheckViewModel", ((Provider) ccCardStatusCheckViewModelProvider))
                        .put("com.obdetra.android.credit_card.viewmodels.CcDashboardViewModel", ((Provider) ccDashboardViewModelProvider))
                        .put("com.obdetra.android.credit_card.viewmodels.CcEnquiryUpdateViewModel", ((Provider) ccEnquiryUpdateViewModelProvider))
                        .put("com.obdetra.android.credit_card.viewmodels.CcLimitDetailsViewModel", ((Provider) ccLimitDetailsViewModelProvider))
                        .put("com.obdetra.android.credit_card.viewmodels.CcOnboardingViewModel", ((Provider) ccOnboardingViewModelProvider))
                        .put("com.obdetra.android.credit_card.viewmodels.CcOtpVerificationViewModel", ((Provider) ccOtpVerificationViewModelProvider))
                        .put("com.obdetra.android.credit_card.viewmodels.CcRewardSectionViewModel", ((Provider) ccRewardSectionViewModelProvider))
                        .put("com.obdetra.android.credit_card.viewmodels.CcStatementViewModel", ((Provider) ccStatementViewModelProvider))
                        .put("com.obdetra.android.viewmodels.CheckoutViewModel", ((Provider) checkoutViewModelProvider))
                        .put("com.obdetra.android.viewmodels.ChooseTenureViewModel", ((Provider) chooseTenureViewModelProvider))
                        .put("com.obdetra.android.enagagement.viewmodels.CoinsDetailsViewModel", ((Provider) coinsDetailsViewModelProvider))
                        .put("com.obdetra.android.enagagement.viewmodels.CoinsVoucherHistoryViewModel", ((Provider) coinsVoucherHistoryViewModelProvider))
                        .put("com.obdetra.android.viewmodels.DashboardViewModel", ((Provider) dashboardViewModelProvider))
                        .put("com.obdetra.android.viewmodels.DocumentDownloadViewModel", ((Provider) documentDownloadViewModelProvider))
                        .put("com.obdetra.android.viewmodels.GalneZaViewModel", ((Provider) galneZaViewModelProvider))
                        .put("com.obdetra.android.enagagement.viewmodels.FortuneWheelViewModel", ((Provider) fortuneWheelViewModelProvider))
                        .put("com.obdetra.android.viewmodels.FullScreenPopUpViewModel", ((Provider) fullScreenPopUpViewModelProvider))
                        .put("com.obdetra.android.viewmodels.GiftCardViewModel", ((Provider) giftCardViewModelProvider))
                        .put("com.obdetra.android.viewmodels.ItrViewModel", ((Provider) itrViewModelProvider))
                        .put("com.obdetra.android.viewmodels.KycJourneyViewModel", ((Provider) kycJourneyViewModelProvider))
                        .put("com.obdetra.android.enagagement.viewmodels.LevelUpgradeViewModel", ((Provider) levelUpgradeViewModelProvider))
                        .put("com.obdetra.android.viewmodels.LimitEnhanceViewModel", ((Provider) limitEnhanceViewModelProvider))
                        .put("com.obdetra.android.viewmodels.LoanCreationViewModel", ((Provider) loanCreationViewModelProvider))
                        .put("com.obdetra.android.viewmodels.LoanStatementDetailsViewModel", ((Provider) loanStatementDetailsViewModelProvider))
                        .put("com.obdetra.android.viewmodels.LoanStatementViewModel", ((Provider) loanStatementViewModelProvider))
                        .put("com.obdetra.android.viewmodels.LoginViewModel", ((Provider) loginViewModelProvider))
                        .put("com.obdetra.android.credit_card.viewmodels.MarketingScreenViewModel", ((Provider) marketingScreenViewModelProvider))
                        .put("com.obdetra.android.enagagement.viewmodels.MilestoneViewModel", ((Provider) milestoneViewModelProvider))
                        .put("com.obdetra.android.enagagement.viewmodels.MyFibeViewModel", ((Provider) myFibeViewModelProvider))
                        .put("com.obdetra.android.viewmodels.MyProfileViewModel", ((Provider) myProfileViewModelProvider))
                        .put("com.obdetra.android.viewmodels.NpsViewModel", ((Provider) npsViewModelProvider))
                        .put("com.obdetra.android.enagagement.viewmodels.OfferDetailViewModel", ((Provider) offerDetailViewModelProvider))
                        .put("com.obdetra.android.viewmodels.OnlinePerfiosViewModel", ((Provider) onlinePerfiosViewModelProvider))
                        .put("com.obdetra.android.viewmodels.OtpVerificationViewModel", ((Provider) otpVerificationViewModelProvider))
                        .put("com.obdetra.android.viewmodels.PermissionViewModel", ((Provider) permissionViewModelProvider))
                        .put("com.obdetra.android.viewmodels.PlaceAutoCompleteViewModel", ((Provider) placeAutoCompleteViewModelProvider))
                        .put("com.obdetra.android.viewmodels.ReferDetailsViewModel", ((Provider) referDetailsViewModelProvider))
                        .put("com.obdetra.android.viewmodels.ReferEarnViewModel", ((Provider) referEarnViewModelProvider))
                        .put("com.obdetra.android.viewmodels.RepaymentCustomerLevelViewModel", ((Provider) repaymentCustomerLevelViewModelProvider))
                        .put("com.obdetra.android.viewmodels.RepaymentOptionViewModel", ((Provider) repaymentOptionViewModelProvider))
                        .put("com.obdetra.android.viewmodels.SalaryMissingViewModel", ((Provider) salaryMissingViewModelProvider))
                        .put("com.obdetra.android.viewmodels.SelfEmpConsentViewModel", ((Provider) selfEmpConsentViewModelProvider))
                        .put("com.obdetra.android.viewmodels.SocialLoginViewModel", ((Provider) socialLoginViewModelProvider))
                        .put("com.obdetra.android.viewmodels.SplashViewModel", ((Provider) splashViewModelProvider))
                        .put("com.obdetra.android.viewmodels.SuspendJourneyViewModel", ((Provider) suspendJourneyViewModelProvider))
                        .put("com.obdetra.android.viewmodels.SuspendReasonsViewModel", ((Provider) suspendReasonsViewModelProvider))
                        .put("com.obdetra.android.viewmodels.VideoKYCViewModel", ((Provider) videoKYCViewModelProvider))
                        .put("com.obdetra.android.viewmodels.VoiceBotViewModel", ((Provider) voiceBotViewModelProvider))
                        .put("com.obdetra.android.enagagement.viewmodels.VouchersAndCouponsViewModel", ((Provider) vouchersAndCouponsViewModelProvider))
                        .build();
            }

            /**
             * Builds view models by id, reading application-level providers through
             * applicationComponentImpl and the credit-card helpers through viewModelCImpl.
             */
            private static final class SwitchingProvider<T> implements Provider<T> {
                
                private final ApplicationComponentImpl applicationComponentImpl;
                
                private final ActivityRetainedCImpl activityRetainedCImpl;
                
                private final ViewModelCImpl viewModelCImpl;
                
                private final int id;

                SwitchingProvider(ApplicationComponentImpl applicationComponentImpl,
                        ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl,
                        int id) {
                    this.applicationComponentImpl = applicationComponentImpl;
                    this.activityRetainedCImpl = activityRetainedCImpl;
                    this.viewModelCImpl = viewModelCImpl;
                    this.id = id;
                }

                @SuppressWarnings("unchecked")
                @Override
                public T get() {
                    // Most cases take createApiClient() plus the application; most credit-card
                    // cases take viewModelCImpl.createUseCase() instead; a few take both or an
                    // extra item. Example: case 13 gets an ApiRepository over RemoteDataSource
                    // (both ApiServices and the encrypted data source) and an ApiProvider over
                    // CcApiRepository (the encrypted data source only), both ending at the same
                    // cached EncryptedApiService.
                    switch (id) {
                        case 0: // ObneNiaViewModel 
                        // createApiClient() reaches apiServiceProvider, secondApiServiceProvider
                        // and dataSourceProvider, so whichever view model or worker first calls it
                        // pays for all three network chains; later ones get the cached services.
                        return (T) new ObneNiaViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 1: // ApplicationProcessViewModel 
                        // Gets the shared ApiCoroutineScope as a third argument;
                        // SelfEmpConsentViewModel in case 53 receives the very same scope object.
                        return (T) new ApplicationProcessViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get(), applicationComponentImpl.sessionStoreProvider.get());

                        case 2: // ApplyRefererCodeViewModel 
                        return (T) new ApplyRefererCodeViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 3: // AutoDebitViewModel 
                        return (T) new AutoDebitViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 4: // BankStatementViewModel 
                        return (T) new BankStatementViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 5: // CancelLoanViewModel 
                        return (T) new CancelLoanViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 6: // CashJourneyVewModel 
                        return (T) new CashJourneyVewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 7: // CashLoanStatusViewModel 
                        return (T) new CashLoanStatusViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 8: // CcACPEnquiryViewModel 
                        // Credit-card path: createUseCase() gives an ApiProvider over a new
                        // CcApiRepository that reaches only the encrypted data source, not the two
                        // ApiServices, so creating this view model first runs only the third
                        // network chain.
                        return (T) new CcACPEnquiryViewModel(viewModelCImpl.createUseCase(), applicationComponentImpl.applicationProvider.get());

                        case 9: // CcActivateOnlineModeViewModel 
                        return (T) new CcActivateOnlineModeViewModel(viewModelCImpl.createUseCase(), applicationComponentImpl.applicationProvider.get());

                        case 10: // CcActivatePhysicalCardViewModel 
                        return (T) new CcActivatePhysicalCardViewModel(viewModelCImpl.createUseCase(), applicationComponentImpl.applicationProvider.get());

                        case 11: // CcAuthenticationViewModel 
                        return (T) new CcAuthenticationViewModel(viewModelCImpl.createUseCase(), applicationComponentImpl.applicationProvider.get());

                        case 12: // CcCardStatusCheckViewModel 
                        // Unlike most credit-card view models, this one takes an ApiRepository
                        // from createApiClient() and no use case, so its calls go through
                        // RemoteDataSource.
                        return (T) new CcCardStatusCheckViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 13: // CcDashboardViewModel 
                        // Argument order is use case, application, then api client; case 17 puts
                        // the api client first, so constructor order differs between these view
                        // models.
                        return (T) new CcDashboardViewModel(viewModelCImpl.createUseCase(), applicationComponentImpl.applicationProvider.get(),applicationComponentImpl.createApiClient());

                        case 14: // CcEnquiryUpdateViewModel 
                        return (T) new CcEnquiryUpdateViewModel(viewModelCImpl.createUseCase(), applicationComponentImpl.applicationProvider.get());

                        case 15: // CcLimitDetailsViewModel 
                        // Same three kinds of argument as case 13, in the same order, each newly
                        // built for this view model.
                        return (T) new CcLimitDetailsViewModel(viewModelCImpl.createUseCase(), applicationComponentImpl.applicationProvider.get(), applicationComponentImpl.createApiClient());

                        case 16: // CcOnboardingViewModel 
                        // Takes the plain ApiRepository path, like case 12, rather than a use
                        // case.
                        return (T) new CcOnboardingViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 17: // CcOtpVerificationViewModel 
                        // Receives both data paths, api client first, then use case, then
                        // application; each wrapper is new for this view model while the services
                        // below are shared.
                        return (T) new CcOtpVerificationViewModel(applicationComponentImpl.createApiClient(), viewModelCImpl.createUseCase(), applicationComponentImpl.applicationProvider.get());

                        case 18: // CcRewardSectionViewModel 
                        return (T) new CcRewardSectionViewModel(viewModelCImpl.createUseCase(),applicationComponentImpl.applicationProvider.get());

                        case 19: // CcStatementViewModel 
                        return (T) new CcStatementViewModel(viewModelCImpl.createUseCase(), applicationComponentImpl.applicationProvider.get());

                        case 20: // CheckoutViewModel 
                        return (T) new CheckoutViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 21: // ChooseTenureViewModel 
                        return (T) new ChooseTenureViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 22: // CoinsDetailsViewModel 
                        return (T) new CoinsDetailsViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 23: // CoinsVoucherHistoryViewModel 
                        return (T) new CoinsVoucherHistoryViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 24: // DashboardViewModel 
                        return (T) new DashboardViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 25: // DocumentDownloadViewModel 
                        return (T) new DocumentDownloadViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 26: // GalneZaViewModel 
                        return (T) new GalneZaViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 27: // FortuneWheelViewModel 
                        return (T) new FortuneWheelViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 28: // FullScreenPopUpViewModel 
                        return (T) new FullScreenPopUpViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 29: // GiftCardViewModel 
                        return (T) new GiftCardViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 30: // ItrViewModel 
                        return (T) new ItrViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 31: // KycJourneyViewModel 
                        return (T) new KycJourneyViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 32: // LevelUpgradeViewModel 
                        return (T) new LevelUpgradeViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 33: // LimitEnhanceViewModel 
                        return (T) new LimitEnhanceViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 34: // LoanCreationViewModel 
                        return (T) new LoanCreationViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 35: // LoanStatementDetailsViewModel 
                        return (T) new LoanStatementDetailsViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 36: // LoanStatementViewModel 
                        return (T) new LoanStatementViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 37: // LoginViewModel 
                        return (T) new LoginViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 38: // MarketingScreenViewModel 
                        return (T) new MarketingScreenViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 39: // MilestoneViewModel 
                        return (T) new MilestoneViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 40:
                        // Built like most cases, from a new ApiRepository and the cached
                        // application.
                        return (T) new MyFibeViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 41: // MyProfileViewModel 
                        // createApiClient() and createRepository() each build their own
                        // repository, so MyProfileViewModel receives two different RemoteDataSource objects
                        // over the same services and data source.
                        return (T) new MyProfileViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.createRepository(), applicationComponentImpl.applicationProvider.get());

                        case 42: // NpsViewModel 
                        return (T) new NpsViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 43: // OfferDetailViewModel 
                        return (T) new OfferDetailViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 44: // OnlinePerfiosViewModel 
                        return (T) new OnlinePerfiosViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 45: // OtpVerificationViewModel 
                        return (T) new OtpVerificationViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 46: // PermissionViewModel 
                        return (T) new PermissionViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 47: // PlaceAutoCompleteViewModel 
                        return (T) new PlaceAutoCompleteViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 48: // ReferDetailsViewModel 
                        return (T) new ReferDetailsViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 49: // ReferEarnViewModel 
                        return (T) new ReferEarnViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 50: // RepaymentCustomerLevelViewModel 
                        return (T) new RepaymentCustomerLevelViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 51: // RepaymentOptionViewModel 
                        // The only case with no repository argument; creating
                        // RepaymentOptionViewModel reads just the application provider and
                        // triggers none of the network chains.
                        return (T) new RepaymentOptionViewModel(applicationComponentImpl.applicationProvider.get());

                        case 52: // SalaryMissingViewModel 
                        return (T) new SalaryMissingViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 53: // SelfEmpConsentViewModel 
                        // Receives the same cached ApiCoroutineScope as case 1, along with a new
                        // ApiRepository and the application.
                        return (T) new SelfEmpConsentViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get(), applicationComponentImpl.sessionStoreProvider.get());

                        case 54: // SocialLoginViewModel 
                        return (T) new SocialLoginViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 55: // SplashViewModel 
                        return (T) new SplashViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 56: // SuspendJourneyViewModel 
                        return (T) new SuspendJourneyViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 57: // SuspendReasonsViewModel 
                        return (T) new SuspendReasonsViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 58: // VideoKYCViewModel 
                        return (T) new VideoKYCViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 59: // VoiceBotViewModel 
                        return (T) new VoiceBotViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 60: // VouchersAndCouponsViewModel 
                        // Last case; ids stop at 60, matching the 61 entries in both the map and
                        // the name set.
                        return (T) new VouchersAndCouponsViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        // Reached only for an id outside 0 to 60; initialize() passes each of
                        // those ids once and nothing else.
                        default: throw new AssertionError(id);
                    }
                }
            }
        }
    }
}
