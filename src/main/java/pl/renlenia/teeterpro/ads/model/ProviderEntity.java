/*
 * Holds one provider's type, priority and enabled flag; nothing here sets them, so they default to
 * null, 0 and false.
 */
package pl.renlenia.teeterpro.ads.model;

public class ProviderEntity {

    private ProviderType type;
    private int priority;

    private boolean enabled;

    public ProviderType getType() {
        return type;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
