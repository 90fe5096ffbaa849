// Stand-in for androidx.hilt:hilt-work (not served by the registry): the per-worker factory the
// Dagger component puts in the worker map.
package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/** Builds one worker from its context and parameters. */
public interface WorkerAssistedFactory<T extends ListenableWorker> {
    T create(Context context, WorkerParameters parameters);
}
