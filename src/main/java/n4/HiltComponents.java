/*
 * Declares the scope chain that injection resolves through. The singleton component builds
 * activity-retained components, each of those builds one component per activity, and each activity
 * component builds fragment components and the view model factories that the fragment component
 * hands on. An activity or fragment base gets its members injected by casting the component of its
 * scope to that screen's injector interface. A screen is injectable only if its injector is listed
 * on ActivityC or FragmentC here. All five nested types are abstract and declare no members, only
 * interfaces, so the implementing component supplies every method.
 */
package n4;

import app.context.ApplicationInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import app.ack.FullScreenPopUpDialogInjector;
import app.bottomsheet.ApplyRefererCodeSheetInjector;
import app.cashback.ArchiveComponentInjector;
import app.cashback.DetailComponentInjector;
import app.cashback.DialogComponentInjector;
import app.cashback.CashbackFragmentInjector;
import app.cashback.CcDashboardFragmentInjector;
import app.cashback.FragmentComponentRInjector;
import app.cashback.CardLimitDetailsFragmentInjector;
import app.cashback.FragmentComponentTInjector;
import app.cashback.FragmentComponentWInjector;
import app.cashback.FragmentComponentZInjector;
import app.cashback.PastStatementFragmentInjector;
import app.cashback.CcControlsFragmentInjector;
import app.cashback.MenuComponentInjector;
import app.cashback.EmiStatusFragmentInjector;
import app.cashback.PanelComponentInjector;
import app.cashback.CreditCardMarketingFragmentInjector;
import app.cashback.FragmentComponentJInjector;
import app.cashback.SettingsComponentInjector;
import app.cashback.SheetComponentInjector;
import app.cashback.ToolbarComponentInjector;
import app.galneza.BureauAddressDialogInjector;
import app.galneza.DocumentDownloadSheetInjector;
import app.galneza.GalneZaDialogInjector;
import app.galneza.GalneZaFragmentInjector;
import app.galneza.LoanStatementFilterSheetInjector;
import app.galneza.NpsThankYouSheetInjector;
import app.galneza.NpsFeedbackDialogInjector;
import app.galneza.NpsRatingBottomSheetInjector;
import app.galneza.NpsSuggestionBottomSheetInjector;
import app.galneza.SalaryInputSheetInjector;
import app.obnenia.CoinHistoryFragmentInjector;
import app.obnenia.CoinsVoucherHistoryFragmentInjector;
import app.obnenia.EngagementDashboardFragmentInjector;
import app.obnenia.HistoryFragmentInjector;
import app.obnenia.LevelUpgradeFragmentInjector;
import app.obnenia.MilestoneFragmentInjector;
import app.obnenia.ObneNiaFragmentInjector;
import app.obnenia.OffersFragmentInjector;
import app.obnenia.RewardsFragmentInjector;
import app.spinwheel.FortuneWheelDialogInjector;
import app.ui.hilt.AddressFragmentEntryPoint;
import app.ui.hilt.CheckoutListFragmentInjector;
import app.ui.hilt.AutoDebitDocumentFragmentInjector;
import app.ui.hilt.AutoDebitFragmentInjector;
import app.ui.hilt.CancelLoanFragmentInjector;
import app.ui.hilt.CashLoanStatusFragmentInjector;
import app.ui.hilt.CheckoutAcknowledgementFragmentInjector;
import app.ui.hilt.CheckoutFragmentInjector;
import app.ui.hilt.CheckoutPaymentModeInjector;
import app.ui.hilt.ComponentV2Injector;
import app.ui.hilt.ConsentPreviewFragmentInjector;
import app.ui.hilt.DashboardFragment2Injector;
import app.ui.hilt.DashboardFragmentInjector;
import app.ui.hilt.DocumentUploadFragment2Injector;
import app.ui.hilt.DocumentUploadFragmentInjector;
import app.ui.hilt.EmploymentDetailsFragmentInjector;
import app.ui.hilt.ApplicationProcessFragment2Injector;
import app.ui.hilt.ItrDocumentFragmentInjector;
import app.ui.hilt.LimitEnhanceConsentFragmentInjector;
import app.ui.hilt.LimitEnhanceFragmentInjector;
import app.ui.hilt.LoanDetailsFragmentInjector;
import app.ui.hilt.LoanStatementDetailsFragmentInjector;
import app.ui.hilt.LoanStatementFragmentInjector;
import app.ui.hilt.LoginFragmentInjector;
import app.ui.hilt.MyProfileFragmentInjector;
import app.ui.hilt.LoanConfirmationFragmentInjector;
import app.ui.hilt.PayLaterFragmentInjector;
import app.ui.hilt.PaymentStatusFragmentInjector;
import app.ui.hilt.PendingDocumentsFragmentInjector;
import app.ui.hilt.PerfiosWebFragmentInjector;
import app.ui.hilt.KycJourneyFragmentInjector;
import app.ui.hilt.ReferEarnFragment2Injector;
import app.ui.hilt.ReferEarnFragmentFactoryInjector;
import app.ui.hilt.ReferEarnFragmentInjector;
import app.ui.hilt.ReferYourOfficeFragmentInjector;
import app.ui.hilt.RepayStatusFragmentInjector;
import app.ui.hilt.RepaymentFragment2Injector;
import app.ui.hilt.RepaymentFragmentInjector;
import app.ui.hilt.VoiceBotFragmentInjector;
import app.ui.hilt.SocialLoginFragmentInjector;
import app.ui.hilt.VideoKycAcknowledgementFragmentInjector;
import app.ui.hilt.VoucherFragmentInjector;
import app.ui.hilt.RepaymentPaymentModesFragmentInjector;
import app.ui.hilt.WorkEmailVerificationFragmentInjector;
import base.SalaryMissingFragmentInjector;
import com.obdetra.android.credit_card.views.activities.CreditCardActivityInjector;
import com.obdetra.android.enagagement.views.activities.EngagementActivityInjector;
import com.obdetra.android.ui.main.views.activities.AboutUsActivityInjector;
import com.obdetra.android.ui.main.views.activities.CheckoutActivityInjector;
import com.obdetra.android.ui.main.views.activities.DashboardActivityInjector;
import com.obdetra.android.ui.main.views.activities.FaqActivityInjector;
import com.obdetra.android.ui.main.views.activities.GiftVoucherActivityInjector;
import com.obdetra.android.ui.main.views.activities.InstantCashActivityInjector;
import com.obdetra.android.ui.main.views.activities.JourneyActivityInjector;
import com.obdetra.android.ui.main.views.activities.LimitEnhanceActivityInjector;
import com.obdetra.android.ui.main.views.activities.LoanStatementActivityInjector;
import com.obdetra.android.ui.main.views.activities.LoginActivityInjector;
import com.obdetra.android.ui.main.views.activities.MainActivityInjector;
import com.obdetra.android.ui.main.views.activities.OnboardingActivityInjector;
import com.obdetra.android.ui.main.views.activities.PermissionActivityInjector;
import com.obdetra.android.ui.main.views.activities.ProfileActivityInjector;
import com.obdetra.android.ui.main.views.activities.ReferEarnActivityInjector;
import com.obdetra.android.ui.main.views.activities.RepaymentActivityInjector;
import com.obdetra.android.ui.main.views.activities.SettingsActivityInjector;
import com.obdetra.android.ui.main.views.activities.SplashScreenActivityInjector;
import com.obdetra.android.ui.main.views.fragments.ChooseTenureFragmentInjector;
import core.BankStatementFragmentInjector;

