/*
 * Checks the Hilt wiring under Robolectric with FibeApplication as the application. The
 * application's generated component is the singleton component, and the application holds a worker
 * factory. An activity and a fragment each get their own component level, and the fragment's
 * default view model factory is Hilt's. The worker test creates a MasterKeysWorker through the
 * factory with parameters on a direct executor, without enqueueing anything.
 */
package n4;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.ui.hilt.DashboardFragment;

import com.obdetra.android.application.ObdeTraApplication;
import com.obdetra.android.ui.base.FibeApplication;
import com.obdetra.android.ui.main.views.activities.FaqActivity;
import com.obdetra.android.viewmodels.DashboardViewModel;
import com.obdetra.android.workers.MasterKeysWorker;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The application builds the component at start; screens, view models and workers get their parts
 * from it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FibeApplication.class)
public class DependencyInjectionTest {

    @Test
    public void startCreatesTheComponentAndInjectsTheApplication() {
        FibeApplication app = (FibeApplication) RuntimeEnvironment.getApplication();

        assertTrue(app.generatedComponent() instanceof HiltComponents.SingletonC);
        assertNotNull(app.getWorkerFactory());
        // Confirms that ObdeTraApplication's static accessor returns the instance Robolectric
        // built.
        assertSame(app, ObdeTraApplication.getInstance());
    }

    @Test
    public void activityFragmentAndViewModelGetTheirPartsFromTheComponent() {
        FaqActivity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();
        DashboardFragment fragment = new DashboardFragment();
        // commitNow attaches the fragment synchronously, without a container, so its component
        // exists before the checks below.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "fragment").commitNow();

        assertTrue(activity.generatedComponent() instanceof HiltComponents.ActivityC);
        assertTrue(fragment.generatedComponent() instanceof HiltComponents.FragmentC);
        assertTrue(fragment.getDefaultViewModelProviderFactory() instanceof HiltViewModelFactory);
        // Resolves through the fragment's default factory, which the previous assertion shows is
        // Hilt's, so DashboardViewModel is built from the component.
        assertNotNull(new ViewModelProvider(fragment).get(DashboardViewModel.class));
    }

    @Test
    public void theWorkerFactoryBuildsWorkersWithTheApplication() {
        FibeApplication app = (FibeApplication) RuntimeEnvironment.getApplication();
        // Runs each task on the calling thread, so no thread pool is started.
        Executor direct = Runnable::run;
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, direct, new WorkManagerTaskExecutor(direct),
                app.getWorkerFactory(), null, null);

        ListenableWorker worker = app.getWorkerFactory()
                .createWorker(app, MasterKeysWorker.class.getName(), parameters);

        assertTrue(worker instanceof MasterKeysWorker);
        // The worker holds the very application the factory was given.
        assertSame(app, ((MasterKeysWorker) worker).getApplication());
    }
}
