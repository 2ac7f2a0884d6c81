/*
 * Holds a list of ad provider entries, empty rather than null until filled.
 */
package pl.renlenia.teeterpro.ads.model;

import java.util.Collections;
import java.util.List;

public class MediationEntity {

    private List<ProviderEntity> providers = Collections.emptyList();

    public List<ProviderEntity> getProviders() {
        return providers;
    }

}
