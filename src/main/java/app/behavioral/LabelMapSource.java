/*
 * Declares one method returning a non-null map of integer keys to labels.
 */
package app.behavioral;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface LabelMapSource {

    @NotNull
    Map<Integer, String> getLabels();
}
