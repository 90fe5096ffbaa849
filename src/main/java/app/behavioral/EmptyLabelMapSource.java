/*
 * Implements LabelMapSource by returning Kotlin's shared empty map on every call.
 */
package app.behavioral;

import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class EmptyLabelMapSource implements LabelMapSource {

    @Override
    @NotNull
    public Map<Integer, String> getLabels() {
        return MapsKt.emptyMap();
    }
}
