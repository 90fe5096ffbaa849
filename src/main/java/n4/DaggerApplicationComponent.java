package n4;

import app.cashback.f1_2;
import app.cashback.g2_2;
import app.cashback.v0_2;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.i0_2;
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
import com.obdetra.android.ui.main.views.fragments.b1_2;
import com.obdetra.android.ui.main.views.fragments.d1_2;
import com.obdetra.android.ui.main.views.fragments.f0_2;
import com.obdetra.android.ui.main.views.fragments.r0_2;
import com.obdetra.android.ui.main.views.fragments.x0_2;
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

import app.di.n_2;

import f4.p_2;
import f4.r_2;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import okhttp3.d0_2;

import app.galneza.a2_2;
import app.galneza.k0_2;
import app.galneza.n1_2;

import pi.c0_2;

import app.ui.hilt.d6_2;
import app.ui.hilt.f6_2;
import app.ui.hilt.g4_2;
import app.ui.hilt.h6_2;
import app.ui.hilt.j4_2;
import app.ui.hilt.m4_2;
import app.ui.hilt.n5_2;
import app.ui.hilt.p5_2;
import app.ui.hilt.r5_2;
import app.ui.hilt.s6_2;
import app.ui.hilt.t0_2;
import app.ui.hilt.u5_2;
import app.ui.hilt.v2_2;
import app.ui.hilt.v4_2;
import app.ui.hilt.w5_2;
import app.ui.hilt.x4_2;
import app.ui.hilt.y5_2;
import app.ui.hilt.z4_2;

import w3.t_2;
import w3.v_2;
import w3.x_2;
import w3.z_2;

import app.card.model.a0_2;
import app.card.model.a1_2;
import app.card.model.b2_2;
import app.card.model.c1_2;
import app.card.model.d2_2;
import app.card.model.e0_2;
import app.card.model.e1_2;
import app.card.model.g1_2;
import app.card.model.h0_2;
import app.card.model.i1_2;
import app.card.model.j0_2;
import app.card.model.k1_2;
import app.card.model.l0_2;
import app.card.model.m1_2;
import app.card.model.n0_2;
import app.card.model.o1_2;
import app.card.model.o_2;
import app.card.model.p0_2;
import app.card.model.q1_2;
import app.card.model.q_2;
import app.card.model.s0_2;
import app.card.model.s1_2;
import app.card.model.s_2;
import app.card.model.u0_2;
import app.card.model.u_2;
import app.card.model.v1_2;
import app.card.model.w0_2;
import app.card.model.w_2;
import app.card.model.x1_2;
import app.card.model.y0_2;
import app.card.model.y_2;
import app.card.model.z1_2;

import app.bottomsheet.m0_2;

/**
 * Root of the object graph: application-wide bindings live in ApplicationComponentImpl, and
 * activity, fragment and view model components are created from it on demand, each holding
 * references back to its parents.
 */