/**
 * The component types DaggerApplicationComponent implements, one per Hilt scope. Each one is a
 * GeneratedComponent and carries the entry points that Hilt's managers and view model factories
 * look up on it, plus the injectors that the application, activity and fragment bases cast it to.
 */
public final class HiltComponents {

    /**
     * Never instantiated; the class only groups the nested component types, which are used by
     * name.
     */
    private HiltComponents() {
    }

    /** Application scope: injects the application and builds activity-retained components. */
    public abstract static class SingletonC implements ApplicationInjector,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint,
            SingletonComponent,
            GeneratedComponent {
    }

    /** Outlives configuration changes; builds activity components. */
    public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
            GeneratedComponent {
    }

    /** One per activity: injects it, builds its fragment components and view model factories. */
    public abstract static class ActivityC implements ActivityComponent,
            DefaultViewModelFactories.ActivityEntryPoint,
            HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            AboutUsActivityInjector,
            CheckoutActivityInjector,
            CreditCardActivityInjector,
            DashboardActivityInjector,
            EngagementActivityInjector,
            FaqActivityInjector,
            GiftVoucherActivityInjector,
            InstantCashActivityInjector,
            JourneyActivityInjector,
            LimitEnhanceActivityInjector,
            LoanStatementActivityInjector,
            LoginActivityInjector,
            MainActivityInjector,
            OnboardingActivityInjector,
            PermissionActivityInjector,
            ProfileActivityInjector,
            ReferEarnActivityInjector,
            RepaymentActivityInjector,
            SettingsActivityInjector,
            SplashScreenActivityInjector,
            GeneratedComponent {
    }

