/*
 * Declares one method taking a non-null Kotlin no-argument block returning Unit.
 */
package app.behavioral;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface MainThreadExecutor<TParam> {

    void execute(@NotNull Function0<Unit> block);
}