public final class DaggerApplicationComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private cg.a_2 applicationModule;

        private Builder() {
        }

        /**
         * Returns this builder so the call can be chained straight into build().
         */
        public Builder applicationModule(cg.a_2 applicationModule) {
            this.applicationModule = fg.d_2.b(applicationModule);
            return this;
        }

        /**
         * The module is the only input the component takes, and case 1 of the application
         * SwitchingProvider reads it to produce the FibeApplication that most bindings depend on,
         * so applicationModule(...) must be called before build(). The module and its class are
         * both handed to the check that runs before construction.
         */
        public j_2 build() {
            fg.d_2.a(applicationModule, cg.a_2.class);
            return new ApplicationComponentImpl(applicationModule);
        }
    }

    /**
     * Holds one provider field per application-level binding. Helpers named create... build a
     * fresh object on every call instead of going through a provider field.
     */
    private static final class ApplicationComponentImpl extends j_2 {
        
        /**
         * This field initializer runs before the constructor body, so initialize() can already
         * pass a non-null component to each SwitchingProvider it creates.
         */
        private final ApplicationComponentImpl applicationComponentImpl = this;

        private final cg.a_2 applicationModule;
        
        private mg.a_2<c0_2> retrofitProvider;

        private mg.a_2<wh.a_2> serializerProvider;

        private mg.a_2<t3.a_2> dataSourceProvider;

        private mg.a_2<Object> dataSyncWorkerFactoryProvider;

        private mg.a_2<Object> masterKeysWorkerFactoryProvider;

        private mg.a_2<c0_2> secondRetrofitProvider;

        private mg.a_2<t4.c_2> sessionStoreProvider;

        private mg.a_2<l4.a_2> secondApiServiceProvider;

        private mg.a_2<Object> dataLakeWorkerFactoryProvider;

        private mg.a_2<c0_2> thirdRetrofitProvider;

        private mg.a_2<FibeApplication> applicationProvider;

        private mg.a_2<l4.a_2> apiServiceProvider;

        private mg.a_2<Object> credoLabWorkerFactoryProvider;

        private mg.a_2<qi.a_2> converterFactoryProvider;

        private mg.a_2<wh.a_2> networkConfigProvider;

        private mg.a_2<d0_2> okHttpClientProvider;

        private mg.a_2<d0_2> secondOkHttpClientProvider;

        private mg.a_2<qi.a_2> secondConverterFactoryProvider;

        /**
         * initialize() must run inside the constructor. Every SwitchingProvider reads sibling
         * provider fields only when its get() is called, so any get() made before initialize()
         * finishes would find those fields still null.
         */
        private ApplicationComponentImpl(cg.a_2 applicationModuleParam) {
            this.applicationModule = applicationModuleParam;
            initialize(applicationModuleParam);
        }

        /**
         * Builds a new helper from the application on each call; its only caller is case 12, the
         * second OkHttp client.
         */
        private s3.a_2 createDataHelper() {
            return new s3.a_2(applicationProvider.get());
        }

        /**
         * Returns a new repository on each call. The two API services and the data source it wraps
         * come from the shared provider fields, so only the wrapper is new. Example: two view
         * models created one after the other get two separate c4.b_2 objects over the same three
         * underlying dependencies.
         */
        private c4.b_2 createRepository() {
            return new c4.b_2(apiServiceProvider.get(), secondApiServiceProvider.get(), dataSourceProvider.get());
        }

        /**
         * Also builds a fresh repository through createRepository(), so every api client has its
         * own repository. Callers that need both an api client and a repository end up with two
         * distinct repository objects.
         */
        private m4.b_2 createApiClient() {
            return new m4.b_2(createRepository());
        }

        /**
         * The request factory is rebuilt on every call and is used only while building the first
         * OkHttp client in case 5.
         */
        private e4.f_2 createRequestFactory() {
            return new e4.f_2(applicationProvider.get());
        }

        /**
         * Rebuilt from the current provider fields each time it is called. This only works after
         * initialize() has assigned all four worker factory providers.
         */
        private e2.a_2 createWorkerFactory() {
            return e2.d_2.a(getWorkerFactoryMap());
        }

        /**
         * The map keys are fully qualified worker class names. A key must match the worker class
         * name exactly, so renaming or moving a worker class without updating its string here
         * leaves that worker without a factory. The size hint 4 equals the number of entries and
         * should change whenever a worker is added or removed.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<String, mg.a_2<e2.b_2<? extends androidx.work.c_2>>> getWorkerFactoryMap() {
            // The providers are declared with element type Object, so each one is cast to the raw
            // type to fit the map's value type. That is why the unchecked and rawtypes warnings
            // are suppressed.
            return fg.c_2.<String, mg.a_2<e2.b_2<? extends androidx.work.c_2>>>b(4)
                    .c("com.obdetra.android.workers.CredoLabWorker",
                            (mg.a_2) credoLabWorkerFactoryProvider)
                    .c("com.obdetra.android.workers.DataLakeWorker",
                            (mg.a_2) dataLakeWorkerFactoryProvider)
                    .c("com.obdetra.android.workers.DataSyncWorker",
                            (mg.a_2) dataSyncWorkerFactoryProvider)
                    .c("com.obdetra.android.workers.MasterKeysWorker",
                            (mg.a_2) masterKeysWorkerFactoryProvider)
                    .a();
        }

        /**
         * Each id passed to a SwitchingProvider selects one case in SwitchingProvider.get(), and
         * every id from 0 to 17 is used exactly once. A new binding needs a new unused id plus a
         * matching case; reusing an id would make two fields produce the same object type, and the
         * unchecked cast in get() would fail only at the point of use. The order of assignments
         * here does not matter for correctness, because no get() runs until all fields are set.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final cg.a_2 applicationModuleParam) {
            this.applicationProvider = fg.b_2.a(new SwitchingProvider<FibeApplication>(applicationComponentImpl, 1));
            // The four worker factory providers (ids 0, 2, 15, 16) are wrapped with a different
            // helper from the other bindings. A new worker factory should follow the worker
            // pattern, not the one used for services.
            this.credoLabWorkerFactoryProvider = fg.f_2.a(new SwitchingProvider<Object>(applicationComponentImpl, 0));
            this.networkConfigProvider = fg.b_2.a(new SwitchingProvider<wh.a_2>(applicationComponentImpl, 6));
            this.okHttpClientProvider = fg.b_2.a(new SwitchingProvider<d0_2>(applicationComponentImpl, 5));
            this.converterFactoryProvider = fg.b_2.a(new SwitchingProvider<qi.a_2>(applicationComponentImpl, 7));
            // Retrofit instance 4 and the second one at id 9 are built from the same OkHttp client
            // and converter factory, through different functions.
            this.retrofitProvider = fg.b_2.a(new SwitchingProvider<c0_2>(applicationComponentImpl, 4));
            this.apiServiceProvider = fg.b_2.a(new SwitchingProvider<l4.a_2>(applicationComponentImpl, 3));
            this.secondRetrofitProvider = fg.b_2.a(new SwitchingProvider<c0_2>(applicationComponentImpl, 9));
            this.secondApiServiceProvider = fg.b_2.a(new SwitchingProvider<l4.a_2>(applicationComponentImpl, 8));
            this.serializerProvider = fg.b_2.a(new SwitchingProvider<wh.a_2>(applicationComponentImpl, 13));
            this.secondOkHttpClientProvider = fg.b_2.a(new SwitchingProvider<d0_2>(applicationComponentImpl, 12));
            this.secondConverterFactoryProvider = fg.b_2.a(new SwitchingProvider<qi.a_2>(applicationComponentImpl, 14));
            // The third Retrofit instance is the only one built on the second OkHttp client and
            // the second converter factory, and the data source at id 10 depends on it.
            this.thirdRetrofitProvider = fg.b_2.a(new SwitchingProvider<c0_2>(applicationComponentImpl, 11));
            this.dataSourceProvider = fg.b_2.a(new SwitchingProvider<t3.a_2>(applicationComponentImpl, 10));
            this.dataLakeWorkerFactoryProvider = fg.f_2.a(new SwitchingProvider<Object>(applicationComponentImpl, 2));
            this.dataSyncWorkerFactoryProvider = fg.f_2.a(new SwitchingProvider<Object>(applicationComponentImpl, 15));
            this.masterKeysWorkerFactoryProvider = fg.f_2.a(new SwitchingProvider<Object>(applicationComponentImpl, 16));
            this.sessionStoreProvider = fg.b_2.a(new SwitchingProvider<t4.c_2>(applicationComponentImpl, 17));
        }

        /**
         * Entry point for injecting the application object. It sets the worker factory on the
         * application and nothing else.
         */
        @Override
        public void a(FibeApplication application) {
            injectFibeApplication(application);
        }

        /**
         * Always returns an empty immutable set; callers cannot add to it.
         */
        @Override
        public Set<Boolean> b() {
            return Collections.<Boolean>emptySet();
        }

        /**
         * Creates a new activity-retained builder on every call. Nothing here keeps or reuses an
         * earlier one.
         */
        @Override
        public ag.b_2 c() {
            return new ActivityRetainedCBuilder(applicationComponentImpl);
        }

        /**
         * Each call builds a new worker factory over the current worker map. Call it only after
         * construction, which the private constructor already guarantees.
         */
        private FibeApplication injectFibeApplication(FibeApplication instance) {
            l_2.a(instance, createWorkerFactory());
            return instance;
        }

        /**
         * A single provider class serves every application-level binding, choosing what to build
         * by the id it was given. The component reference lets each case reach sibling providers
         * and create... helpers at the moment get() is called.
         */
        private static final class SwitchingProvider<T> implements mg.a_2<T> {
            
            private final ApplicationComponentImpl applicationComponentImpl;
            
            private final int id;

            SwitchingProvider(ApplicationComponentImpl applicationComponentImpl, int id) {
                this.applicationComponentImpl = applicationComponentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // The ids here must match those assigned in initialize(). The cast to T is
                // unchecked, so a field whose declared type disagrees with the case it points at
                // compiles cleanly and fails with a ClassCastException at the caller.
                switch(id) {
                    case 0: // CredoLabWorker
                        // Returns a factory rather than a worker. Each call to the factory's
                        // a(...) creates a new CredoLabWorker and reads the application from its
                        // provider at that moment.
                        return (T) new e2.b_2() {

                            @Override
                            public CredoLabWorker a(Context context, WorkerParameters parameters) {
                                return new CredoLabWorker(context, parameters, applicationComponentImpl.applicationProvider.get());
                            }
                        };

                    // Produces the application from the module given to the builder. Cases 0 and
                    // 16, the request factory, the data helper and almost every view model depend
                    // on this binding.
                    case 1:
                        return (T) e4.c_2.a(cg.b_2.a(applicationComponentImpl.applicationModule));

                    case 2: // DataLakeWorker
                        return (T) new e2.b_2() {

                            @Override
                            public DataLakeWorker a(Context context, WorkerParameters parameters) {
                                // Every DataLakeWorker gets its own api client, and with it its
                                // own repository.
                                return new DataLakeWorker(context, parameters, applicationComponentImpl.createApiClient());
                            }
                        };

                    case 3:
                        // The primary API service reads only the first Retrofit instance, id 4.
                        return (T) e4.h_2.a(applicationComponentImpl.retrofitProvider.get());

                    case 4:
                        // Needs the first OkHttp client (5) and the first converter factory (7).
                        return (T) e4.l_2.a(applicationComponentImpl.okHttpClientProvider.get(), applicationComponentImpl.converterFactoryProvider.get());

                    case 5:
                        // The first OkHttp client is built from the network config (6) and a
                        // request factory created on the spot from the application.
                        return (T) e4.j_2.a(applicationComponentImpl.networkConfigProvider.get(), applicationComponentImpl.createRequestFactory());

                    case 6:
                        return (T) n_2.a();

                    case 7:
                        return (T) e4.i_2.a();

                    case 8:
                        // The second API service uses Retrofit id 9. That instance shares its
                        // client and converter with id 4, so the two services differ only in how
                        // each Retrofit instance is built.
                        return (T) e4.k_2.a(applicationComponentImpl.secondRetrofitProvider.get());

                    case 9:
                        return (T) e4.m_2.a(applicationComponentImpl.okHttpClientProvider.get(), applicationComponentImpl.converterFactoryProvider.get());

                    case 10:
                        // The data source reads only the third Retrofit instance. It feeds both
                        // createRepository() and the credit-card use cases in ViewModelCImpl.
                        return (T) s3.c_2.a(applicationComponentImpl.thirdRetrofitProvider.get());

                    case 11:
                        // Uses the second OkHttp client (12) and the second converter factory
                        // (14), never the first ones.
                        return (T) s3.f_2.a(applicationComponentImpl.secondOkHttpClientProvider.get(), applicationComponentImpl.secondConverterFactoryProvider.get());

                    case 12:
                        // The second OkHttp client needs the serializer (13) and a data helper
                        // that is rebuilt on every evaluation of this case.
                        return (T) s3.e_2.a(applicationComponentImpl.serializerProvider.get(), applicationComponentImpl.createDataHelper());

                    case 13:
                        return (T) s3.g_2.a();

                    case 14:
                        return (T) s3.d_2.a();

                    case 15: // DataSyncWorker
                        return (T) new e2.b_2() {

                            @Override
                            public DataSyncWorker a(Context context, WorkerParameters parameters) {
                                // DataSyncWorker takes no dependencies beyond the context and the
                                // worker parameters.
                                return new DataSyncWorker(context, parameters);
                            }
                        };

                    case 16: // MasterKeysWorker
                        return (T) new e2.b_2() {

                            @Override
                            public MasterKeysWorker a(Context context, WorkerParameters parameters) {
                                // MasterKeysWorker gets both the application and a new api client
                                // for each worker instance.
                                return new MasterKeysWorker(context, parameters, applicationComponentImpl.applicationProvider.get(), applicationComponentImpl.createApiClient());
                            }
                        };

                    case 17:
                        return (T) e4.b_2.a();

                    // Only reached if a provider was built with an id that has no case, which
                    // points to a mismatch with initialize().
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Builds the activity-retained component. It carries only the application component, so every
     * retained component shares the same application bindings.
     */
    private static final class ActivityRetainedCBuilder implements ag.b_2 {
        
        private final ApplicationComponentImpl applicationComponentImpl;

        private ActivityRetainedCBuilder(ApplicationComponentImpl applicationComponentImpl) {
            this.applicationComponentImpl = applicationComponentImpl;
        }

        @Override
        public h_2 build() {
            return new ActivityRetainedCImpl(applicationComponentImpl);
        }
    }

    /**
     * Sits between the application and the per-activity components and holds a single provider of
     * its own, id 0.
     */
    private static final class ActivityRetainedCImpl extends h_2 {
        
        private final ApplicationComponentImpl applicationComponentImpl;
        
        private final ActivityRetainedCImpl activityRetainedCImpl = this;
        
        private mg.a_2<wf.a_2> lifecycleProvider;

        private ActivityRetainedCImpl(ApplicationComponentImpl applicationComponentImpl) {
            this.applicationComponentImpl = applicationComponentImpl;
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            this.lifecycleProvider = fg.b_2.a(new SwitchingProvider<wf.a_2>(applicationComponentImpl, activityRetainedCImpl, 0));
        }

        /**
         * Returns whatever the lifecycle provider gives. The provider field itself is created once
         * per retained component, in initialize().
         */
        @Override
        public wf.a_2 a() {
            return lifecycleProvider.get();
        }

        /**
         * Each call creates a new activity builder tied to this retained component.
         */
        @Override
        public ag.a_2 b() {
            return new ActivityCBuilder(applicationComponentImpl, activityRetainedCImpl);
        }

        /**
         * Same id-to-case pattern as the application provider, with only id 0 defined. Any other
         * id throws.
         */
        private static final class SwitchingProvider<T> implements mg.a_2<T> {
            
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
                        return (T) dagger.hilt.android.internal.managers.c_2.a();

                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Collects the Activity before build(); build() refuses to continue without one.
     */
    private static final class ActivityCBuilder implements ag.a_2 {
        
        private final ApplicationComponentImpl applicationComponentImpl;
        
        private final ActivityRetainedCImpl activityRetainedCImpl;

        private Activity activity;

        private ActivityCBuilder(ApplicationComponentImpl applicationComponentImpl,
                ActivityRetainedCImpl activityRetainedCImpl) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder a(Activity activity) {
            this.activity = fg.d_2.b(activity);
            return this;
        }

        @Override
        public g_2 build() {
            fg.d_2.a(activity, Activity.class);
            return new ActivityCImpl(applicationComponentImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * Per-activity component. It keeps references to its parents so that fragment and view model
     * components created from it reach the same application bindings.
     */
    private static final class ActivityCImpl extends g_2 {
        
        private final ApplicationComponentImpl applicationComponentImpl;
        
        private final ActivityRetainedCImpl activityRetainedCImpl;
        
        private final ActivityCImpl activityCImpl = this;

        private ActivityCImpl(ApplicationComponentImpl applicationComponentImpl,
                ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;


        }

        @Override
        public void b(PermissionActivity activity) {
        }

        @Override
        public void c(ReferEarnActivity activity) {
        }

        @Override
        public void d(CreditCardActivity activity) {
        }

        @Override
        public void e(FaqActivity activity) {
        }

        @Override
        public void f(LimitEnhanceActivity activity) {
        }

        @Override
        public void g(ProfileActivity activity) {
        }

        @Override
        public void h(OnboardingActivity activity) {
        }

        @Override
        public void i(MainActivity activity) {
        }

        @Override
        public void j(LoginActivity activity) {
        }

        @Override
        public void k(JourneyActivity activity) {
        }

        @Override
        public void l(GiftVoucherActivity activity) {
        }

        @Override
        public void m(LoanStatementActivity activity) {
        }

        @Override
        public void n(EngagementActivity activity) {
        }

        @Override
        public void o(AboutUsActivity activity) {
        }

        @Override
        public void p(DashboardActivity activity) {
        }

        @Override
        public void q(CheckoutActivity activity) {
        }

        @Override
        public void r(SplashScreenActivity activity) {
        }

        @Override
        public void t(SettingsActivity activity) {
        }

        @Override
        public void u(InstantCashActivity activity) {
        }

        @Override
        public void v(RepaymentActivity activity) {
        }

        /**
         * Each call returns a new fragment builder bound to this activity component.
         */
        @Override
        public ag.c_2 s() {
            return new FragmentCBuilder(applicationComponentImpl, activityRetainedCImpl, activityCImpl);
        }

        /**
         * Pairs the view model key set with a new ViewModelCBuilder on every call. The keys and
         * the map returned by ViewModelCImpl.a() must name the same 61 view models, or a view
         * model could be listed here yet have no provider, or have a provider that is never
         * listed.
         */
        @Override
        public bg.a_2.c_2 a() {
            return bg.b_2.a(getViewModelKeys(), new ViewModelCBuilder(applicationComponentImpl, activityRetainedCImpl));
        }

        /**
         * Built from 61 contributions, and the size hint 61 equals that count. Adding or removing
         * a view model means changing this list, the hint, the provider field, the
         * SwitchingProvider case and the map entry together.
         */
        public Set<String> getViewModelKeys() {
            return fg.e_2.<String>c(61).a(f4.b_2.a()).a(x4.b_2.a()).a(x4.d_2.a()).a(x4.g_2.a()).a(x4.i_2.a()).a(x4.k_2.a()).a(x4.m_2.a()).a(o_2.a()).a(w3.b_2.a()).a(w3.d_2.a()).a(w3.f_2.a()).a(w3.h_2.a()).a(w3.j_2.a()).a(w3.l_2.a()).a(w3.n_2.a()).a(w3.p_2.a()).a(w3.r_2.a()).a(t_2.a()).a(v_2.a()).a(x_2.a()).a(q_2.a()).a(s_2.a()).a(f4.d_2.a()).a(f4.f_2.a()).a(u_2.a()).a(w_2.a()).a(y_2.a()).a(f4.h_2.a()).a(a0_2.a()).a(x4.c0_2.a()).a(e0_2.a()).a(h0_2.a()).a(f4.j_2.a()).a(j0_2.a()).a(l0_2.a()).a(n0_2.a()).a(p0_2.a()).a(s0_2.a()).a(z_2.a()).a(f4.l_2.a()).a(f4.n_2.a()).a(u0_2.a()).a(w0_2.a()).a(p_2.a()).a(y0_2.a()).a(a1_2.a()).a(c1_2.a()).a(e1_2.a()).a(g1_2.a()).a(i1_2.a()).a(k1_2.a()).a(m1_2.a()).a(o1_2.a()).a(q1_2.a()).a(s1_2.a()).a(v1_2.a()).a(x1_2.a()).a(z1_2.a()).a(b2_2.a()).a(d2_2.a()).a(r_2.a()).b();
        }

        /**
         * Collects the SavedStateHandle and the view model lifecycle. build() checks both before
         * creating the view model component.
         */
        private static final class ViewModelCBuilder implements ag.d_2 {
            
            private final ApplicationComponentImpl applicationComponentImpl;
            
            private final ActivityRetainedCImpl activityRetainedCImpl;

            private b0_2 savedStateHandle;

            private wf.c_2 viewModelLifecycle;

            private ViewModelCBuilder(ApplicationComponentImpl applicationComponentImpl,
                    ActivityRetainedCImpl activityRetainedCImpl) {
                this.applicationComponentImpl = applicationComponentImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
            }

            @Override
            public ViewModelCBuilder b(b0_2 savedStateHandle) {
                this.savedStateHandle = fg.d_2.b(savedStateHandle);
                return this;
            }

            @Override
            public ViewModelCBuilder a(wf.c_2 viewModelLifecycle) {
                this.viewModelLifecycle = fg.d_2.b(viewModelLifecycle);
                return this;
            }

            /**
             * Both inputs must be set before this point. A new ViewModelCImpl, with a new set of
             * provider fields, is created on every build.
             */
            @Override
            public k_2 build() {
                fg.d_2.a(savedStateHandle, b0_2.class);
                fg.d_2.a(viewModelLifecycle, wf.c_2.class);
                return new ViewModelCImpl(applicationComponentImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
            }
        }

        /**
         * Collects the Fragment before build(); build() checks it and then creates a FragmentCImpl
         * tied to the current activity component.
         */
        private static final class FragmentCBuilder implements ag.c_2 {
            
            private final ApplicationComponentImpl applicationComponentImpl;
            
            private final ActivityRetainedCImpl activityRetainedCImpl;
            
            private final ActivityCImpl activityCImpl;

            private Fragment fragment;

            private FragmentCBuilder(ApplicationComponentImpl applicationComponentImpl,
                    ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
                this.applicationComponentImpl = applicationComponentImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.activityCImpl = activityCImpl;
            }

            @Override
            public FragmentCBuilder a(Fragment fragment) {
                this.fragment = fg.d_2.b(fragment);
                return this;
            }

            @Override
            public i_2 build() {
                fg.d_2.a(fragment, Fragment.class);
                return new FragmentCImpl(applicationComponentImpl, activityRetainedCImpl, activityCImpl, fragment);
            }
        }

        /**
         * Per-fragment component. It keeps references to the application, retained and activity
         * components.
         */
        private static final class FragmentCImpl extends i_2 {
            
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
             * Delegates to the owning activity component, so fragments use the same view model
             * keys and factory path as their activity.
             */
            @Override
            public bg.a_2.c_2 a() {
                return activityCImpl.a();
            }

            @Override
            public void A(j4.x_2 fragment) {
            }

            @Override
            public void A0(w5_2 fragment) {
            }

            @Override
            public void B(a4.i_2 fragment) {
            }

            @Override
            public void B0(p4.k1_2 fragment) {
            }

            @Override
            public void C(v0_2 fragment) {
            }

            @Override
            public void C0(a4.x_2 fragment) {
            }

            @Override
            public void D(i4.f_2 fragment) {
            }

            @Override
            public void D0(com.obdetra.android.ui.main.views.fragments.e1_2 fragment) {
            }

            @Override
            public void E(b1_2 fragment) {
            }

            @Override
            public void E0(com.obdetra.android.ui.main.views.fragments.s_2 fragment) {
            }

            @Override
            public void F(s4.a0_2 fragment) {
            }

            @Override
            public void F0(j4_2 fragment) {
            }

            @Override
            public void G(a4.p0_2 fragment) {
            }

            @Override
            public void G0(x0_2 fragment) {
            }

            @Override
            public void H(j4.c_2 fragment) {
            }

            @Override
            public void H0(a4.i0_2 fragment) {
            }

            @Override
            public void I(j4.h0_2 fragment) {
            }

            @Override
            public void I0(h6_2 fragment) {
            }

            @Override
            public void J(s4.p0_2 fragment) {
            }

            @Override
            public void J0(v4_2 fragment) {
            }

            @Override
            public void K(a4.s0_2 fragment) {
            }

            @Override
            public void K0(a4.k_2 fragment) {
            }

            @Override
            public void L(a5.g_2 fragment) {
            }

            @Override
            public void L0(z4_2 fragment) {
            }

            @Override
            public void M(j4.j_2 fragment) {
            }

            @Override
            public void M0(com.obdetra.android.ui.main.views.fragments.y_2 fragment) {
            }

            @Override
            public void N(y3.j_2 fragment) {
            }

            @Override
            public void N0(com.obdetra.android.ui.main.views.fragments.m_2 fragment) {
            }

            @Override
            public void O(x4_2 fragment) {
            }

            @Override
            public void O0(m4_2 fragment) {
            }

            @Override
            public void P(a4.g_2 fragment) {
            }

            @Override
            public void P0(d1_2 fragment) {
            }

            @Override
            public void Q(a4.b_2 fragment) {
            }

            @Override
            public void Q0(com.obdetra.android.ui.main.views.fragments.l0_2 fragment) {
            }

            @Override
            public void R(p5_2 fragment) {
            }

            @Override
            public void R0(p4.h0_2 fragment) {
            }

            @Override
            public void S(y3.b_2 fragment) {
            }

            @Override
            public void S0(u5_2 fragment) {
            }

            @Override
            public void T(n1_2 fragment) {
            }

            @Override
            public void T0(v2_2 fragment) {
            }

            @Override
            public void U(z4.p0_2 fragment) {
            }

            @Override
            public void U0(j4.m_2 fragment) {
            }

            @Override
            public void V(com.obdetra.android.ui.main.views.fragments.n_2 fragment) {
            }

            @Override
            public void V0(s4.e0_2 fragment) {
            }

            @Override
            public void W(s4.r_2 fragment) {
            }

            @Override
            public void W0(p4.c0_2 fragment) {
            }

            @Override
            public void X(s4.l0_2 fragment) {
            }

            @Override
            public void X0(n5_2 fragment) {
            }

            @Override
            public void Y(t0_2 fragment) {
            }

            @Override
            public void Y0(m0_2 fragment) {
            }

            @Override
            public void Z(j4.g_2 fragment) {
            }

            @Override
            public void Z0(a4.a1_2 fragment) {
            }

            @Override
            public void a0(f1_2 fragment) {
            }

            @Override
            public void b(com.obdetra.android.ui.main.views.fragments.u_2 fragment) {
            }

            @Override
            public void b0(a5.e_2 fragment) {
            }

            @Override
            public void c(com.obdetra.android.ui.main.views.fragments.r_2 fragment) {
            }

            @Override
            public void c0(g2_2 fragment) {
            }

            @Override
            public void d(p4.v1_2 fragment) {
            }

            @Override
            public void d0(com.obdetra.android.ui.main.views.fragments.l_2 fragment) {
            }

            @Override
            public void e(j4.j0_2 fragment) {
            }

            @Override
            public void e0(a2_2 fragment) {
            }

            @Override
            public void f(com.obdetra.android.ui.main.views.fragments.k_2 fragment) {
            }

            @Override
            public void f0(r5_2 fragment) {
            }

            @Override
            public void g(com.obdetra.android.ui.main.views.fragments.w_2 fragment) {
            }

            @Override
            public void g0(com.obdetra.android.ui.main.views.fragments.j0_2 fragment) {
            }

            @Override
            public void h(AutoDebitFragment fragment) {
            }

            @Override
            public void h0(com.obdetra.android.ui.main.views.fragments.j_2 fragment) {
            }

            @Override
            public void i(com.obdetra.android.ui.main.views.fragments.f1_2 fragment) {
            }

            @Override
            public void i0(p4.v_2 fragment) {
            }

            @Override
            public void j(a4.c0_2 fragment) {
            }

            @Override
            public void j0(CheckoutPaymentModeFragment fragment) {
            }

            @Override
            public void k(p4.b1_2 fragment) {
            }

            @Override
            public void k0(d6_2 fragment) {
            }

            @Override
            public void l(k0_2 fragment) {
            }

            @Override
            public void l0(a4.k0_2 fragment) {
            }

            @Override
            public void m(p4.e1_2 fragment) {
            }

            @Override
            public void m0(a4.a0_2 fragment) {
            }

            @Override
            public void n(p4.z_2 fragment) {
            }

            @Override
            public void n0(com.obdetra.android.ui.main.views.fragments.h_2 fragment) {
            }

            @Override
            public void o(f6_2 fragment) {
            }

            @Override
            public void o0(p4.q1_2 fragment) {
            }

            @Override
            public void p(y5_2 fragment) {
            }

            @Override
            public void p0(com.obdetra.android.ui.main.views.fragments.b_2 fragment) {
            }

            @Override
            public void q(g4_2 fragment) {
            }

            @Override
            public void q0(j4.e_2 fragment) {
            }

            @Override
            public void r(com.obdetra.android.ui.main.views.fragments.k0_2 fragment) {
            }

            @Override
            public void r0(r0_2 fragment) {
            }

            @Override
            public void s(f0_2 fragment) {
            }

            @Override
            public void s0(s6_2 fragment) {
            }

            @Override
            public void t(z4.c_2 fragment) {
            }

            @Override
            public void t0(a4.v_2 fragment) {
            }

            @Override
            public void u(j4.c0_2 fragment) {
            }

            @Override
            public void u0(a4.q_2 fragment) {
            }

            @Override
            public void v(r4.c_2 fragment) {
            }

            @Override
            public void v0(com.obdetra.android.ui.main.views.fragments.h0_2 fragment) {
            }

            @Override
            public void w(a4.t_2 fragment) {
            }

            @Override
            public void w0(com.obdetra.android.ui.main.views.fragments.u0_2 fragment) {
            }

            @Override
            public void x(a4.m_2 fragment) {
            }

            @Override
            public void x0(a4.d_2 fragment) {
            }

            @Override
            public void y(com.obdetra.android.ui.main.views.fragments.i0_2 fragment) {
            }

            @Override
            public void y0(com.obdetra.android.ui.main.views.fragments.i_2 fragment) {
            }

            @Override
            public void z(p4.h_2 fragment) {
            }

            @Override
            public void z0(com.obdetra.android.ui.main.views.fragments.o_2 fragment) {
            }
        }

        /**
         * One instance exists per build() of ViewModelCBuilder. The providers are not wrapped, so
         * every get() constructs a new view model with new api clients and use cases.
         */
        private static final class ViewModelCImpl extends k_2 {
            
            private final ApplicationComponentImpl applicationComponentImpl;
            
            private final ActivityRetainedCImpl activityRetainedCImpl;
            
            private final ViewModelCImpl viewModelCImpl = this;
            
            private mg.a_2<ObneNiaViewModel> obneNiaViewModelProvider;

            private mg.a_2<ApplicationProcessViewModel> applicationProcessViewModelProvider;

            private mg.a_2<ApplyRefererCodeViewModel> applyRefererCodeViewModelProvider;

            private mg.a_2<AutoDebitViewModel> autoDebitViewModelProvider;

            private mg.a_2<BankStatementViewModel> bankStatementViewModelProvider;

            private mg.a_2<CancelLoanViewModel> cancelLoanViewModelProvider;

            private mg.a_2<CashJourneyVewModel> cashJourneyVewModelProvider;

            private mg.a_2<CashLoanStatusViewModel> cashLoanStatusViewModelProvider;

            private mg.a_2<CcACPEnquiryViewModel> ccACPEnquiryViewModelProvider;

            private mg.a_2<CcActivateOnlineModeViewModel> ccActivateOnlineModeViewModelProvider;

            private mg.a_2<CcActivatePhysicalCardViewModel> ccActivatePhysicalCardViewModelProvider;

            private mg.a_2<CcAuthenticationViewModel> ccAuthenticationViewModelProvider;

            private mg.a_2<CcCardStatusCheckViewModel> ccCardStatusCheckViewModelProvider;

            private mg.a_2<CcDashboardViewModel> ccDashboardViewModelProvider;

            private mg.a_2<CcEnquiryUpdateViewModel> ccEnquiryUpdateViewModelProvider;

            private mg.a_2<CcLimitDetailsViewModel> ccLimitDetailsViewModelProvider;

            private mg.a_2<CcOnboardingViewModel> ccOnboardingViewModelProvider;

            private mg.a_2<CcOtpVerificationViewModel> ccOtpVerificationViewModelProvider;

            private mg.a_2<CcRewardSectionViewModel> ccRewardSectionViewModelProvider;

            private mg.a_2<CcStatementViewModel> ccStatementViewModelProvider;

            private mg.a_2<CheckoutViewModel> checkoutViewModelProvider;

            private mg.a_2<ChooseTenureViewModel> chooseTenureViewModelProvider;

            private mg.a_2<CoinsDetailsViewModel> coinsDetailsViewModelProvider;

            private mg.a_2<CoinsVoucherHistoryViewModel> coinsVoucherHistoryViewModelProvider;

            private mg.a_2<DashboardViewModel> dashboardViewModelProvider;

            private mg.a_2<DocumentDownloadViewModel> documentDownloadViewModelProvider;

            private mg.a_2<GalneZaViewModel> galneZaViewModelProvider;

            private mg.a_2<FortuneWheelViewModel> fortuneWheelViewModelProvider;

            private mg.a_2<FullScreenPopUpViewModel> fullScreenPopUpViewModelProvider;

            private mg.a_2<GiftCardViewModel> giftCardViewModelProvider;

            private mg.a_2<ItrViewModel> itrViewModelProvider;

            private mg.a_2<KycJourneyViewModel> kycJourneyViewModelProvider;

            private mg.a_2<LevelUpgradeViewModel> levelUpgradeViewModelProvider;

            private mg.a_2<LimitEnhanceViewModel> limitEnhanceViewModelProvider;

            private mg.a_2<LoanCreationViewModel> loanCreationViewModelProvider;

            private mg.a_2<LoanStatementDetailsViewModel> loanStatementDetailsViewModelProvider;

            private mg.a_2<LoanStatementViewModel> loanStatementViewModelProvider;

            private mg.a_2<LoginViewModel> loginViewModelProvider;

            private mg.a_2<MarketingScreenViewModel> marketingScreenViewModelProvider;

            private mg.a_2<MilestoneViewModel> milestoneViewModelProvider;

            private mg.a_2<MyFibeViewModel> myFibeViewModelProvider;

            private mg.a_2<MyProfileViewModel> myProfileViewModelProvider;

            private mg.a_2<NpsViewModel> npsViewModelProvider;

            private mg.a_2<OfferDetailViewModel> offerDetailViewModelProvider;

            private mg.a_2<OnlinePerfiosViewModel> onlinePerfiosViewModelProvider;

            private mg.a_2<OtpVerificationViewModel> otpVerificationViewModelProvider;

            private mg.a_2<PermissionViewModel> permissionViewModelProvider;

            private mg.a_2<PlaceAutoCompleteViewModel> placeAutoCompleteViewModelProvider;

            private mg.a_2<ReferDetailsViewModel> referDetailsViewModelProvider;

            private mg.a_2<ReferEarnViewModel> referEarnViewModelProvider;

            private mg.a_2<RepaymentCustomerLevelViewModel> repaymentCustomerLevelViewModelProvider;

            private mg.a_2<RepaymentOptionViewModel> repaymentOptionViewModelProvider;

            private mg.a_2<SalaryMissingViewModel> salaryMissingViewModelProvider;

            private mg.a_2<SelfEmpConsentViewModel> selfEmpConsentViewModelProvider;

            private mg.a_2<SocialLoginViewModel> socialLoginViewModelProvider;

            private mg.a_2<SplashViewModel> splashViewModelProvider;

            private mg.a_2<SuspendJourneyViewModel> suspendJourneyViewModelProvider;

            private mg.a_2<SuspendReasonsViewModel> suspendReasonsViewModelProvider;

            private mg.a_2<VideoKYCViewModel> videoKYCViewModelProvider;

            private mg.a_2<VoiceBotViewModel> voiceBotViewModelProvider;

            private mg.a_2<VouchersAndCouponsViewModel> vouchersAndCouponsViewModelProvider;

            private ViewModelCImpl(ApplicationComponentImpl applicationComponentImpl,
                    ActivityRetainedCImpl activityRetainedCImpl, b0_2 savedStateHandleParam,
                    wf.c_2 viewModelLifecycleParam) {
                this.applicationComponentImpl = applicationComponentImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;

                initialize(savedStateHandleParam, viewModelLifecycleParam);

            }

            /**
             * Wraps the shared data source from the application component in a new r3.b_2 on each
             * call.
             */
            private r3.b_2 createDataSource() {
                return new r3.b_2(applicationComponentImpl.dataSourceProvider.get());
            }

            /**
             * Rebuilt on every call, so each credit-card view model receives its own use case and
             * its own r3.b_2 over the same application-level data source.
             */
            private u3.a_2 createUseCase() {
                return new u3.a_2(createDataSource());
            }

            /**
             * Ids 0 to 60 follow the alphabetical order of the view model names and must match the
             * cases in SwitchingProvider.get(). The two parameters are accepted here but not
             * handed to any provider.
             */
            private void initialize(final b0_2 savedStateHandleParam,
                    final wf.c_2 viewModelLifecycleParam) {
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
             * Keys are fully qualified view model class names and must match each class name
             * exactly, including the package and the spelling of CashJourneyVewModel. The size
             * hint 61 equals the number of entries.
             */
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            public Map<String, mg.a_2<i0_2>> a() {
                return fg.c_2.<String, mg.a_2<i0_2>>b(61)
                        .c("com.obdetra.android.enagagement.viewmodels.ObneNiaViewModel", ((mg.a_2) obneNiaViewModelProvider))
                        .c("com.obdetra.android.viewmodels.ApplicationProcessViewModel", ((mg.a_2) applicationProcessViewModelProvider))
                        .c("com.obdetra.android.viewmodels.ApplyRefererCodeViewModel", ((mg.a_2) applyRefererCodeViewModelProvider))
                        .c("com.obdetra.android.viewmodels.AutoDebitViewModel", ((mg.a_2) autoDebitViewModelProvider))
                        .c("com.obdetra.android.viewmodels.BankStatementViewModel", ((mg.a_2) bankStatementViewModelProvider))
                        .c("com.obdetra.android.viewmodels.CancelLoanViewModel", ((mg.a_2) cancelLoanViewModelProvider))
                        .c("com.obdetra.android.viewmodels.CashJourneyVewModel", ((mg.a_2) cashJourneyVewModelProvider))
                        .c("com.obdetra.android.viewmodels.CashLoanStatusViewModel", ((mg.a_2) cashLoanStatusViewModelProvider))
                        .c("com.obdetra.android.credit_card.viewmodels.CcACPEnquiryViewModel", ((mg.a_2) ccACPEnquiryViewModelProvider))
                        .c("com.obdetra.android.credit_card.viewmodels.CcActivateOnlineModeViewModel", ((mg.a_2) ccActivateOnlineModeViewModelProvider))
                        .c("com.obdetra.android.credit_card.viewmodels.CcActivatePhysicalCardViewModel", ((mg.a_2) ccActivatePhysicalCardViewModelProvider))
                        .c("com.obdetra.android.credit_card.viewmodels.CcAuthenticationViewModel", ((mg.a_2) ccAuthenticationViewModelProvider))
                        .c("com.obdetra.android.credit_card.viewmodels.CcCardStatusCheckViewModel", ((mg.a_2) ccCardStatusCheckViewModelProvider))
                        .c("com.obdetra.android.credit_card.viewmodels.CcDashboardViewModel", ((mg.a_2) ccDashboardViewModelProvider))
                        .c("com.obdetra.android.credit_card.viewmodels.CcEnquiryUpdateViewModel", ((mg.a_2) ccEnquiryUpdateViewModelProvider))
                        .c("com.obdetra.android.credit_card.viewmodels.CcLimitDetailsViewModel", ((mg.a_2) ccLimitDetailsViewModelProvider))
                        .c("com.obdetra.android.credit_card.viewmodels.CcOnboardingViewModel", ((mg.a_2) ccOnboardingViewModelProvider))
                        .c("com.obdetra.android.credit_card.viewmodels.CcOtpVerificationViewModel", ((mg.a_2) ccOtpVerificationViewModelProvider))
                        .c("com.obdetra.android.credit_card.viewmodels.CcRewardSectionViewModel", ((mg.a_2) ccRewardSectionViewModelProvider))
                        .c("com.obdetra.android.credit_card.viewmodels.CcStatementViewModel", ((mg.a_2) ccStatementViewModelProvider))
                        .c("com.obdetra.android.viewmodels.CheckoutViewModel", ((mg.a_2) checkoutViewModelProvider))
                        .c("com.obdetra.android.viewmodels.ChooseTenureViewModel", ((mg.a_2) chooseTenureViewModelProvider))
                        .c("com.obdetra.android.enagagement.viewmodels.CoinsDetailsViewModel", ((mg.a_2) coinsDetailsViewModelProvider))
                        .c("com.obdetra.android.enagagement.viewmodels.CoinsVoucherHistoryViewModel", ((mg.a_2) coinsVoucherHistoryViewModelProvider))
                        .c("com.obdetra.android.viewmodels.DashboardViewModel", ((mg.a_2) dashboardViewModelProvider))
                        .c("com.obdetra.android.viewmodels.DocumentDownloadViewModel", ((mg.a_2) documentDownloadViewModelProvider))
                        .c("com.obdetra.android.viewmodels.GalneZaViewModel", ((mg.a_2) galneZaViewModelProvider))
                        .c("com.obdetra.android.enagagement.viewmodels.FortuneWheelViewModel", ((mg.a_2) fortuneWheelViewModelProvider))
                        .c("com.obdetra.android.viewmodels.FullScreenPopUpViewModel", ((mg.a_2) fullScreenPopUpViewModelProvider))
                        .c("com.obdetra.android.viewmodels.GiftCardViewModel", ((mg.a_2) giftCardViewModelProvider))
                        .c("com.obdetra.android.viewmodels.ItrViewModel", ((mg.a_2) itrViewModelProvider))
                        .c("com.obdetra.android.viewmodels.KycJourneyViewModel", ((mg.a_2) kycJourneyViewModelProvider))
                        .c("com.obdetra.android.enagagement.viewmodels.LevelUpgradeViewModel", ((mg.a_2) levelUpgradeViewModelProvider))
                        .c("com.obdetra.android.viewmodels.LimitEnhanceViewModel", ((mg.a_2) limitEnhanceViewModelProvider))
                        .c("com.obdetra.android.viewmodels.LoanCreationViewModel", ((mg.a_2) loanCreationViewModelProvider))
                        .c("com.obdetra.android.viewmodels.LoanStatementDetailsViewModel", ((mg.a_2) loanStatementDetailsViewModelProvider))
                        .c("com.obdetra.android.viewmodels.LoanStatementViewModel", ((mg.a_2) loanStatementViewModelProvider))
                        .c("com.obdetra.android.viewmodels.LoginViewModel", ((mg.a_2) loginViewModelProvider))
                        .c("com.obdetra.android.credit_card.viewmodels.MarketingScreenViewModel", ((mg.a_2) marketingScreenViewModelProvider))
                        .c("com.obdetra.android.enagagement.viewmodels.MilestoneViewModel", ((mg.a_2) milestoneViewModelProvider))
                        .c("com.obdetra.android.enagagement.viewmodels.MyFibeViewModel", ((mg.a_2) myFibeViewModelProvider))
                        .c("com.obdetra.android.viewmodels.MyProfileViewModel", ((mg.a_2) myProfileViewModelProvider))
                        .c("com.obdetra.android.viewmodels.NpsViewModel", ((mg.a_2) npsViewModelProvider))
                        .c("com.obdetra.android.enagagement.viewmodels.OfferDetailViewModel", ((mg.a_2) offerDetailViewModelProvider))
                        .c("com.obdetra.android.viewmodels.OnlinePerfiosViewModel", ((mg.a_2) onlinePerfiosViewModelProvider))
                        .c("com.obdetra.android.viewmodels.OtpVerificationViewModel", ((mg.a_2) otpVerificationViewModelProvider))
                        .c("com.obdetra.android.viewmodels.PermissionViewModel", ((mg.a_2) permissionViewModelProvider))
                        .c("com.obdetra.android.viewmodels.PlaceAutoCompleteViewModel", ((mg.a_2) placeAutoCompleteViewModelProvider))
                        .c("com.obdetra.android.viewmodels.ReferDetailsViewModel", ((mg.a_2) referDetailsViewModelProvider))
                        .c("com.obdetra.android.viewmodels.ReferEarnViewModel", ((mg.a_2) referEarnViewModelProvider))
                        .c("com.obdetra.android.viewmodels.RepaymentCustomerLevelViewModel", ((mg.a_2) repaymentCustomerLevelViewModelProvider))
                        .c("com.obdetra.android.viewmodels.RepaymentOptionViewModel", ((mg.a_2) repaymentOptionViewModelProvider))
                        .c("com.obdetra.android.viewmodels.SalaryMissingViewModel", ((mg.a_2) salaryMissingViewModelProvider))
                        .c("com.obdetra.android.viewmodels.SelfEmpConsentViewModel", ((mg.a_2) selfEmpConsentViewModelProvider))
                        .c("com.obdetra.android.viewmodels.SocialLoginViewModel", ((mg.a_2) socialLoginViewModelProvider))
                        .c("com.obdetra.android.viewmodels.SplashViewModel", ((mg.a_2) splashViewModelProvider))
                        .c("com.obdetra.android.viewmodels.SuspendJourneyViewModel", ((mg.a_2) suspendJourneyViewModelProvider))
                        .c("com.obdetra.android.viewmodels.SuspendReasonsViewModel", ((mg.a_2) suspendReasonsViewModelProvider))
                        .c("com.obdetra.android.viewmodels.VideoKYCViewModel", ((mg.a_2) videoKYCViewModelProvider))
                        .c("com.obdetra.android.viewmodels.VoiceBotViewModel", ((mg.a_2) voiceBotViewModelProvider))
                        .c("com.obdetra.android.enagagement.viewmodels.VouchersAndCouponsViewModel", ((mg.a_2) vouchersAndCouponsViewModelProvider))
                        .a();
            }

            /**
             * Same id-to-case pattern as the application provider. It also holds this view model
             * component so that cases can call createUseCase().
             */
            private static final class SwitchingProvider<T> implements mg.a_2<T> {
                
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
                    switch (id) {
                        case 0: // ObneNiaViewModel 
                        // The usual shape: a fresh api client plus the application, in that
                        // argument order.
                        return (T) new ObneNiaViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 1: // ApplicationProcessViewModel 
                        // One of only two view models that also receive the session store (id 17).
                        // The other is SelfEmpConsentViewModel in case 53.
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
                        // Credit-card view models in cases 8 to 11, 14, 18 and 19 take a use case
                        // over the data source instead of an api client.
                        return (T) new CcACPEnquiryViewModel(viewModelCImpl.createUseCase(), applicationComponentImpl.applicationProvider.get());

                        case 9: // CcActivateOnlineModeViewModel 
                        return (T) new CcActivateOnlineModeViewModel(viewModelCImpl.createUseCase(), applicationComponentImpl.applicationProvider.get());

                        case 10: // CcActivatePhysicalCardViewModel 
                        return (T) new CcActivatePhysicalCardViewModel(viewModelCImpl.createUseCase(), applicationComponentImpl.applicationProvider.get());

                        case 11: // CcAuthenticationViewModel 
                        return (T) new CcAuthenticationViewModel(viewModelCImpl.createUseCase(), applicationComponentImpl.applicationProvider.get());

                        case 12: // CcCardStatusCheckViewModel 
                        return (T) new CcCardStatusCheckViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 13: // CcDashboardViewModel 
                        // The argument order here is use case, application, api client. It differs
                        // from case 17, so the constructor signatures must be kept in step with
                        // each call.
                        return (T) new CcDashboardViewModel(viewModelCImpl.createUseCase(), applicationComponentImpl.applicationProvider.get(),applicationComponentImpl.createApiClient());

                        case 14: // CcEnquiryUpdateViewModel 
                        return (T) new CcEnquiryUpdateViewModel(viewModelCImpl.createUseCase(), applicationComponentImpl.applicationProvider.get());

                        case 15: // CcLimitDetailsViewModel 
                        // Like case 13, this takes both a use case and an api client, so the view
                        // model holds two separate repositories: one inside the api client and one
                        // reached through the use case's data source.
                        return (T) new CcLimitDetailsViewModel(viewModelCImpl.createUseCase(), applicationComponentImpl.applicationProvider.get(), applicationComponentImpl.createApiClient());

                        case 16: // CcOnboardingViewModel 
                        // Not every credit-card view model uses the use case. Cases 12 and 16 take
                        // an api client only.
                        return (T) new CcOnboardingViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 17: // CcOtpVerificationViewModel 
                        // The api client comes first and the use case second here, which is the
                        // reverse of cases 13 and 15.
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
                        return (T) new MyFibeViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 41: // MyProfileViewModel 
                        // createApiClient() and createRepository() each build their own
                        // repository, so MyProfileViewModel receives two different c4.b_2 objects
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
                        // The only view model built from the application alone, with no api client
                        // or use case.
                        return (T) new RepaymentOptionViewModel(applicationComponentImpl.applicationProvider.get());

                        case 52: // SalaryMissingViewModel 
                        return (T) new SalaryMissingViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        case 53: // SelfEmpConsentViewModel 
                        // Takes the session store as its third argument, after the api client and
                        // the application.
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
                        return (T) new VouchersAndCouponsViewModel(applicationComponentImpl.createApiClient(), applicationComponentImpl.applicationProvider.get());

                        // Only reached if a provider was built with an id outside 0 to 60, which
                        // points to a mismatch with initialize().
                        default: throw new AssertionError(id);
                    }
                }
            }
        }
    }
}