    /** One per fragment: injects it and gives it the activity's view model factories. */
    public abstract static class FragmentC implements FragmentComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            AddressFragmentEntryPoint,
            CheckoutListFragmentInjector,
            ArchiveComponentInjector,
            ApplyRefererCodeSheetInjector,
            AutoDebitDocumentFragmentInjector,
            AutoDebitFragmentInjector,
            BankStatementFragmentInjector,
            BureauAddressDialogInjector,
            CancelLoanFragmentInjector,
            CashLoanStatusFragmentInjector,
            CheckoutAcknowledgementFragmentInjector,
            CheckoutFragmentInjector,
            CheckoutPaymentModeInjector,
            ChooseTenureFragmentInjector,
            CoinHistoryFragmentInjector,
            CoinsVoucherHistoryFragmentInjector,
            ComponentV2Injector,
            ConsentPreviewFragmentInjector,
            DashboardFragment2Injector,
            DashboardFragmentInjector,
            DetailComponentInjector,
            DialogComponentInjector,
            DocumentDownloadSheetInjector,
            DocumentUploadFragment2Injector,
            DocumentUploadFragmentInjector,
            EmploymentDetailsFragmentInjector,
            EngagementDashboardFragmentInjector,
            CashbackFragmentInjector,
            FortuneWheelDialogInjector,
            CcDashboardFragmentInjector,
            FragmentComponentRInjector,
            CardLimitDetailsFragmentInjector,
            FragmentComponentTInjector,
            FragmentComponentWInjector,
            FragmentComponentZInjector,
            FullScreenPopUpDialogInjector,
            GalneZaDialogInjector,
            GalneZaFragmentInjector,
            HistoryFragmentInjector,
            PastStatementFragmentInjector,
            ApplicationProcessFragment2Injector,
            ItrDocumentFragmentInjector,
            LevelUpgradeFragmentInjector,
            LimitEnhanceConsentFragmentInjector,
            LimitEnhanceFragmentInjector,
            CcControlsFragmentInjector,
            LoanDetailsFragmentInjector,
            LoanStatementDetailsFragmentInjector,
            LoanStatementFilterSheetInjector,
            LoanStatementFragmentInjector,
            LoginFragmentInjector,
            MyProfileFragmentInjector,
            MenuComponentInjector,
            MilestoneFragmentInjector,
            NpsThankYouSheetInjector,
            NpsFeedbackDialogInjector,
            NpsRatingBottomSheetInjector,
            NpsSuggestionBottomSheetInjector,
            ObneNiaFragmentInjector,
            OffersFragmentInjector,
            LoanConfirmationFragmentInjector,
            EmiStatusFragmentInjector,
            PanelComponentInjector,
            PayLaterFragmentInjector,
            PaymentStatusFragmentInjector,
            PendingDocumentsFragmentInjector,
            PerfiosWebFragmentInjector,
            KycJourneyFragmentInjector,
            CreditCardMarketingFragmentInjector,
            ReferEarnFragment2Injector,
            ReferEarnFragmentFactoryInjector,
            ReferEarnFragmentInjector,
            ReferYourOfficeFragmentInjector,
            RepayStatusFragmentInjector,
            RepaymentFragment2Injector,
            RepaymentFragmentInjector,
            FragmentComponentJInjector,
            RewardsFragmentInjector,
            SalaryInputSheetInjector,
            SalaryMissingFragmentInjector,
            VoiceBotFragmentInjector,
            SettingsComponentInjector,
            SheetComponentInjector,
            SocialLoginFragmentInjector,
            ToolbarComponentInjector,
            VideoKycAcknowledgementFragmentInjector,
            VoucherFragmentInjector,
            RepaymentPaymentModesFragmentInjector,
            WorkEmailVerificationFragmentInjector,
            GeneratedComponent {
    }

    /** One per view model: holds the view model providers by class name. */
    public abstract static class ViewModelC implements ViewModelComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint,
            GeneratedComponent {
    }
}
