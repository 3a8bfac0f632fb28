/*
 * A generic comparator that casts both items to LanguageChannels, so it works only on lists of
 * those sections.
 */
package app.ui.about;

import app.channel.LanguageChannels;

import java.util.Comparator;

// Orders language sections by their id
public final class ChannelIdComparator<T> implements Comparator<T> {
    @Override
    public final int compare(final T o1, final T o2) {
        // Kotlin's compareValues puts a null id before any non-null id.
        return kotlin.comparisons.ComparisonsKt.compareValues(((LanguageChannels) o1).getId(), ((LanguageChannels) o2).getId());
    }
}
